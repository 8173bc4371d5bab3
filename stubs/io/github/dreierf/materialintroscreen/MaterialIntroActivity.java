// Stand-in for the material-intro-screen library, which the registry does not serve: shows the
// slides one at a time with Back and Next. Next asks for a slide's needed permissions and moves on
// once they are granted, shows the error message of a slide that can't move further, and calls
// onFinish on the last slide.
package io.github.dreierf.materialintroscreen;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.github.dreierf.materialintroscreen.animations.ViewTranslationWrapper;

/**
 * Unlike the library, which pages slides in a swipeable ViewPager, this stub swaps one fragment at
 * a time into a frame, so slides change only through its Back and Next buttons.
 */
public abstract class MaterialIntroActivity extends AppCompatActivity {
    private final List<SlideFragment> slides = new ArrayList<>();
    private int position;
    private boolean lastSlideAlphaExit;
    private FrameLayout container;
    private LinearLayout buttons;
    private ViewTranslationWrapper backButtonTranslationWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        buttons = new LinearLayout(this);
        Button back = button("Back");
        back.setOnClickListener(v -> show(position - 1));
        button("Next").setOnClickListener(v -> next());
        root.addView(buttons);
        setContentView(root);
        backButtonTranslationWrapper = new ViewTranslationWrapper(back);
    }

    private Button button(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            show(0);
        }
    }

    public ViewTranslationWrapper getBackButtonTranslationWrapper() {
        return backButtonTranslationWrapper;
    }

    public void enableLastSlideAlphaExitTransition(boolean enable) {
        lastSlideAlphaExit = enable;
    }

    /** Runs when Next is pressed on the last slide. */
    public void onFinish() {
    }

    private void show(int index) {
        if (index < 0) {
            return;
        }
        position = index;
        SlideFragment slide = slides.get(index);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), slide).commitNow();
        container.setBackgroundColor(ContextCompat.getColor(this, slide.backgroundColor()));
        buttons.setBackgroundColor(ContextCompat.getColor(this, slide.buttonsColor()));
        backButtonTranslationWrapper.enterTranslate(Math.min(index, 1));
    }

    private void next() {
        SlideFragment slide = slides.get(position);
        String[] permissions = slide.neededPermissions();
        if (permissions != null && !granted(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else if (!slide.canMoveFurther()) {
            Toast.makeText(this, slide.cantMoveFurtherErrorMessage(), Toast.LENGTH_SHORT).show();
        } else if (position == slides.size() - 1) {
            if (lastSlideAlphaExit) {
                container.setAlpha(0);
            }
            onFinish();
        } else {
            show(position + 1);
        }
    }

    private boolean granted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0 && granted(permissions)) {
            next();
        }
    }
}

// Stand-in for the material-intro-screen library, which the registry does not serve: one slide,
// showing its image, title and description. A custom slide overrides the view, the colours and
// canMoveFurther.
package io.github.dreierf.materialintroscreen;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SlideFragment extends Fragment {
    static final String BACKGROUND_COLOR = "background_color", BUTTONS_COLOR = "buttons_color",
            NEEDED_PERMISSIONS = "needed_permissions", IMAGE = "image", TITLE = "title", DESCRIPTION = "description";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(getContext());
        image.setImageResource(requireArguments().getInt(IMAGE));
        layout.addView(image);
        for (String key : new String[]{TITLE, DESCRIPTION}) {
            TextView text = new TextView(getContext());
            text.setText(requireArguments().getString(key));
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            layout.addView(text);
        }
        return layout;
    }

    public int backgroundColor() {
        return requireArguments().getInt(BACKGROUND_COLOR);
    }

    public int buttonsColor() {
        return requireArguments().getInt(BUTTONS_COLOR);
    }

    /** The permissions this slide asks for before the intro moves on; null for none. */
    public String[] neededPermissions() {
        return getArguments() == null ? null : getArguments().getStringArray(NEEDED_PERMISSIONS);
    }

    public boolean canMoveFurther() {
        return true;
    }

    public String cantMoveFurtherErrorMessage() {
        return "";
    }
}

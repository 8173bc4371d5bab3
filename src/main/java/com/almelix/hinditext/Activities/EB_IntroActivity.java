/*
 * Builds a three-slide onboarding flow on top of MaterialIntroActivity: a privacy-policy slide,
 * then a slide asking for camera permission, then one asking for storage permission. When the user
 * completes the flow, onFinish opens EB_HomeActivity, closes this screen and calls setRunned on
 * the application object.
 */
package com.almelix.hinditext.Activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.almelix.hinditext.EB_AppController;
import com.almelix.hinditext.R;

import io.github.dreierf.materialintroscreen.MaterialIntroActivity;
import io.github.dreierf.materialintroscreen.SlideFragmentBuilder;
import io.github.dreierf.materialintroscreen.animations.IViewTranslation;

public class EB_IntroActivity extends MaterialIntroActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableLastSlideAlphaExitTransition(true);
        // The back button's enter translation sets its alpha straight from the slide percentage,
        // so it fades in from fully transparent at 0 to opaque at 1.
        getBackButtonTranslationWrapper()
                .setEnterTranslation(new IViewTranslation() {
                    @Override
                    public void translate(View view, float percentage) {

                        view.setAlpha(percentage);

                    }
                });

        // Slides appear in the order they are added, so the privacy-policy fragment always comes
        // before either permission slide.
        addSlide(new EB_PrivacyPolicy());


        // Each permission slide is tied to exactly one permission through neededPermissions:
        // camera here, external storage on the next slide.
        addSlide(new SlideFragmentBuilder()
                .backgroundColor(R.color.permission_granted)
                .buttonsColor(R.color.colorAccent)
                .neededPermissions(new String[]{Manifest.permission.CAMERA})
                .image(R.drawable.camera_access)
                .title("Allow camera access")
                .description("to take pictures and record video?")
                .build());

        addSlide(new SlideFragmentBuilder()
                .backgroundColor(R.color.first_slide_background)
                .buttonsColor(R.color.first_slide_buttons)
                .neededPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .image(R.drawable.storage_access)
                .title("Allow storage access")
                .description("to access photo, media and files")
                .build());
    }

    @Override
    public void onFinish() {
        super.onFinish();
        Intent home_intent = new Intent(EB_IntroActivity.this, EB_HomeActivity.class);
        startActivity(home_intent);
        finish();

        // The cast only works if the application class is EB_AppController. finish() only
        // schedules teardown, so setRunned still runs after it.
        EB_AppController appController = (EB_AppController) getApplication();
        appController.setRunned();

    }
}

/*
 * Supplies the first intro slide. onCreateView inflates the policy layout and keeps its checkbox.
 * The intro library calls canMoveFurther before advancing and shows cantMoveFurtherErrorMessage
 * when it returns false.
 */
package com.almelix.hinditext.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.almelix.hinditext.R;

import io.github.dreierf.materialintroscreen.SlideFragment;

/**
 * First intro slide: the privacy policy. The intro moves on only once "I agree" is ticked.
 */
public class EB_PrivacyPolicy extends SlideFragment {
    private CheckBox agree_box;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eb_privacy_policy, container, false);
        agree_box = view.findViewById(R.id.cb_agree);
        return view;
    }

    @Override
    public int backgroundColor() {
        return R.color.colorPrimary;
    }

    @Override
    public int buttonsColor() {
        return R.color.first_slide_buttons;
    }

    @Override
    public boolean canMoveFurther() {
        // agree_box is assigned only in onCreateView, so this relies on the slide's view having
        // been created before the library asks.
        return agree_box.isChecked();
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        return getString(R.string.agree_first);
    }
}

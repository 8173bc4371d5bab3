/*
 * Makes an ImageView square by passing the width spec as the height spec as well. Whatever width
 * the parent allows also becomes the height.
 */
package com.almelix.hinditext.Stickers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView as high as it is wide.
 */
public class EB_SquareImage extends ImageView {

    public EB_SquareImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

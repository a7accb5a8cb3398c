/*
 * Stand-in for com.allen.library.shape.ShapeLinearLayout of the SuperTextView library (not served by
 * the registry): a LinearLayout whose background shape the library draws from XML attributes. Here
 * it is a plain LinearLayout; the layouts give it an ordinary background.
 */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * XML shape attributes are ignored here, unlike the library, which draws the background from them.
 */
public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

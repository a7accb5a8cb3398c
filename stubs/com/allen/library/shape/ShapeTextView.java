/*
 * Stand-in for com.allen.library.shape.ShapeTextView of the SuperTextView library (not served by the
 * registry): a TextView whose background shape the library draws from XML attributes. Here it is a
 * plain TextView; the layouts give it an ordinary background.
 */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * XML shape attributes are ignored here, unlike the library, which draws the background from them.
 */
public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * A FrameLayout subclass with no behaviour of its own; its two constructors let it be built in
 * code or inflated from XML.
 */
package com.welveno.android.extrainfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view an ExtraInfoController drives.
 */
public class ExtraInfoLayout extends FrameLayout {
    public ExtraInfoLayout(Context context) {
        super(context);
    }

    public ExtraInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

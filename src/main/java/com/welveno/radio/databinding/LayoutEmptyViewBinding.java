/*
 * A view binding with no views, whose getRoot always returns null.
 */
package com.welveno.radio.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyViewBinding implements ViewBinding {


    @Override
    public final View getRoot() {
        return null;
    }
}

/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, not served by the
 * registry): the one member every binding class offers, its root view.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

/*
 * View binding for the dialog_privacy_strict layout that resolves five TextViews and one CheckBox
 * by id and keeps them beside the root LinearLayout. inflate inflates the layout detached, adds it
 * to the parent when asked, and passes the root to bind. bind checks the ids in a fixed order and
 * constructs the binding only when all six exist; on the first miss it throws with that id's
 * resource name.
 */
package com.welveno.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.kykj.ytkjradio.R;

/**
 * View binding of the dialog_privacy_strict layout: the root and one field for each view with an
 * id.
 */
public final class DialogPrivacyStrictBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView mustBusinessTv;

    public final TextView mustContentTv;

    public final TextView mustPrivacyTv;

    public final CheckBox cbAgree;

    public final TextView mustAgreeAny;

    public final TextView mustDisagreeAny;

    private DialogPrivacyStrictBinding(LinearLayout rootView, TextView mustBusinessTv, TextView mustContentTv, TextView mustPrivacyTv, CheckBox cbAgree, TextView mustAgreeAny, TextView mustDisagreeAny) {
        this.rootView = rootView;
        this.mustBusinessTv = mustBusinessTv;
        this.mustContentTv = mustContentTv;
        this.mustPrivacyTv = mustPrivacyTv;
        this.cbAgree = cbAgree;
        this.mustAgreeAny = mustAgreeAny;
        this.mustDisagreeAny = mustDisagreeAny;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPrivacyStrictBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater leaves the root's XML layout params unapplied.
        return inflate(inflater, null, false);
    }

    public static DialogPrivacyStrictBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attachment is done by hand below, and it requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_privacy_strict, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the view does not hold. */
    public static DialogPrivacyStrictBinding bind(View rootView) {
        // Tracks the id under test so the error path knows which lookup failed.
        int id;
        // A break from any failed check skips the constructor call and lands on the exception
        // below.
        missingId: {
            id = R.id.must_business_tv;
            TextView mustBusinessTv = rootView.findViewById(id);
            if (mustBusinessTv == null) {
                break missingId;
            }

            id = R.id.must_content_tv;
            TextView mustContentTv = rootView.findViewById(id);
            if (mustContentTv == null) {
                break missingId;
            }

            id = R.id.must_privacy_tv;
            TextView mustPrivacyTv = rootView.findViewById(id);
            if (mustPrivacyTv == null) {
                break missingId;
            }

            id = R.id.cb_agree;
            // The assignment to a CheckBox variable casts the found view, so a view with this id
            // of another type throws ClassCastException instead of breaking out.
            CheckBox cbAgree = rootView.findViewById(id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.must_agree_any;
            TextView mustAgreeAny = rootView.findViewById(id);
            if (mustAgreeAny == null) {
                break missingId;
            }

            id = R.id.must_disagree_any;
            TextView mustDisagreeAny = rootView.findViewById(id);
            if (mustDisagreeAny == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the root must also be a
            // LinearLayout for this cast.
            return new DialogPrivacyStrictBinding((LinearLayout) rootView, mustBusinessTv, mustContentTv, mustPrivacyTv, cbAgree, mustAgreeAny, mustDisagreeAny);
        }
        // Example: if cb_agree is missing, the first three lookups pass, the fourth breaks with id
        // set to cb_agree, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

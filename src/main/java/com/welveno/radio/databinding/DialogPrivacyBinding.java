/*
 * View binding for the dialog_privacy layout that resolves six child views by id and keeps them
 * beside the root LinearLayout. inflate inflates the layout without attaching it, adds it to the
 * parent when asked, and hands the root to bind. bind looks each id up in a fixed order and builds
 * the binding only when every view is found; otherwise it throws, naming the first id that was
 * missing. The check image is held twice, in mustCheckIv and checkView.
 */
package com.welveno.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.kykj.ytkjradio.R;

/**
 * View binding of the dialog_privacy layout: the root and one field for each view with an id.
 */
public final class DialogPrivacyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView mustBusinessTv;

    public final TextView mustContentTv;

    public final TextView mustAgreementTv;

    public final ImageView mustCheckIv;

    public final TextView mustAgreeAny;

    public final TextView mustDisagreeTv;

    /** The same view as mustCheckIv; ViewActionHandler reads it under this name. */
    public final ImageView checkView;

    private DialogPrivacyBinding(LinearLayout rootView, TextView mustBusinessTv, TextView mustContentTv, TextView mustAgreementTv, ImageView mustCheckIv, TextView mustAgreeAny, TextView mustDisagreeTv) {
        this.rootView = rootView;
        this.mustBusinessTv = mustBusinessTv;
        this.mustContentTv = mustContentTv;
        this.mustAgreementTv = mustAgreementTv;
        this.mustCheckIv = mustCheckIv;
        this.mustAgreeAny = mustAgreeAny;
        this.mustDisagreeTv = mustDisagreeTv;
        this.checkView = mustCheckIv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater does not apply the root's XML layout params.
        return inflate(inflater, null, false);
    }

    public static DialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, then adds the view
        // itself, so the parent supplies only layout params; a null parent with attachToParent
        // true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the view does not hold. */
    public static DialogPrivacyBinding bind(View rootView) {
        // id always holds the last id tried, so after a break it names the view that findViewById
        // could not find.
        int id;
        // The labelled block lets any failed lookup jump to the error path after it; control never
        // reaches the block's end normally, because its last statement returns.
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

            id = R.id.must_agreement_tv;
            TextView mustAgreementTv = rootView.findViewById(id);
            if (mustAgreementTv == null) {
                break missingId;
            }

            id = R.id.must_check_iv;
            ImageView mustCheckIv = rootView.findViewById(id);
            if (mustCheckIv == null) {
                break missingId;
            }

            id = R.id.must_agree_any;
            TextView mustAgreeAny = rootView.findViewById(id);
            if (mustAgreeAny == null) {
                break missingId;
            }

            id = R.id.must_disagree_tv;
            TextView mustDisagreeTv = rootView.findViewById(id);
            if (mustDisagreeTv == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all six lookups succeed.
            return new DialogPrivacyBinding((LinearLayout) rootView, mustBusinessTv, mustContentTv, mustAgreementTv, mustCheckIv, mustAgreeAny, mustDisagreeTv);
        }
        // Example: if must_content_tv is absent, the first lookup succeeds, the second breaks out
        // with id still set to must_content_tv, and the message carries that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

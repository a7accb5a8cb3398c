/*
 * Handles clicks on the popup's buttons: kind 0 runs the edit callback, any other kind runs the
 * delete callback. Either way the popup is dismissed afterwards if it is still showing.
 */
package app.channel;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final MyChannelMorePopup owner;

    public PopupClickListener(MyChannelMorePopup popup, int kind) {
        this.kind = kind;
        this.owner = popup;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        MyChannelMorePopup popup = owner;
        switch (i) {
            case 0:
                popup.onEdit.invoke();
                // The callback runs first, and the showing check skips dismissal if the callback
                // already closed the popup.
                if (popup.isShowing()) {
                    popup.dismiss();
                    return;
                }
                return;
            default:
                popup.onDelete.invoke();
                if (popup.isShowing()) {
                    popup.dismiss();
                    return;
                }
                return;
        }
    }
}

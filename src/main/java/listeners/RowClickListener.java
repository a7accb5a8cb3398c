/*
 * One OnItemClickListener class serves several lists. It switches on kind and casts owner to the
 * type that kind expects, and any kind other than 3 or 5 is handled as LocalMusicActivity. Picker
 * rows branch on the ordinal of their ChannelItemType, so the order of the enum's first two
 * constants matters. The playback kinds pass the tapped position and false to playPlaylist.
 */
package listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welveno.radio.dialog.AddChannelDialog;
import com.welveno.radio.ui.mychannel.ChannelListActivity;
import com.welveno.radio.ui.mychannel.LocalMusicActivity;
import com.welveno.radio.ui.mychannel.adapter.AddChannelModel;

import app.channel.FragmentDialogActionCallback;
import app.channel.IdListener;
import app.dialogs.DialogFactory;
import entity.ChannelEntity;

/**
 * Row clicks of several lists. kind picks the body; owner is
 * what it captured.
 * 3: AddChannelDialog: a channel row reports its id to the dialog's listener and closes the
 * dialog; the "新建频道" row opens the name dialog, which creates the channel in place.
 * 5: ChannelListActivity, 6: LocalMusicActivity: plays the list from the tapped song.
 */
public final class RowClickListener implements OnItemClickListener {
    public final Object owner;
    public final int kind;

    public RowClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 3: {
                AddChannelDialog dialog = (AddChannelDialog) owner;
                // getData is a raw list, so each row is cast to AddChannelModel, and the adapter
                // must hold only those.
                AddChannelModel model = (AddChannelModel) adapter.getData().get(position);
                int ordinal = model.getType().ordinal();
                if (ordinal == 0) {
                    IdListener listener = dialog.channelListener;
                    if (listener != null) {
                        ChannelEntity entity = model.getEntity();
                        // A row without an entity reports id 0.
                        listener.onIdSelected(entity != null ? entity.id : 0L);
                    }
                    // The dialog closes even when no listener is set.
                    dialog.dismiss();
                } else if (ordinal == 1) {
                    // The picker stays open. FragmentDialogActionCallback with kind 1 receives the
                    // name dialog's result, and any other ordinal does nothing.
                    DialogFactory.showCreateChannelDialog(dialog.requireActivity(), "新建频道",
                            new FragmentDialogActionCallback(dialog, 1));
                }
                return;
            }
            case 5:
                ((ChannelListActivity) owner).playPlaylist(position, false);
                return;
            default:
                ((LocalMusicActivity) owner).playPlaylist(position, false);
        }
    }
}

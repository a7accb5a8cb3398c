/*
 * Adapts to one of two roles, chosen by which callback slot it is registered in. As a
 * permission-request callback it dismisses the shown dialog and then either starts loading or
 * importing local music, or reports the denial. Which owner it works for depends on kind. As an
 * item-click listener for the add-channel sheet it ignores kind and either reports the picked
 * channel's id or opens the create-channel dialog. The untyped first and second fields are cast at
 * use, so a wrong pairing fails with ClassCastException only when the callback fires.
 */
package app.channel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.channel.actions.LocalMusicPermissionAction;
import app.channel.task.LocalMusicImporter;
import app.dialogs.DialogFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.permissionx.guolindev.callback.RequestCallback;
import com.welveno.radio.databinding.FragmentDialogAddChannelBinding;
import com.welveno.radio.databinding.FragmentLocalMusicBinding;
import com.welveno.radio.dialog.AddChannelBottomDialog;
import com.welveno.radio.ui.local.LocalMusicFragment;
import com.welveno.radio.ui.mychannel.LocalMusicActivity;
import com.welveno.radio.ui.mychannel.adapter.AddChannelModel;
import com.welveno.radio.ui.mychannel.viewmodel.LocalMusicViewModel;
import entity.ChannelEntity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import localmusic.PermissionLambda;
import scan.LoadMusicTask;
import util.ToastUtils;

import java.util.List;
import app.common.PostedAction;

public final class DialogCallback implements OnItemClickListener, RequestCallback {
    /**
     * Selects the branch in onResult: 1 means a LocalMusicFragment owner, and any other value
     * means a LocalMusicActivity owner. onItemClick never reads it.
     */
    public final int kind;
    /**
     * The dialog to dismiss for permission results, or the AddChannelBottomDialog for item clicks.
     */
    public final Object first;
    /**
     * The fragment or activity that owns a permission result, or the sheet's view binding for item
     * clicks.
     */
    public final Object second;

    public DialogCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(boolean result, List<String> grantedList, List<String> deniedList) {
        Object owner = second;
        Object shownDialog = first;
        switch (this.kind) {
            case 1:
                Dialog permissionDialog = (Dialog) shownDialog;
                LocalMusicFragment localMusicFragment = (LocalMusicFragment) owner;
                // Dismissed before checking the result, so the permission dialog closes whether
                // access was granted or denied.
                permissionDialog.dismiss();
                if (result) {
                    // On grant the music list is shown and the no-permission panel hidden before
                    // loading starts, so the list is visible while data arrives.
                    View musicListView = ((FragmentLocalMusicBinding) localMusicFragment.getBinding()).llMusicList;
                    musicListView.setVisibility(View.VISIBLE);
                    View noPermissionView = ((FragmentLocalMusicBinding) localMusicFragment.getBinding()).llNoPer;
                    noPermissionView.setVisibility(View.GONE);
                    LocalMusicViewModel localMusicViewModel = (LocalMusicViewModel) localMusicFragment.viewModel.getValue();
                    Context context = localMusicFragment.requireContext();
                    // Runs in the view model's scope, so the load is cancelled when that view
                    // model is cleared rather than when the fragment's view goes away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(localMusicViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMusicTask(context, localMusicViewModel));
                    return;
                }
                FragmentActivity activity = localMusicFragment.requireActivity();
                // On denial the fragment shows a reject dialog whose action gets the fragment
                // through PermissionLambda.
                DialogFactory.showRejectPermissionDialog(activity,
                        "\u5f53\u524d\u5b58\u50a8\u6743\u9650\u5df2\u5173\u95ed\uff0c\u9700\u8981\u4f7f\u7528\u5b58\u50a8\u6743\u9650\uff0c\u7528\u4e8e\u83b7\u53d6\u672c\u5730\u97f3\u9891\u6587\u4ef6\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u6253\u5f00",
                        new PermissionLambda(localMusicFragment, 0));
                return;
            default:
                Dialog dialog = (Dialog) shownDialog;
                LocalMusicActivity localMusicActivity = (LocalMusicActivity) owner;
                dialog.dismiss();
                if (result) {
                    LocalMusicViewModel localMusicViewModel = localMusicActivity.getLocalMusicViewModel();
                    // A new LocalMusicImporter is built inside the coroutine for each grant; the
                    // import is tied to the view model's scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(localMusicViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LocalMusicImporter(localMusicActivity, localMusicViewModel).importSongs(c));
                    return;
                }
                // On denial the activity first shows a toast and then a reject dialog, passing a
                // null message.
                ToastUtils.showToast(localMusicActivity, "权限未开启，无法导入");
                DialogFactory.showRejectPermissionDialog(localMusicActivity, null, new LocalMusicPermissionAction(localMusicActivity, 0));
                return;
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AddChannelBottomDialog addChannelBottomDialog = (AddChannelBottomDialog) first;
        FragmentDialogAddChannelBinding binding = (FragmentDialogAddChannelBinding) second;
        // A null adapter means the sheet's mAdapter was never set; that case reaches the exception
        // below instead of reading items.
        BaseQuickAdapter channelAdapter = addChannelBottomDialog.mAdapter;
        if (channelAdapter != null) {
            List models = channelAdapter.getData();
            // The item type's ordinal picks the action: 0 reports the channel and closes, 1 opens
            // the create-channel dialog with a DialogActionCallback of kind 1, and any other value
            // does nothing.
            int ordinal = ((AddChannelModel) models.get(position)).getType().ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    DialogActionCallback dialogActionCallback = new DialogActionCallback(addChannelBottomDialog, 1);
                    DialogFactory.showCreateChannelDialog(addChannelBottomDialog.activity, "新建频道", dialogActionCallback);
                    return;
                }
                return;
            }
            IdCallback idCallback = addChannelBottomDialog.channelCallback;
            if (idCallback != null) {
                ChannelEntity channelEntity = ((AddChannelModel) models.get(position)).getEntity();
                // An item without an entity reports id 0, so receivers cannot tell it from a real
                // id of 0.
                idCallback.onIdSelected(channelEntity != null ? channelEntity.id : 0L);
            }
            PostedAction delayedAction = new PostedAction(addChannelBottomDialog, 5);
            // The follow-up action is posted 500 ms later on the content layout rather than run at
            // once.
            binding.contentLayout.postDelayed(delayedAction, 500L);
            return;
        }
        // Raises the Kotlin uninitialized-property error naming mAdapter.
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

}

/*
 * Opens ChannelListActivity for the item tapped in MyChannelFragment's list, passing that item's
 * entity id as the "channelId" extra.
 */
package app.channel.actions;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welveno.radio.ui.mychannel.ChannelListActivity;
import com.welveno.radio.ui.mychannel.MyChannelFragment;
import com.welveno.radio.ui.mychannel.adapter.MyChannelBean;

import kotlin.jvm.internal.Intrinsics;

public final class MyChannelItemClickListener implements OnItemClickListener {

    public final MyChannelFragment fragment;

    public MyChannelItemClickListener(MyChannelFragment myChannelFragment) {
        this.fragment = myChannelFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyChannelFragment myChannelFragment = this.fragment;
        Intent intent = new Intent(myChannelFragment.getActivity(), ChannelListActivity.class);
        // The adapter is read from the fragment at tap time. A null adapter ends in an exception
        // rather than starting the activity.
        BaseQuickAdapter channelAdapter = myChannelFragment.adapter;
        if (channelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // position must be a valid index into the adapter's data list, or get throws. The entity id
        // travels as the "channelId" extra.
        intent.putExtra("channelId", ((MyChannelBean) channelAdapter.getData().get(position)).getEntity().id);
        // Started from the fragment, so it uses the fragment's host activity.
        myChannelFragment.startActivity(intent);
    }
}

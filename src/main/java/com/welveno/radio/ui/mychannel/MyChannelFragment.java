/*
 * Shows the user's channel list screen, with a RecyclerView of channels, a "more" menu on each
 * row, top and local buttons, a bottom bar child fragment and an ad slot. The channel view model
 * and the player view model are both created lazily on first read. initView binds the player view
 * model to the playback service and wires the list. observeViewModel sends channel updates to a
 * handler bound to this fragment. Each onResume launches a count load in the view model's
 * coroutine scope and then calls refresh.
 */
package com.welveno.radio.ui.mychannel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.MyChannelMorePopup;
import app.channel.actions.ChannelActionLambda;
import app.channel.actions.NoOpIntCallback;
import app.channel.actions.MyChannelItemClickListener;
import app.channel.actions.MyChannelLambda;
import app.channel.actions.MyChannelPageLambda;

import ad.AdLoader;

import binder.PlayerBinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welveno.radio.databinding.FragmentMyCnannelBinding;
import com.welveno.radio.ui.BaseFragment;
import com.welveno.radio.ui.mychannel.adapter.MyChannelAdapter;
import com.welveno.radio.ui.mychannel.viewmodel.MyChannelViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.kykj.ytkjradio.R;

import util.IoUtils;
import util.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import localmusic.FragmentProvider;
import localmusic.FragmentViewModelLambda;

import app.channel.CallbackObserver;

import snow.player.lifecycle.PlayerViewModel;

import app.channel.task.MyChannelCountLoader;

public final class MyChannelFragment extends BaseFragment<FragmentMyCnannelBinding> {

    /**
     * Assigned only in initView, so getMAdapter returns null before that has run.
     */
    public MyChannelAdapter adapter;
    /**
     * Built on first getValue by a producer that uses this fragment as the owner; NONE mode takes
     * no lock, so the first read must not race across threads.
     */
    public final Lazy viewModelLazy;
    public final Lazy playerViewModelLazy;

    public MyChannelFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this, 1);
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelLambda(this, ownerProducer, 1));
        // Also lazy; initView forces it when it binds the playback service, unless something read
        // it earlier.
        playerViewModelLazy = LazyKt.lazy(new MyChannelPageLambda(this, 4));
    }

    // 用系统浏览器打开链接，没有可用浏览器时给出提示
    public static final void openBrowser(MyChannelFragment fragment, String url) {
        // resolveActivity is checked first because startActivity with no matching handler throws
        // ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        } else {
            ToastUtils.showFromFragment(fragment, "没有浏览器应用");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my_cnannel;
    }

    @Override
    public final void observeViewModel() {
        // The count stream is observed with a callback that ignores each value.
        getViewModel().channelLiveData.observe(this, new CallbackObserver(7, new MyChannelLambda(this, 0)));
        getViewModel().countLiveData.observe(this, new CallbackObserver(7, NoOpIntCallback.NO_OP));
    }

    @Override
    public final boolean isStatusBarDark() {
        return false;
    }

    @Override
    public final void initView() {
        TextView tvTitle = ((FragmentMyCnannelBinding) getBinding()).tvTitle;
        // The title view is padded for the status bar by ImmersionBar only when the layout has it.
        if (tvTitle != null) {
            ImmersionBar immersionBar = ImmersionBar.with(requireActivity());
            immersionBar.titleBar(tvTitle);
            immersionBar.init();
        }

        // 初始化顶部按钮点击事件
        View ivMainRadio = ((FragmentMyCnannelBinding) getBinding()).getRoot().findViewById(R.id.iv_main_radio);
        if (ivMainRadio != null) {
            IoUtils.setClickListener(ivMainRadio, new MyChannelLambda(this, 4));
        }

        View ivMainClass = ((FragmentMyCnannelBinding) getBinding()).getRoot().findViewById(R.id.iv_main_class);
        if (ivMainClass != null) {
            IoUtils.setClickListener(ivMainClass, new MyChannelLambda(this, 5));
        }

        View ivMainRadar = ((FragmentMyCnannelBinding) getBinding()).getRoot().findViewById(R.id.iv_main_radar);
        if (ivMainRadar != null) {
            IoUtils.setClickListener(ivMainRadar, new MyChannelLambda(this, 6));
        }

        // 本地按钮点击事件
        View btnLocal = ((FragmentMyCnannelBinding) getBinding()).getRoot().findViewById(R.id.btn_local);
        if (btnLocal != null) {
            IoUtils.setClickListener(btnLocal, new MyChannelLambda(this, 7));
        }

        Context context = requireContext();
        PlayerBinder.bind(context, (PlayerViewModel) this.playerViewModelLazy.getValue());

        final FragmentMyCnannelBinding binding = (FragmentMyCnannelBinding) getBinding();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);

        this.adapter = new MyChannelAdapter();
        recyclerView.setAdapter(this.adapter);

        LinearLayout btnLocalAdd = ((FragmentMyCnannelBinding) getBinding()).btnLocalAdd;
        // Unlike the buttons above, this binding field is wired with no null check.
        IoUtils.setClickListener(btnLocalAdd, new MyChannelLambda(this, 3));

        BaseQuickAdapter channelAdapter = this.adapter;
        if (channelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        channelAdapter.setOnItemClickListener(new MyChannelItemClickListener(this));

        // Registering the id makes taps on the more button go to the child click listener below,
        // separate from the row click listener.
        channelAdapter.addChildClickViewIds(R.id.btn_channel_more);

        // The "more" button opens the rename/delete menu right under it (edit = kind 0, delete =
        // kind 2).
        this.adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Both popup actions capture the row position from the tap that opened the menu.
            MyChannelMorePopup popup = new MyChannelMorePopup(view, new ChannelActionLambda(position, 0, this), new ChannelActionLambda(position, 2, this));
            popup.showAtLocation(view, Gravity.NO_GRAVITY, popup.offset.x, popup.offset.y);
        });

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        BottomBarFragment bottomBarFragment = new BottomBarFragment();
        // replace rather than add, so running initView again on the same container swaps the
        // bottom bar instead of stacking a second one.
        transaction.replace(R.id.fl_bottom, bottomBarFragment).commit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyChannelViewModel viewModel = getViewModel();
        // The load runs in the view model's scope, so it is cancelled when that model is cleared;
        // launch does not wait for it, so refresh below is not ordered after the load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MyChannelCountLoader(viewModel).load(continuation));
        getViewModel().refresh();
    }

    @Override
    public final void loadAd() {
        FragmentActivity activity = requireActivity();
        FrameLayout flAd = ((FragmentMyCnannelBinding) getBinding()).flAd;
        // The ad goes into this fragment's flAd container, with the host activity passed to the
        // loader.
        AdLoader.load(activity, flAd);
    }

    public final MyChannelViewModel getViewModel() {
        return (MyChannelViewModel) viewModelLazy.getValue();
    }

    /** The adapter under the name the channel handlers read (Kotlin `mAdapter`). */
    public final MyChannelAdapter getMAdapter() {
        // Returns null until initView has assigned the adapter.
        return this.adapter;
    }
}

/*
 * Bottom sheet that lists the player's current playlist. onCreateView first binds the lazily
 * created PlayerViewModel to the player. It then inflates the layout, takes the title from
 * MmkvSettings, attaches the lazily built ChannelListAdapter and wires the close button. It
 * observes the playing item and asks PlayerClient for the playlist, which arrives later through
 * ChannelListCallback, the same callback type that handles row clicks. The binding is kept in a
 * field and its root returned.
 */
package com.welveno.radio.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveno.radio.databinding.FragmentDialogChannelListBinding;
import com.welveno.radio.ui.mychannel.adapter.ChannelListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kykj.ytkjradio.R;

import util.IoUtils;

import app.dialogs.MmkvSettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import viewmodel.ViewModelInitializer;

import app.channel.CallbackObserver;
import app.channel.ChannelListAdapterFactory;
import app.channel.ChannelListCallback;
import app.channel.ChannelListFilterCallback;

import snow.player.PlayerClient;
import snow.player.lifecycle.PlayerViewModel;

import binder.PlayerBinder;

public final class ChannelListDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public FragmentDialogChannelListBinding binding;
    /**
     * Nothing is created until the first getValue, which happens in onCreateView; later calls
     * return the same view model.
     */
    public final Lazy playerViewModel = LazyKt.lazy(new ViewModelInitializer(this, 3));
    // Private, so Kotlin's dialog.adapter reaches getAdapter() and not this Lazy.
    private final Lazy adapter = LazyKt.lazy(ChannelListAdapterFactory.INSTANCE);

    @Override // androidx.fragment.app.DialogFragment
    public final int getTheme() {
        return R.style.DialogFragmentStyle;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // Binding must happen first: the initialized check below throws IllegalStateException when the view
        // model has not been set up.
        PlayerBinder.bind(context, (PlayerViewModel) playerViewModel.getValue());
        FragmentDialogChannelListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()),
                R.layout.fragment_dialog_channel_list, null, false, DataBindingUtil.getDefaultComponent());
        this.binding = binding;
        // The list's name, stored by the page that started it; the layout's title until one is stored.
        binding.tvTitle.setText((String) MmkvSettings.getSetting(binding.tvTitle.getText().toString(), "CHANNEL_LIST_DIALOG_TITLE_KEY"));
        RecyclerView recyclerView = binding.rvChannels;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.getItemDecorationCount();
        recyclerView.setAdapter(getAdapter());
        AppCompatImageView closeButton = binding.btnClose;
        // The close button gets the filter callback with code 0, and the playing-item observer
        // gets the same callback with code 1.
        IoUtils.setOnClick(closeButton, new ChannelListFilterCallback(this, 0));
        ((PlayerViewModel) playerViewModel.getValue()).getPlayingMusicItem().observe(this, new CallbackObserver(0, new ChannelListFilterCallback(this, 1)));
        PlayerViewModel viewModel = (PlayerViewModel) playerViewModel.getValue();
        // Guards the use of viewModel.playerClient below. Without the bind above, this throws.
        if (!viewModel.initialized) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
        PlayerClient playerClient = viewModel.playerClient;
        // getPlaylist answers through the callback, not a return value, so the adapter is filled
        // after onCreateView has returned.
        playerClient.getPlaylist(new ChannelListCallback(this));
        // A second ChannelListCallback instance handles row clicks.
        getAdapter().setOnItemClickListener(new ChannelListCallback(this));
        FragmentDialogChannelListBinding fragmentDialogChannelListBinding = this.binding;
        if (fragmentDialogChannelListBinding != null) {
            View root = fragmentDialogChannelListBinding.getRoot();
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // throwUninitializedPropertyAccessException always throws; throw null only ends the branch
        // under Java's flow rules.
        throw null;
    }

    /**
     * The first call builds the adapter through ChannelListAdapterFactory; each later call returns
     * that same instance.
     */
    public final ChannelListAdapter getAdapter() {
        return (ChannelListAdapter) this.adapter.getValue();
    }
}

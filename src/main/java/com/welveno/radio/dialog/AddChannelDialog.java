/*
 * A DialogFragment form of the same channel list, titled with the string given to the constructor.
 * onCreateView inflates the add-channel layout, keeps the binding and a new AddChannelAdapter in
 * fields, adds 10 dp spacing, and wires the close button and row clicks. It then starts loading
 * the channels. loadChannels launches the suspend loader in the hosting activity's lifecycle
 * scope, and only when the fragment's context is a FragmentActivity. getTheme applies
 * DialogFragmentStyle to the dialog.
 */
package com.welveno.radio.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.welveno.radio.databinding.FragmentDialogAddChannelBinding;
import com.welveno.radio.ui.mychannel.adapter.AddChannelAdapter;
import com.kykj.ytkjradio.R;

import spacing.SpaceSize;

import app.channel.FragmentDialogActionCallback;
import app.channel.IdListener;
import app.channel.LoadChannelListFragmentSuspend;

import decoration.DecorationBuilder;

import util.IoUtils;

import tools.DpUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import listeners.RowClickListener;

public final class AddChannelDialog extends DialogFragment {
    /**
     * Null until onCreateView runs; the suspend loader and the click listener reach the adapter
     * through this field.
     */
    public AddChannelAdapter mAdapter;
    public final String title;
    /**
     * Kept for the code that runs after onCreateView; null before it.
     */
    public FragmentDialogAddChannelBinding viewBinding;
    /**
     * This class never assigns it, so it stays null unless set from outside.
     */
    public IdListener channelListener;

    public AddChannelDialog(String title) {
        this.title = title;
    }

    public final void loadChannels() {
        Context context = getContext();
        // A null context, before the fragment is attached, also fails this test, and then nothing
        // is loaded and no error is raised.
        if (context instanceof FragmentActivity) {
            // The scope is the activity's, so loading can outlive the dismissed dialog and stops
            // only when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadChannelListFragmentSuspend.loadChannelListFragmentSuspend(this, continuation));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and not attached; the system adds the returned
        // root to the dialog.
        FragmentDialogAddChannelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()),
                R.layout.fragment_dialog_add_channel, null, false, DataBindingUtil.getDefaultComponent());
        this.viewBinding = binding;
        binding.tvTitle.setText(this.title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        RecyclerView recyclerView = binding.rvChannels;
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemDecorationCount() <= 0) {
            DecorationBuilder builder = new DecorationBuilder(requireContext());
            builder.startSpace = new SpaceSize(0);
            // The spacing after items is 10 dp here, against 16 dp in the bottom-sheet form.
            builder.endSpace = new SpaceSize(DpUtils.dp(10));
            recyclerView.addItemDecoration(builder.build());
        }
        this.mAdapter = new AddChannelAdapter();
        recyclerView.setAdapter(this.mAdapter);
        ShapeTextView closeButton = binding.btnClose;
        IoUtils.setOnClick(closeButton, new FragmentDialogActionCallback(this, 0));
        AddChannelAdapter addChannelAdapter = this.mAdapter;
        // mAdapter was assigned a few lines above, so this branch runs; the throws below are the
        // checks for a Kotlin lateinit property that was never set.
        if (addChannelAdapter != null) {
            addChannelAdapter.setOnItemClickListener(new RowClickListener(this, 3));
            // Called from inside onCreateView, where getContext already returns the host.
            loadChannels();
            FragmentDialogAddChannelBinding currentBinding = this.viewBinding;
            if (currentBinding != null) {
                View root = currentBinding.getRoot();
                return root;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // throwUninitializedPropertyAccessException always throws; throw null only ends the
            // branch under Java's flow rules.
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final int getTheme() {
        return R.style.DialogFragmentStyle;
    }
}

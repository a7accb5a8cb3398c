/*
 * Bottom-sheet dialog that shows a titled channel list. The constructor inflates the add-channel
 * layout, gives its RecyclerView a vertical layout manager, a spacing decoration and an
 * AddChannelAdapter, and wires the close button and row clicks to callbacks. It then starts a
 * coroutine in the activity's lifecycle scope that loads the list into the dialog. Callbacks reach
 * the dialog's state through the public adapter, mAdapter and channelCallback fields. Last, the
 * Material bottom-sheet container's background is cleared so only the layout's own background
 * shows.
 */
package com.welveno.radio.dialog;

import spacing.SpaceSize;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.welveno.radio.databinding.FragmentDialogAddChannelBinding;
import com.welveno.radio.ui.mychannel.adapter.AddChannelAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kykj.ytkjradio.R;

import app.channel.DialogActionCallback;
import app.channel.DialogCallback;
import app.channel.IdCallback;
import app.channel.LoadChannelListSuspend;

import decoration.DecorationBuilder;

import util.IoUtils;

import tools.DpUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AddChannelBottomDialog extends BottomSheetDialog {
    public static final int DEFAULT_VALUE = 0;
    public final FragmentActivity activity;
    public final AddChannelAdapter adapter;
    /** The same adapter under the name DialogCallback reads. */
    public final AddChannelAdapter mAdapter;
    /**
     * The constructor leaves this null; it has to be assigned from outside the class.
     */
    public IdCallback channelCallback;

    public AddChannelBottomDialog(FragmentActivity activity, String title) {
        super(activity);
        this.activity = activity;
        FragmentDialogAddChannelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.fragment_dialog_add_channel, null, false, DataBindingUtil.getDefaultComponent());
        binding.tvTitle.setText(title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        RecyclerView recyclerView = binding.rvChannels;
        recyclerView.setLayoutManager(layoutManager);
        // A freshly inflated list has no decorations yet, so the spacing is added once here and
        // never doubled.
        if (recyclerView.getItemDecorationCount() <= 0) {
            DecorationBuilder builder = new DecorationBuilder(activity);
            builder.startSpace = new SpaceSize(0);
            // Nothing is set before the first item, and DpUtils.dp(16) is set after items.
            builder.endSpace = new SpaceSize(DpUtils.dp(16));
            recyclerView.addItemDecoration(builder.build());
        }
        this.adapter = new AddChannelAdapter();
        this.mAdapter = this.adapter;
        recyclerView.setAdapter(this.adapter);
        ShapeTextView closeButton = binding.btnClose;
        // The close callback gets the dialog itself and action code 0.
        IoUtils.setOnClick(closeButton, new DialogActionCallback(this, 0));
        // The row-click callback also gets the binding, so it can change the dialog's views.
        this.adapter.setOnItemClickListener(new DialogCallback(0, this, binding));
        // The launch returns immediately, and loading goes on after the constructor returns. The
        // coroutine belongs to the activity's lifecycle, so it is cancelled when the activity is
        // destroyed, not when the dialog is dismissed.
        loadChannels();
        setContentView(binding.getRoot());
        // The window only holds the bottom-sheet container after setContentView, so this lookup
        // has to come after it.
        Window window = getWindow();
        if (window != null) {
            View bottomSheet = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // Colour 0 is fully transparent.
                bottomSheet.setBackgroundColor(0);
            }
        }
    }

    public final void loadChannels() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadChannelListSuspend.loadChannelListSuspend(this, continuation));
    }
}

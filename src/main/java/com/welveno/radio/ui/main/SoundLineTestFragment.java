/*
 * Page that keeps a mutable list of five beans and treats its first element after a shuffle as the
 * result. refresh shuffles the list and hides the result views. showResult reads beans.get(0) for
 * the image and passes the whole list to the span builder for the text, so both show the same draw
 * until the next refresh. Both methods reach views through getBinding, so they must run only while
 * the view exists.
 */
package com.welveno.radio.ui.main;

import android.view.View;

import com.welveno.radio.databinding.FragmentSoundLineTestBinding;
import com.welveno.radio.ui.BaseFragment;
import com.kykj.ytkjradio.R;

import config.Spans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import util.IoUtils;

import app.ui.callbacks.MultiActionHandler;
import app.ui.callbacks.SoundLineTestClickHandler;

/**
 * Sound-line ("声线") test: "测一测" shows an ad, then the result "你是：" + the first bean's title;
 * "换一换" draws again. Nothing in the app opens this page.
 */
public final class SoundLineTestFragment extends BaseFragment<FragmentSoundLineTestBinding> {
    /**
     * All five beans share one drawable, so only the title text tells results apart.
     */
    public final List<SoundLineBean> beans = new ArrayList<>(Arrays.asList(
            new SoundLineBean("少年音", R.drawable.ic_sound_line),
            new SoundLineBean("青年音", R.drawable.ic_sound_line),
            new SoundLineBean("大叔音", R.drawable.ic_sound_line),
            new SoundLineBean("少女音", R.drawable.ic_sound_line),
            new SoundLineBean("御姐音", R.drawable.ic_sound_line)));

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_sound_line_test;
    }

    @Override
    public final boolean shouldShowAd() {
        // Turns off BaseFragment's loadAd on every resume for this page.
        return false;
    }

    @Override
    public final void initViews() {
        FragmentSoundLineTestBinding binding = getBinding();
        IoUtils.setOnClick(binding.tvTest, new SoundLineTestClickHandler(this, 1));
        IoUtils.setOnClick(binding.tvRefresh, new SoundLineTestClickHandler(this, 2));
        // Draws once at set-up, so the first showResult already reads a shuffled first element.
        refresh();
    }

    /** Draws a new result and hides the shown one. */
    public final void refresh() {
        Collections.shuffle(beans);
        // INVISIBLE keeps the views' space, unlike GONE, so the page does not shift when the
        // result appears.
        getBinding().tvResult.setVisibility(View.INVISIBLE);
        getBinding().ivImage.setVisibility(View.INVISIBLE);
    }

    /** Shows the drawn result (DeferredAction kind 8, after the ad). */
    public final void showResult() {
        getBinding().tvResult.setText(Spans.buildSpan(new MultiActionHandler(0, beans, this)));
        getBinding().tvResult.setVisibility(View.VISIBLE);
        // Reads the same first element that the span builder receives, so the image always matches
        // the text.
        getBinding().ivImage.setImageResource(beans.get(0).getImgRes());
        getBinding().ivImage.setVisibility(View.VISIBLE);
    }
}

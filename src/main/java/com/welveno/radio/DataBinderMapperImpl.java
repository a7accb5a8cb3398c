/*
 * Maps an inflated view's layout resource id to the data binding class built for that layout. A
 * static table turns each of 35 layout ids into a case number from 1 to 35. getDataBinder reads
 * that number, checks the root view's tag string, and then builds the matching binding, throwing
 * when the tag is missing or different. getLayoutId and convertBrIdToString answer the reverse
 * lookups through external lookup tables, and collectDependencies passes the data binding runtime
 * one more mapper.
 */
package com.welveno.radio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welveno.radio.databinding.ActivityAboutBindingImpl;
import com.welveno.radio.databinding.ActivityChannelListBindingImpl;
import com.welveno.radio.databinding.ActivityFeedbackBindingImpl;
import com.welveno.radio.databinding.ActivityLocalMusicBindingImpl;
import com.welveno.radio.databinding.ActivityMainBindingImpl;
import com.welveno.radio.databinding.ActivityPlayMusicBindingImpl;
import com.welveno.radio.databinding.ActivitySimpleBrowserBindingImpl;
import com.welveno.radio.databinding.ActivityTeenageBindingImpl;
import com.welveno.radio.databinding.ActivityTeenageLockScreenBindingImpl;
import com.welveno.radio.databinding.ActivityTeenagePasswordBindingImpl;
import com.welveno.radio.databinding.ActivityTimedOffBindingImpl;
import com.welveno.radio.databinding.DialogCreateChannelBindingImpl;
import com.welveno.radio.databinding.DialogDeleteChannelBindingImpl;
import com.welveno.radio.databinding.DialogManagerBindingImpl;
import com.welveno.radio.databinding.DialogMyChannelMoreBindingImpl;
import com.welveno.radio.databinding.DialogRejectPermissionTipsBindingImpl;
import com.welveno.radio.databinding.DialogTimedOffBindingImpl;
import com.welveno.radio.databinding.FragmentBottomBarBindingImpl;
import com.welveno.radio.databinding.FragmentDialogAddChannelBindingImpl;
import com.welveno.radio.databinding.FragmentDialogChannelListBindingImpl;
import com.welveno.radio.databinding.FragmentLocalMusicBindingImpl;
import com.welveno.radio.databinding.FragmentMainBindingImpl;
import com.welveno.radio.databinding.FragmentMyBindingImpl;
import com.welveno.radio.databinding.FragmentMyCnannelBindingImpl;
import com.welveno.radio.databinding.FragmentSoundLineTestBindingImpl;
import com.welveno.radio.databinding.ItemAdBindingImpl;
import com.welveno.radio.databinding.ItemAddChannelBindingImpl;
import com.welveno.radio.databinding.ItemChannelListBindingImpl;
import com.welveno.radio.databinding.ItemChannelMusicListBindingImpl;
import com.welveno.radio.databinding.ItemLocalLayoutBindingImpl;
import com.welveno.radio.databinding.ItemLocalMusicBindingImpl;
import com.welveno.radio.databinding.ItemMainTabBindingImpl;
import com.welveno.radio.databinding.ItemMyChannelBindingImpl;
import com.welveno.radio.databinding.ItemTimedOffBindingImpl;
import com.welveno.radio.databinding.LayoutEmptyBindingImpl;
import com.kykj.ytkjradio.R;

import binding.BrIdLookup;
import binding.LayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The initial capacity of 35 matches the 35 entries put below. Keys are R.layout ids and
     * values are the case numbers that getDataBinder switches on. A layout that was never put here
     * reads back as 0 from SparseIntArray.get, which getDataBinder treats as unknown.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(35);

    static {
        // Numbers must stay unique and in step with the switch cases. A layout put here without a
        // matching case falls to the default branch, and a case with no put here is never reached.
        layoutIds.put(R.layout.activity_about, 1);
        layoutIds.put(R.layout.activity_channel_list, 2);
        layoutIds.put(R.layout.activity_feedback, 3);
        layoutIds.put(R.layout.activity_local_music, 4);
        layoutIds.put(R.layout.activity_main, 5);
        layoutIds.put(R.layout.activity_play_music, 6);
        layoutIds.put(R.layout.activity_simple_browser, 7);
        layoutIds.put(R.layout.activity_teenage, 8);
        layoutIds.put(R.layout.activity_teenage_lock_screen, 9);
        layoutIds.put(R.layout.activity_teenage_password, 10);
        layoutIds.put(R.layout.activity_timed_off, 11);
        layoutIds.put(R.layout.dialog_create_channel, 12);
        layoutIds.put(R.layout.dialog_delete_channel, 13);
        layoutIds.put(R.layout.dialog_manager, 14);
        layoutIds.put(R.layout.dialog_my_channel_more, 15);
        layoutIds.put(R.layout.dialog_reject_permission_tips, 16);
        layoutIds.put(R.layout.dialog_timed_off, 17);
        layoutIds.put(R.layout.fragment_bottom_bar, 18);
        layoutIds.put(R.layout.fragment_dialog_add_channel, 19);
        layoutIds.put(R.layout.fragment_dialog_channel_list, 20);
        layoutIds.put(R.layout.fragment_local_music, 21);
        layoutIds.put(R.layout.fragment_main, 22);
        layoutIds.put(R.layout.fragment_my, 23);
        layoutIds.put(R.layout.fragment_my_cnannel, 24);
        layoutIds.put(R.layout.fragment_sound_line_test, 25);
        layoutIds.put(R.layout.item_ad, 26);
        layoutIds.put(R.layout.item_add_channel, 27);
        layoutIds.put(R.layout.item_channel_list, 28);
        layoutIds.put(R.layout.item_channel_music_list, 29);
        layoutIds.put(R.layout.item_local_layout, 30);
        layoutIds.put(R.layout.item_local_music, 31);
        layoutIds.put(R.layout.item_main_tab, 32);
        layoutIds.put(R.layout.item_my_channel, 33);
        layoutIds.put(R.layout.item_timed_off, 34);
        layoutIds.put(R.layout.layout_empty, 35);
    }

    /**
     * Builds a new one-element list on each call that holds only the library's base adapters
     * mapper, and hands it to the data binding runtime alongside this mapper.
     */
    @Override
    public final List collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final String convertBrIdToString(int brId) {
        // Delegates entirely to BrIdLookup.keys; whatever that table yields for an id, known or
        // not, is returned unchanged.
        return BrIdLookup.keys.get(brId);
    }

    /**
     * Single-view path. The unknown-layout check comes before the tag is read, so a view without a
     * tag only throws for layouts registered in layoutIds.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layoutId equal to R.layout.fragment_main reads 22 here and later needs the
        // tag "layout/fragment_main_0", while an unregistered id reads 0 and returns null.
        int caseNumber = layoutIds.get(layoutId);
        if (caseNumber <= 0) {
            return null;
        }
        // The root view's tag names the layout the binding belongs to; it is compared as a whole
        // string and not parsed.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag. Any other non-null tag, including an object that is
        // not a String, fails equals and reaches the IllegalArgumentException, whose message
        // carries the received tag.
        switch (caseNumber) {
            case 1:
                if ("layout/activity_about_0".equals(tag)) {
                    return new ActivityAboutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_channel_list_0".equals(tag)) {
                    return new ActivityChannelListBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_channel_list is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_feedback_0".equals(tag)) {
                    return new ActivityFeedbackBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_local_music_0".equals(tag)) {
                    return new ActivityLocalMusicBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_local_music is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_play_music_0".equals(tag)) {
                    return new ActivityPlayMusicBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_play_music is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_simple_browser_0".equals(tag)) {
                    return new ActivitySimpleBrowserBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_simple_browser is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_teenage_0".equals(tag)) {
                    return new ActivityTeenageBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_teenage is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_teenage_lock_screen_0".equals(tag)) {
                    return new ActivityTeenageLockScreenBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_teenage_lock_screen is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_teenage_password_0".equals(tag)) {
                    return new ActivityTeenagePasswordBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_teenage_password is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_timed_off_0".equals(tag)) {
                    return new ActivityTimedOffBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_timed_off is invalid. Received: " + tag);
            case 12:
                if ("layout/dialog_create_channel_0".equals(tag)) {
                    return new DialogCreateChannelBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dialog_create_channel is invalid. Received: " + tag);
            case 13:
                if ("layout/dialog_delete_channel_0".equals(tag)) {
                    return new DialogDeleteChannelBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dialog_delete_channel is invalid. Received: " + tag);
            case 14:
                if ("layout/dialog_manager_0".equals(tag)) {
                    return new DialogManagerBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dialog_manager is invalid. Received: " + tag);
            case 15:
                if ("layout/dialog_my_channel_more_0".equals(tag)) {
                    return new DialogMyChannelMoreBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dialog_my_channel_more is invalid. Received: " + tag);
            case 16:
                if ("layout/dialog_reject_permission_tips_0".equals(tag)) {
                    return new DialogRejectPermissionTipsBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dialog_reject_permission_tips is invalid. Received: " + tag);
            case 17:
                if ("layout/dialog_timed_off_0".equals(tag)) {
                    return new DialogTimedOffBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dialog_timed_off is invalid. Received: " + tag);
            case 18:
                if ("layout/fragment_bottom_bar_0".equals(tag)) {
                    return new FragmentBottomBarBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_bar is invalid. Received: " + tag);
            case 19:
                if ("layout/fragment_dialog_add_channel_0".equals(tag)) {
                    return new FragmentDialogAddChannelBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_add_channel is invalid. Received: " + tag);
            case 20:
                if ("layout/fragment_dialog_channel_list_0".equals(tag)) {
                    return new FragmentDialogChannelListBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_channel_list is invalid. Received: " + tag);
            case 21:
                if ("layout/fragment_local_music_0".equals(tag)) {
                    return new FragmentLocalMusicBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_local_music is invalid. Received: " + tag);
            case 22:
                if ("layout/fragment_main_0".equals(tag)) {
                    return new FragmentMainBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            case 23:
                if ("layout/fragment_my_0".equals(tag)) {
                    return new FragmentMyBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
            case 24:
                if ("layout/fragment_my_cnannel_0".equals(tag)) {
                    return new FragmentMyCnannelBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_my_cnannel is invalid. Received: " + tag);
            case 25:
                if ("layout/fragment_sound_line_test_0".equals(tag)) {
                    return new FragmentSoundLineTestBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_sound_line_test is invalid. Received: " + tag);
            // Unlike the other cases, item_ad gets its binding from a static create factory and
            // finishes the setup here instead of in a constructor.
            case 26:
                if ("layout/item_ad_0".equals(tag)) {
                    ItemAdBindingImpl impl = ItemAdBindingImpl.create(component, view);
                    // Mark every binding dirty so the first rebind runs in full
                    impl.dirtyFlags = -1L;
                    // -1L sets all 64 bits of dirtyFlags. The card view's tag is then reset to
                    // null before the root tag is set, so from this step on the root view is the
                    // one tagged with the binding.
                    impl.cardView.setTag(null);
                    // Attaches this binding to the root view, as ViewDataBinding does for a root
                    // tag.
                    impl.setRootTag(view);
                    // Runs last, once the flags and tags are in place, to ask the binding to
                    // evaluate all its expressions again.
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
            case 27:
                if ("layout/item_add_channel_0".equals(tag)) {
                    return new ItemAddChannelBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_add_channel is invalid. Received: " + tag);
            case 28:
                if ("layout/item_channel_list_0".equals(tag)) {
                    return new ItemChannelListBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_channel_list is invalid. Received: " + tag);
            case 29:
                if ("layout/item_channel_music_list_0".equals(tag)) {
                    return new ItemChannelMusicListBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_channel_music_list is invalid. Received: " + tag);
            case 30:
                if ("layout/item_local_layout_0".equals(tag)) {
                    return new ItemLocalLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_local_layout is invalid. Received: " + tag);
            case 31:
                if ("layout/item_local_music_0".equals(tag)) {
                    return new ItemLocalMusicBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_local_music is invalid. Received: " + tag);
            case 32:
                if ("layout/item_main_tab_0".equals(tag)) {
                    return new ItemMainTabBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_main_tab is invalid. Received: " + tag);
            case 33:
                if ("layout/item_my_channel_0".equals(tag)) {
                    return new ItemMyChannelBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_my_channel is invalid. Received: " + tag);
            case 34:
                if ("layout/item_timed_off_0".equals(tag)) {
                    return new ItemTimedOffBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_timed_off is invalid. Received: " + tag);
            case 35:
                if ("layout/layout_empty_0".equals(tag)) {
                    return new LayoutEmptyBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
            // Reached only for a case number that is in layoutIds but has no case above; it
            // returns null instead of throwing.
            default:
                return null;
        }
    }

    /**
     * Reverse lookup from a tag string to a layout id. A null tag and a tag missing from
     * LayoutIdLookup.keys both return 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // The null check runs first, so a null tag never reaches the lookup. The assignment inside
        // the condition keeps the boxed Integer, so it is only unboxed after being shown non-null.
        if (tag != null && (layoutId = LayoutIdLookup.keys.get(tag)) != null) {
            return layoutId.intValue();
        }
        return 0;
    }

    /**
     * Multi-view path. It returns null when the array is null or empty, when the layout is not
     * registered, or when the first view has a tag, and it throws only when the layout is
     * registered and views[0] has no tag; none of its paths builds a binding object.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only views[0] is inspected and the other views are never read. Example: two tagged views
        // for a registered layout return null, and a registered layout whose first view is
        // untagged throws.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}

/*
 * A static table from data-binding root tags to layout ids, filled once when the class loads. Each
 * key is "layout/" plus the layout file name plus "_0", the tag data binding gives a binding
 * layout's root view. So a root tagged "layout/item_ad_0" maps to R.layout.item_ad, and a tag not
 * listed reads back null.
 */
package binding;

import com.kykj.ytkjradio.R;

import java.util.HashMap;

/**
 * Root tag to layout id, for the 35 binding layouts: DataBinderMapperImpl.getLayoutId reads it
 * when DataBindingUtil.bind meets a view by its tag alone (the list adapters' view holders).
 */
public class LayoutIdLookup {
    /**
     * A capacity of 35 rounds up to a table of 64 with a threshold of 48, so all 35 entries fit
     * without a resize.
     */
    public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(35);

    static {
        // Eleven activity layouts follow, about through timed_off.
        keys.put("layout/activity_about_0", R.layout.activity_about);
        keys.put("layout/activity_channel_list_0", R.layout.activity_channel_list);
        keys.put("layout/activity_feedback_0", R.layout.activity_feedback);
        keys.put("layout/activity_local_music_0", R.layout.activity_local_music);
        keys.put("layout/activity_main_0", R.layout.activity_main);
        keys.put("layout/activity_play_music_0", R.layout.activity_play_music);
        keys.put("layout/activity_simple_browser_0", R.layout.activity_simple_browser);
        keys.put("layout/activity_teenage_0", R.layout.activity_teenage);
        keys.put("layout/activity_teenage_lock_screen_0", R.layout.activity_teenage_lock_screen);
        keys.put("layout/activity_teenage_password_0", R.layout.activity_teenage_password);
        keys.put("layout/activity_timed_off_0", R.layout.activity_timed_off);
        // Six dialog layouts, create_channel through timed_off.
        keys.put("layout/dialog_create_channel_0", R.layout.dialog_create_channel);
        keys.put("layout/dialog_delete_channel_0", R.layout.dialog_delete_channel);
        keys.put("layout/dialog_manager_0", R.layout.dialog_manager);
        keys.put("layout/dialog_my_channel_more_0", R.layout.dialog_my_channel_more);
        keys.put("layout/dialog_reject_permission_tips_0", R.layout.dialog_reject_permission_tips);
        keys.put("layout/dialog_timed_off_0", R.layout.dialog_timed_off);
        // Eight fragment layouts, bottom_bar through sound_line_test; the key fragment_my_cnannel
        // matches the R.layout name as it stands.
        keys.put("layout/fragment_bottom_bar_0", R.layout.fragment_bottom_bar);
        keys.put("layout/fragment_dialog_add_channel_0", R.layout.fragment_dialog_add_channel);
        keys.put("layout/fragment_dialog_channel_list_0", R.layout.fragment_dialog_channel_list);
        keys.put("layout/fragment_local_music_0", R.layout.fragment_local_music);
        keys.put("layout/fragment_main_0", R.layout.fragment_main);
        keys.put("layout/fragment_my_0", R.layout.fragment_my);
        keys.put("layout/fragment_my_cnannel_0", R.layout.fragment_my_cnannel);
        keys.put("layout/fragment_sound_line_test_0", R.layout.fragment_sound_line_test);
        // Nine list-row layouts, item_ad through item_timed_off.
        keys.put("layout/item_ad_0", R.layout.item_ad);
        keys.put("layout/item_add_channel_0", R.layout.item_add_channel);
        keys.put("layout/item_channel_list_0", R.layout.item_channel_list);
        keys.put("layout/item_channel_music_list_0", R.layout.item_channel_music_list);
        keys.put("layout/item_local_layout_0", R.layout.item_local_layout);
        keys.put("layout/item_local_music_0", R.layout.item_local_music);
        keys.put("layout/item_main_tab_0", R.layout.item_main_tab);
        keys.put("layout/item_my_channel_0", R.layout.item_my_channel);
        keys.put("layout/item_timed_off_0", R.layout.item_timed_off);
        // The last of 11 + 6 + 8 + 9 + 1 = 35 entries, which matches the map's capacity.
        keys.put("layout/layout_empty_0", R.layout.layout_empty);
    }
}

/*
 * Builds MainActivity and checks its tab bar: three tabs with their labels, each backed by the
 * expected fragment at the same index in mTabFragments. It then clicks the third tab, idles the
 * main looper so the posted switch runs, and checks that the pager moves to page 2. It also checks
 * that only that tab's title is selected and drawn in the selected colour.
 */
package com.welveno.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.kykj.ytkjradio.R;
import com.welveno.radio.ui.local.LocalMusicFragment;
import com.welveno.radio.ui.main.MainActivity;
import com.welveno.radio.ui.main.MyFragment;
import com.welveno.radio.ui.mychannel.MyChannelFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The start: App.onCreate runs to its end and MainActivity shows the three tabs; a tab click switches. */
public class StartTest extends AppTest {

    @Test
    public void startShowsThreeTabsAndTabClickSwitchesPageAndHighlight() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabs = activity.getBinding().llTab;
        assertEquals(3, tabs.getChildCount());
        String[] titles = {"首页", "本地音乐", "我的"};
        for (int i = 0; i < 3; i++) {
            // Each tab's label is looked up inside that tab's own child view by its shared id.
            TextView title = tabs.getChildAt(i).findViewById(R.id.must_title_tv);
            assertEquals(titles[i], title.getText().toString());
        }
        assertTrue(activity.mTabFragments.get(0) instanceof MyChannelFragment);
        assertTrue(activity.mTabFragments.get(1) instanceof LocalMusicFragment);
        assertTrue(activity.mTabFragments.get(2) instanceof MyFragment);

        tabs.getChildAt(2).performClick();
        // The tab click's page change is posted, so the looper must run before the pager is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.getBinding().viewPager.getCurrentItem());
        TextView mine = tabs.getChildAt(2).findViewById(R.id.must_title_tv);
        TextView home = tabs.getChildAt(0).findViewById(R.id.must_title_tv);
        assertTrue(mine.isSelected());
        assertFalse(home.isSelected());
        // Colours are compared as resolved ints, so the selected and normal colour resources must
        // differ for this check to mean anything.
        assertEquals(activity.getColor(R.color.color_main_tab_title_selected), mine.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.color_main_tab_title), home.getCurrentTextColor());
    }
}

/*
 * Main screen with three bottom tabs backed by a ViewPager2 whose swipe is turned off, so pages
 * change only through tab clicks. Each page change recolors the tab row. In initViews the activity
 * also builds a list of launch tasks, adding a privacy task when consent is not yet recorded, and
 * starts the first enabled task. LaunchChain is given showTeenageDialog as its callback, and that
 * method shows the teenage-mode prompt only when teenage mode is off and the last showing was not
 * on the same day. onDestroy clears Glide's memory cache and starts a cleanup task in a separate
 * scope.
 */
package com.welveno.radio.ui.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import com.bumptech.glide.Glide
import config.NoOpReceiverLambda
import config.appendSpan
import config.buildSpan
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.radio.databinding.ActivityMainBinding
import com.welveno.radio.databinding.ItemMainTabBinding
import com.welveno.radio.teenage.TeenageActivity
import com.welveno.radio.ui.BaseActivity
import com.welveno.radio.ui.local.LocalMusicFragment
import com.welveno.radio.ui.mychannel.MyChannelFragment
import com.welveno.radio.ui.viewmodel.TabSwitchInsertAdViewModel
import com.kykj.ytkjradio.R
import org.koin.core.component.KoinComponent
import dialog.ConfirmDialog
import ext.onClick
import app.ui.callbacks.MainActivityLaunchTask
import app.dialogs.MmkvSettings
import startup.LaunchChain
import startup.LaunchTask
import startup.PrivacyListener
import startup.PrivacyTask
import startup.StartupTask
import teenmode.TeenageModeHolder

class MainActivity : BaseActivity<ActivityMainBinding>(), PrivacyListener, KoinComponent {

    companion object {
        /** ChannelActionLambda reads the view model itself under the field's name. */
        val MainActivity.tabSwitchViewModel: TabSwitchInsertAdViewModel get() = this.tabSwitchViewModel.value
    }

    /**
     * Created on first access, without synchronization, and scoped to this activity through
     * ViewModelProvider(this).
     */
    private val tabSwitchViewModel: Lazy<TabSwitchInsertAdViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[TabSwitchInsertAdViewModel::class.java]
    }
    /**
     * The three lists are parallel. Index i is tab view i in llTab, page i in the pager, and
     * fragment i, so the lists must keep the same size and order.
     */
    lateinit var mTabTitles: ArrayList<String>
    lateinit var mTabIconResIds: ArrayList<Int>
    lateinit var mTabFragments: ArrayList<Fragment>

    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * The memory cache is cleared on the calling thread before super.onDestroy.
     */
    override fun onDestroy() {
        Glide.get(this).clearMemory()
        // lifecycleScope is already cancelled here, so the disk-cache clear runs in its own scope.
        MainScope().launch(block = MainActivityLaunchTask(this, null))
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initData() {
    }

    // Privacy consent (PrivacyTask): agreeing lets the chain go on, disagreeing closes the app.
    override fun onPrivacyAgreed() {
    }

    override fun onPrivacyDisagreed() {
        finish()
    }

    override fun initViews() {
        /**
         * 是否开启插屏广告
         */
        tabSwitchViewModel.value.insertAdSwitch.put(0, false)
        // Two startup tasks are always added. The privacy task and a further startup task are
        // added only when consent is not recorded, and the chain runs them in list order.
        val launchTasks = buildList<LaunchTask> {
            add(StartupTask(this@MainActivity))
            add(StartupTask(this@MainActivity))
            if (!AdLocalCache.isPrivacyAgree()) {
                add(PrivacyTask(this@MainActivity, this@MainActivity))
                add(StartupTask(this@MainActivity))
            }
        }
        // 按顺序找到第一个需要执行的任务并启动
        val chain = LaunchChain(launchTasks) { showTeenageDialog() }
        // If no task is enabled, firstTask is null and nothing is executed here.
        val firstTask = chain.tasks.firstOrNull { it.isEnabled() }
        chain.current = firstTask
        firstTask?.execute(chain)

        mTabIconResIds = arrayListOf(R.drawable.ic_tab_0, R.drawable.ic_tab_1, R.drawable.ic_tab_3)
        mTabTitles = arrayListOf("首页", "本地音乐", "我的")
        mTabFragments = arrayListOf(MyChannelFragment(), LocalMusicFragment(), MyFragment())
        // Each tab gets an equal-weight share of the row. Tab 0 starts selected to match the
        // pager's initial page 0.
        mTabFragments.forEachIndexed { index, fragment ->
            val tabLayout = binding.llTab
            val tabBinding = ItemMainTabBinding.inflate(LayoutInflater.from(this))
            tabBinding.root.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            tabBinding.mustIconIv.setImageResource(mTabIconResIds[index])
            tabBinding.mustTitleTv.text = mTabTitles[index]
            tabBinding.mustTitleTv.setTextColor(getColor(R.color.color_main_tab_title))
            if (index == 0) {
                tabBinding.mustIconIv.isSelected = true
                tabBinding.mustTitleTv.isSelected = true
                tabBinding.mustTitleTv.setTextColor(getColor(R.color.color_main_tab_title_selected))
            }
            // Setting currentItem fires onPageSelected, which updates every tab's selected state
            // and color.
            tabBinding.root.setOnClickListener { binding.viewPager.currentItem = index }
            tabLayout.addView(tabBinding.root)
        }

        if (mTabFragments.isNotEmpty()) {
            // ViewPager2 rejects a limit of 0, which is why the list is checked first. With a
            // limit equal to the tab count, all three pages stay attached.
            binding.viewPager.setOffscreenPageLimit(mTabFragments.size)
        }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Returns the instances built above rather than new fragments.
            override fun createFragment(position: Int): Fragment = mTabFragments[position]
            override fun getItemCount(): Int = mTabFragments.size
        }
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabSelection(position)
            }
        })
    }

    fun showTeenageDialog() {
        val onNext: () -> Unit = {}
        if (!TeenageModeHolder.manager.isTeenageModeOn) {
            // Returns 0L when no time has been stored yet.
            val lastShowTime = MmkvSettings.get(0L, "KEY_SHOW_DIALOG_TIME") as Long
            if (!TeenageModeHolder.manager.isSameDay(lastShowTime)) {
                val tipsDialog = ConfirmDialog(this)
                val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_teenage, null)
                val tv = contentView.findViewById<TextView>(R.id.must_content_tv)
                val tvGotoConfirm = contentView.findViewById<View>(R.id.must_confirm_any)
                val btnCancel = contentView.findViewById<View>(R.id.must_cancel_any)
                // The prompt keeps the layout's text.
                tv?.text = buildSpan { it.appendSpan(tv?.text?.toString().orEmpty(), NoOpReceiverLambda) }
                // Both buttons dismiss the dialog and then call onNext. Confirm also opens
                // TeenageActivity first.
                btnCancel!!.onClick {
                    tipsDialog.dismiss()
                    onNext()
                }
                tvGotoConfirm!!.onClick {
                    startActivity(Intent(this@MainActivity, TeenageActivity::class.java))
                    tipsDialog.dismiss()
                    onNext()
                }
                tipsDialog.setCancelable(true)
                tipsDialog.setCanceledOnTouchOutside(false)
                tipsDialog.setContentView(contentView)
                // The dialog is not shown while the activity is finishing. The time is stored only
                // when the dialog is shown, using the local clock or the manager's server time
                // depending on useLocalTime.
                if (!isFinishing) {
                    tipsDialog.show()
                    MmkvSettings.put(
                        if (TeenageModeHolder.manager.useLocalTime) System.currentTimeMillis() else TeenageModeHolder.manager.serverTime,
                        "KEY_SHOW_DIALOG_TIME"
                    )
                }
                // Returns so that onNext is not called here as well; the dialog's buttons call it
                // instead.
                return
            }
        }
        onNext()
    }

    /**
     * 切换 Tab 时更新选中状态
     */
    fun updateTabSelection(position: Int) {
        // Depends on llTab's children being added in the same order as mTabFragments in initViews.
        // Only the tab at position gets the selected state and color.
        mTabFragments.forEachIndexed { index, fragment ->
            val tabView = binding.llTab.getChildAt(index)
            val iconIv = tabView.findViewById<ImageView?>(R.id.must_icon_iv)
            val titleTv = tabView.findViewById<TextView?>(R.id.must_title_tv)
            iconIv?.isSelected = index == position
            titleTv?.isSelected = index == position
            if (index == position) {
                titleTv?.setTextColor(getColor(R.color.color_main_tab_title_selected))
            } else {
                titleTv?.setTextColor(getColor(R.color.color_main_tab_title))
            }
        }
    }

}

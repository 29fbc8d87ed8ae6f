/*
 * Shows a one-way guide pager of remote images, then sends the user to the login screen.
 * setupViewPager configures the BannerViewPager in initView, and loadGuideData in initData fills
 * it with image URLs from the repository. If loading fails, it goes straight to login and closes.
 * A page-change callback drives updateUI, which shows the start button with a fade on the last
 * page, and onClickNav opens login and finishes.
 */
package com.brirador.main.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.brirador.base.data.Result
import com.brirador.common.bean.main.GuideBean
import com.brirador.common.transform.PageTransformerFactory
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.main.R
import com.brirador.main.data.DataRepository
import com.brirador.main.databinding.MainActivityGuideBinding
import com.brirador.main.ui.adapter.GuideAdapter
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils

import java.util.Random

/**
 * @desc:   精彩导览
 */
class GuideActivity : BaseViewBindingActivity<MainActivityGuideBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.main_activity_guide
    }

    override fun initView() {
        setupViewPager()
    }

    override fun initData() {
        loadGuideData()
    }

    private lateinit var mViewPager: BannerViewPager<String>
    /**
     * Candidate page-transformer types passed to PageTransformerFactory; one is picked at random
     * each time the pager is set up.
     */
    private val transforms: IntArray = intArrayOf(0, 3, 1, 2, 4, 6, 5)

    override fun isAddStatusBar(): Boolean {
        return false
    }

    override fun isAddState(): Boolean {
        return false
    }

    override fun isAddTitleBar(): Boolean {
        return false
    }

    /**
     * Public with a View parameter so it can serve as a layout onClick handler; finishing here
     * keeps the guide out of the back stack once login opens.
     */
    fun onClickNav(view: View) {
        ARouter.getInstance()
                .build("/user/Login")
                .navigation()
        finish()
    }

    private fun loadGuideData() {
        DataRepository.loadGuideData(object : Result<GuideBean>() {
            override fun onSuccess(dataResult: GuideBean) {
                // Comma-separated URLs become one page each, e.g. "a.jpg,b.jpg" gives two pages;
                // mViewPager must already be set by setupViewPager, or the lateinit access throws.
                val picUrl = dataResult.picUrl.split(",").toMutableList()
                mViewPager.refreshData(picUrl)
            }

            override fun onFailure(prompt: String) {
                ARouter.getInstance()
                        .build("/user/Login")
                        .navigation()
                finish()
            }
        })
    }

    private fun setupViewPager() {
        mViewPager = findViewById(R.id.vp_guide_pager)
        val tfRandom: Random = Random()
        // nextInt(size) returns 0 through size-1, so any entry of transforms can be chosen and the
        // index always stays in range.
        val tf: Int = transforms.get(tfRandom.nextInt(transforms.size))
        // With looping off the last page is a real end, which updateUI relies on to show the start
        // button.
        mViewPager.setCanLoop(false)
        mViewPager.setPageTransformer(PageTransformerFactory.createPageTransformer(tf))
        mViewPager.setIndicatorMargin(0, 0, 0, mViewPager.getResources()
                .getDimension(R.dimen.dp_100)
                .toInt())
        mViewPager.setIndicatorSliderGap(mViewPager.getResources()
                .getDimension(R.dimen.dp_10)
                .toInt())
        mViewPager.setIndicatorSlideMode(2)
        mViewPager.setIndicatorSliderRadius(
                mViewPager.getResources()
                        .getDimension(R.dimen.dp_3)
                        .toInt(),
                mViewPager.getResources()
                        .getDimension(R.dimen.dp_4_5)
                        .toInt()
        )
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                BannerUtils.log("position:$position")
                updateUI(position)
            }
        })

        mViewPager.setAdapter(GuideAdapter())
        mViewPager.setIndicatorSliderColor(
                ContextCompat.getColor(
                        this, R.color.common_white
                ),
                ContextCompat.getColor(
                        this, R.color.common_translucent_white_25
                )
        )
        // create() comes after every setting and the adapter so the pager is built with them; the
        // images arrive later through refreshData.
        mViewPager.create()
    }

    private fun updateUI(position: Int) {
        //按钮显示问题
        if (position == mViewPager.getData().size - 1 && binding.btnStart.getVisibility() == View.GONE) {
            binding.btnStart.setVisibility(View.VISIBLE)
            ObjectAnimator.ofFloat(binding.btnStart, "alpha", 0f, 1.0f)
                    .setDuration(ANIMATION_DURATION.toLong())
                    .start()
        } else {
            binding.btnStart.setVisibility(View.GONE)
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 1300

        /**
         * Starts this activity from the given context with no extras.
         */
        fun start(context: Context) {
            val intent: Intent = Intent(context, GuideActivity::class.java)
            context.startActivity(intent)
        }
    }
}

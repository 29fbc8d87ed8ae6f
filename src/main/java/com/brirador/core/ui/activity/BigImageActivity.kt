/*
 * Shows a full-screen, swipeable pager of images from a list of URLs. It opens on a chosen page
 * and shows a page counter and a selection checkbox on each image. The caller passes the URLs and
 * the starting index through callingIntent, and onCreate reads them and builds a ViewPager2
 * adapter that loads each image with Glide. The checkboxes read and write
 * PicturePickerActivity.mSelectedList directly, so ticks made here change that shared list itself,
 * and the picker's maxSelectNum caps how many can be ticked. A page-change callback keeps the
 * counter label in step with the current page and is unregistered in onDestroy.
 */
package com.brirador.core.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import com.bumptech.glide.Glide
import com.brirador.core.R
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.databinding.ActivityBigImageBinding
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder

/**
 * 大图界面
 */
class BigImageActivity : SmartLifeActivity() {

    /**
     * Filled once in initView from the intent extra; the adapter is built over this same list.
     */
    private val mUrlList: MutableList<String> by lazy { mutableListOf() }

    /**
     * Zero-based index of the page to open first, taken from the intent.
     */
    private var mCurrPage = 0

    private lateinit var mAdapter: SimpleRecyclerAdapter<String>

    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    private lateinit var binding: ActivityBigImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar so the image can use the whole screen; the layout-stable flag keeps
        // content from shifting when bars show or hide.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        binding = ActivityBigImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // A missing extra leaves the list empty rather than failing.
        intent.getStringArrayListExtra(EXTRA_URL_LIST)?.let {
            mUrlList.addAll(it)
        }
        mCurrPage = intent.getIntExtra(EXTRA_CURR_PAGE, 0)
        initViewPager()
    }

    private fun initViewPager() {
        mAdapter = object :
            SimpleRecyclerAdapter<String>(this, mUrlList, R.layout.adapter_big_image) {
            override fun convert(holder: ViewHolder, data: String, position: Int) {
                val imageView = holder.getView(R.id.iv_picture) as ImageView
                val checkBox = holder.getView(R.id.cb_check) as AppCompatCheckBox
                val flPageBack = holder.getView(R.id.fl_page_back) as FrameLayout
                flPageBack.setOnClickListener {
                    finish()
                }
                // The tick state is rebuilt from the shared selection on every bind, so a recycled
                // view does not carry a previous image's state.
                checkBox.isChecked = PicturePickerActivity.mSelectedList.contains(data)
                Glide.with(this@BigImageActivity).load(data).into(imageView)
                checkBox.setOnClickListener {
                    // When this listener runs, the checkbox has already toggled, so isChecked is
                    // the new state the user asked for.
                    if (checkBox.isChecked) {
                        // This enforces the picker's cap. For example, with maxSelectNum 9 and 9
                        // already chosen, a tenth tick is undone and shows the toast.
                        if (PicturePickerActivity.mSelectedList.size < PicturePickerActivity.maxSelectNum) {
                            PicturePickerActivity.mSelectedList.add(data)
                        } else {
                            checkBox.isChecked = false
                            ToastUtil.show("本次最多只能选择 ${PicturePickerActivity.maxSelectNum} 张图片")
                        }
                    } else {
                        PicturePickerActivity.mSelectedList.remove(data)
                    }
                }
            }
        }
        binding.viewPager.adapter = mAdapter
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so the first of three images reads "1/3".
                binding.tvPage.text = "${position + 1}/${mUrlList.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.setCurrentItem(mCurrPage)
        // The label is also set here, so it shows the starting page without waiting for a
        // page-selected callback.
        binding.tvPage.text = "${mCurrPage + 1}/${mUrlList.size}"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initViewPager so the pager no longer calls back into
        // this finished activity.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    companion object {

        private const val EXTRA_URL_LIST = "extra_url_list"

        private const val EXTRA_CURR_PAGE = "extra_curr_page"

        /**
         * position is the zero-based index of the image to show first.
         */
        fun callingIntent(context: Context, urls: ArrayList<String>, position: Int): Intent {
            return Intent(context, BigImageActivity::class.java).apply {
                putStringArrayListExtra(EXTRA_URL_LIST, urls)
                putExtra(EXTRA_CURR_PAGE, position)
            }
        }
    }
}

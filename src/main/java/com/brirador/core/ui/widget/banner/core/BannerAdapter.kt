/*
 * Serves banner pages to a ViewPager. When auto-play or looping is on and there is data, getCount
 * reports Int.MAX_VALUE virtual pages and each position maps to a model by modulo, so the pager
 * can keep moving forward. Each page is inflated from mLayoutResId. It is filled by the custom
 * bind adapter if one is set, or else, for an ImageView root, by loading the model's url with
 * Glide.
 */
package com.brirador.core.ui.widget.banner.core

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/**
 * 轮播 PagerAdapter：自动播放或循环时提供大量虚拟页，位置对真实条数取模
 */
class BannerAdapter(private val mContext: Context) : PagerAdapter() {

    private var mModels: List<BannerMo> = listOf()
    private var mAutoPlay = false
    private var mLoop = false
    private var mLayoutResId = 0
    private var mBindAdapter: IBindAdapter? = null
    private var mOnBannerClickListener: IBanner.OnBannerClickListener? = null

    class BannerViewHolder(val rootView: View) {
        /**
         * Caches lookups by id, so repeated findViewById calls on one page search the view tree
         * once.
         */
        private val mViews = SparseArray<View>()

        @Suppress("UNCHECKED_CAST")
        fun <V : View> findViewById(id: Int): V {
            var view = mViews.get(id)
            if (view == null) {
                view = rootView.findViewById(id)
                mViews.put(id, view)
            }
            return view as V
        }
    }

    fun setBannerData(models: List<BannerMo>) {
        mModels = models
        notifyDataSetChanged()
    }

    fun setAutoPlay(autoPlay: Boolean) {
        mAutoPlay = autoPlay
    }

    fun setLoop(loop: Boolean) {
        mLoop = loop
    }

    fun setLayoutResId(layoutResId: Int) {
        mLayoutResId = layoutResId
    }

    fun setBindAdapter(bindAdapter: IBindAdapter) {
        mBindAdapter = bindAdapter
    }

    fun setOnBannerClickListener(listener: IBanner.OnBannerClickListener) {
        mOnBannerClickListener = listener
    }

    fun getRealCount(): Int = mModels.size

    /**
     * A virtual position in the middle whose real index is 0.
     */
    fun getFirstItem(): Int = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % getRealCount()

    /**
     * getFirstItem starts the pager near the middle, at a multiple of the real count, so there is
     * room in both directions. For 4 models it gives 1073741820, which maps to index 0.
     */
    override fun getCount(): Int = if ((mAutoPlay || mLoop) && getRealCount() > 0) Int.MAX_VALUE else getRealCount()

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * POSITION_NONE makes the pager drop and rebuild its pages on notifyDataSetChanged, so new
     * models show.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Virtual position 7 with 3 models gives real index 1.
        val realPosition = position % getRealCount()
        val model = mModels[realPosition]
        val view = LayoutInflater.from(mContext).inflate(mLayoutResId, container, false)
        val holder = BannerViewHolder(view)
        val bindAdapter = mBindAdapter
        if (bindAdapter != null) {
            bindAdapter.onBind(holder, model, realPosition)
        } else if (view is ImageView) {
            Glide.with(mContext).load(model.url).into(view)
        }
        // The listener is read at click time, so a listener set after the page was built still
        // fires.
        view.setOnClickListener { mOnBannerClickListener?.onBannerClick(holder, model, realPosition) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

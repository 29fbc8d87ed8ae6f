/*
 * Binds city rows and shows a letter header only on the first city of each initial by comparing
 * with the previous item, so the data must already be sorted by PY.
 */
package com.brirador.home.myhouse.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brirador.common.bean.home.CityBean
import com.brirador.home.R

/**
 * 城市列表：按拼音首字母分组，每组第一项显示字母
 */
class CitySelectAdapter(layoutResId: Int) : BaseQuickAdapter<CityBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: CityBean) {
        val index = item.PY.take(1).uppercase()
        val position = getItemPosition(item)
        // Beijing, baoding, chengdu: the header shows on beijing and chengdu only.
        val first = position <= 0 || data[position - 1].PY.take(1).uppercase() != index
        holder.setText(R.id.tv_city_index, index)
            .setGone(R.id.tv_city_index, !first)
            .setText(R.id.tv_city_name, item.CityName)
    }
}

/*
 * Binds one weather option row: it sets the cell's title and info type, attaches a newly inflated
 * custom view holding a checkbox icon and a message, and sends clicks to the checkType callback.
 * The holder keeps no per-item state. Each binding call rebuilds the custom view from the
 * WeatherEnumData it is given, so the row always matches the latest data passed in.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherCustomViewLayoutBinding
import com.tuya.smart.scene.condition.databinding.WeatherEnumItemBinding
import com.tuya.smart.scene.model.condition.WeatherEnumData

/**
 *@constructor 构造函数
 * @param  binding 绑定view对象
 * @param checkType 选中对象lambda表达式 type
 **/
internal class WeatherEnumViewHolder(
    private val binding: WeatherEnumItemBinding,
    private val checkType: (String) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun binding(weatherData: WeatherEnumData) {
        with(binding.cellWeatherEnum) {
            setTitle(weatherData.weatherName)
            setInfoType(4)

            //显示自定义 view
            WeatherCustomViewLayoutBinding.inflate(LayoutInflater.from(context), null, false).let {
                // A new custom view is inflated on every bind, so no checkbox or message view is
                // reused from a previous item.
                setInfoCustomView(it.root)
                with(it) {
                    //选中状态
                    ivCheckStatus.setImageResource(
                        if (weatherData.checked) {
                            R.drawable.scene_ic_checkbox_checked
                        } else {
                            R.drawable.scene_ic_checkbox_uncheck
                        }
                    )
                    //展示时间约束
                    tvMessage.text = if (weatherData.checked) {
                        // Only a checked option shows the time constraint formatted from sunTimer
                        // and weatherSubType; an unchecked row gets an empty message.
                        timerFormat(context, weatherData.sunTimer, weatherData.weatherSubType)
                    } else ""
                }
            }
            //点击事件
            setOnClickListener {
                // Reports the option by its weatherSubType string, not by row position; the
                // listener is replaced on each bind.
                checkType(weatherData.weatherSubType)
            }
        }
    }


}

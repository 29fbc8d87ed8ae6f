package com.tuya.smart.scene.device.datapoint.detail

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment

/** A page of a device condition's detail screen: a number's value, or the values to choose from. */
abstract class DeviceDetailChildBaseFragment : Fragment()

/** The number page takes the screen's touches first, to close the keyboard when a touch lands outside its field. */
interface DeviceValueTypeFragmentBridge {
    /** True when the touch only closed the keyboard. */
    fun dispatchTouchFromActivity(ev: MotionEvent, v: View?): Boolean
}

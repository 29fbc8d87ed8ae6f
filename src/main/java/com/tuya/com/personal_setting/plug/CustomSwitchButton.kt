/*
 * Wraps SwitchButton so that the listener set by callers hears only changes made by a click. Any
 * listener passed in is stored, and the button itself always carries an internal listener that
 * checks processClick. performClick raises that flag only while the base click runs, so setChecked
 * calls made in code reach no one.
 */
package com.tuya.com.personal_setting.plug

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

import com.tuya.smart.uispecs.component.SwitchButton

class CustomSwitchButton : SwitchButton {

    // Forwards check changes to the external listener only when they come from a click
    private val listener: OnCheckedChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (processClick) {
                externalListener?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
    /**
     * Holds the caller's listener. Passing null clears it, but the internal listener stays
     * attached.
     */
    private var externalListener: OnCheckedChangeListener? = null
    /**
     * True only while super.performClick runs. A change is forwarded only if its callback fires
     * during that call.
     */
    private var processClick: Boolean = false

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){

    }
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?) : this(context, null, 0)

    /**
     * Installs the lazily created wrapper instead of the given listener, which is kept and called
     * by the wrapper.
     */
    override fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        externalListener = onCheckedChangeListener
        super.setOnCheckedChangeListener(listener)
    }

    /**
     * The flag is reset after the base click returns, so later changes made in code stay
     * unreported.
     */
    override fun performClick(): Boolean {
        processClick = true
        val performClick = super.performClick()
        processClick = false
        return performClick
    }

}

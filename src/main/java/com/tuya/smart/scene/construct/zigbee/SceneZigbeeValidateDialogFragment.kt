/*
 * Puts up a plain message dialog while a local scene's actions are pushed to the gateways.
 */
package com.tuya.smart.scene.construct.zigbee

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tuya.smart.scene.construct.R

/** Shown while the gateways take a local scene's actions. */
class SceneZigbeeValidateDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and taps outside are ignored, so only the caller can close it, with
        // dismiss().
        isCancelable = false
        return AlertDialog.Builder(requireContext()).setMessage(R.string.scene_zigbee_validating).create()
    }
}

/*
 * Shows a full-screen dialog, made through newInstance, whose arguments carry the kind's name, a
 * hint and the shop URL. The close button only dismisses it. The buy button routes to the web page
 * at that URL and then dismisses.
 */
package com.tuya.smart.scene.action.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.ShoppingServiceFragmentBinding

/** Tells that a paid notification has no uses left, and offers the page where more are bought. */
class ShoppingServiceFragment : DialogFragment() {
    private lateinit var binding: ShoppingServiceFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShoppingServiceFragmentBinding.inflate(inflater, container, false)
        // Throws when the fragment was made without newInstance; arguments, unlike plain fields,
        // are restored when the fragment is recreated.
        val args = requireArguments()
        binding.tvPushType.text = args.getString(EXTRA_NAME)
        binding.tvServiceHint.text = args.getString(EXTRA_TIP)
        binding.ivShoppingClose.setOnClickListener { dismiss() }
        binding.btnShopping.setOnClickListener {
            // The URL travels under the "Uri" key of the routed bundle, and the dialog closes
            // right after routing.
            UrlRouter.execute(UrlRouter.makeBuilder(requireContext(), "tuyaweb", Bundle().apply {
                putString("Uri", args.getString(EXTRA_URL))
            }))
            dismiss()
        }
        return binding.root
    }

    /**
     * Applies the FullDialog style to the dialog this fragment creates.
     */
    override fun getTheme(): Int = R.style.FullDialog

    companion object {
        private const val EXTRA_NAME = "extra_name"
        private const val EXTRA_TIP = "extra_tip"
        private const val EXTRA_URL = "extra_url"

        fun newInstance(name: String, tip: String?, url: String): ShoppingServiceFragment =
            ShoppingServiceFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_NAME, name)
                    // tip may be null, which leaves the hint text empty.
                    putString(EXTRA_TIP, tip)
                    putString(EXTRA_URL, url)
                }
            }
    }
}

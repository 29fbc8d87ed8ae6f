/*
 * Dialog whose content is an inflated progress bar with a percent label, both updated through
 * setProgreBar.
 */
package com.brirador.main.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.brirador.main.databinding.MainDialogProessBinding

/**
 * 下载进度弹窗
 */
class PoPDialog(context: Context) : Dialog(context) {
    private val binding = MainDialogProessBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // With max 100, setProgreBar(42) fills 42% of the bar and labels it 42%.
        binding.progressBar.max = 100
    }

    /** Shows the download progress in percent. */
    fun setProgreBar(progress: Int) {
        binding.progressBar.progress = progress
        binding.textView.text = "$progress%"
    }
}

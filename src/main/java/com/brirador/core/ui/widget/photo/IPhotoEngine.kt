/*
 * Captures or picks photos and returns results through callbacks; the list overload limits
 * selection to maxSelectedNum.
 */
package com.brirador.core.ui.widget.photo

import android.content.Context

/**
 * 拍照 / 选择照片引擎，T 为结果类型（如文件路径）
 */
interface IPhotoEngine<T> {

    fun takePhoto(context: Context, callback: (T) -> Unit)

    fun pickPhoto(context: Context, callback: (T) -> Unit)

    fun pickPhoto(context: Context, maxSelectedNum: Int, callback: (List<T>) -> Unit)
}

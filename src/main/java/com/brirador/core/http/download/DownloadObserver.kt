package com.brirador.core.http.download

/**
 * 下载回调，均在主线程调用
 */
abstract class DownloadObserver {
    /**
     * @param totalProgress 文件总字节数（未知时为 -1）
     * @param progress      已下载字节数
     */
    abstract fun onProgress(totalProgress: Long, progress: Long, isDone: Boolean)

    abstract fun onSuccess(filePath: String)

    abstract fun onFailure(e: Throwable)
}

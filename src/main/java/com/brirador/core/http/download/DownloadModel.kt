package com.brirador.core.http.download

/**
 * 下载方式
 */
object DownloadModel {
    /**
     * 删除已有文件后重新下载
     */
    const val RE_DOWNLOAD = 1
}

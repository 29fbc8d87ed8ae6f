/*
 * Downloads a URL into a file with one shared OkHttpClient. download builds the request, OkHttp
 * runs it on its own thread, and writeFile streams the body to disk. Every network result is
 * posted to the main thread through one Handler, in order. So progress callbacks arrive before the
 * done callback, and the done callback arrives before onSuccess.
 */
package com.brirador.core.http.download

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * 文件下载：写入 filePath，进度与结果回到主线程
 */
class DownloadManager private constructor() {

    private val mClient = OkHttpClient()

    private val mHandler = Handler(Looper.getMainLooper())

    companion object {
        private val INSTANCE: DownloadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DownloadManager() }

        @JvmStatic
        fun getInstance(): DownloadManager = INSTANCE
    }

    fun download(url: String, filePath: String, model: Int, observer: DownloadObserver) {
        val file = File(filePath)
        // Only RE_DOWNLOAD removes an existing file up front. Any other mode writes over it later,
        // since the output stream truncates the file.
        if (model == DownloadModel.RE_DOWNLOAD && file.exists()) file.delete()
        file.parentFile?.mkdirs()
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            observer.onFailure(e)
            return
        }
        mClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mHandler.post { observer.onFailure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use { writeFile(it, file, observer) }
                    mHandler.post { observer.onSuccess(file.absolutePath) }
                } catch (e: IOException) {
                    // A failed or non-2xx response deletes the file, so no partial file remains.
                    file.delete()
                    mHandler.post { observer.onFailure(e) }
                }
            }
        })
    }

    private fun writeFile(response: Response, file: File, observer: DownloadObserver) {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
        val body = response.body() ?: throw IOException("empty body")
        val total = body.contentLength()
        var progress = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    progress += read
                    // The count is copied into a val so each posted callback reports its own
                    // chunk's count, not the final total.
                    val current = progress
                    mHandler.post { observer.onProgress(total, current, false) }
                }
            }
        }
        val done = progress
        mHandler.post { observer.onProgress(total, done, true) }
    }
}

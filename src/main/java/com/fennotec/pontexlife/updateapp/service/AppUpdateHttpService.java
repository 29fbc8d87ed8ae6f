/*
 * Supplies xupdate's network layer: the version check and the APK download each run on a fresh
 * thread. The check posts the URL through NDApi, unwraps the inner JSON string and hands it to the
 * callback directly on that worker thread. The download streams the file to disk while its start,
 * progress, success and error callbacks are posted to the main looper, so they run on the UI
 * thread in the order posted. GET requests and download cancelling are left as no-ops.
 */
package com.fennotec.pontexlife.updateapp.service;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.setting.ReturnVersionInfo;
import com.fennotec.pontexlife.model.setting.VersionInfo;
import com.fennotec.pontexlife.utils.LogUtils;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * 应用更新请求接口实现类
 */
public class AppUpdateHttpService implements IUpdateHttpService {

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callback) {
        // 空 不用实现
    }

    @Override
    public void asyncPost(final String url, Map<String, Object> params, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The VersionInfo returned here is dropped; only the callback carries the result.
                getCheckApkVersion(url, callback);
            }
        }).start();
    }
    @Override
    public void download(final String url, final String path,
                         final String fileName,
                         final DownloadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                downLoadFile(url,path,fileName,callback);
            }
        }).start();

    }

    @Override
    public void cancelDownload(String url) {

    }

    /**
     * Two Gson passes: the response is a ReturnVersionInfo whose info field itself holds JSON,
     * which is passed on as a string and also parsed into the returned VersionInfo.
     */
    public VersionInfo getCheckApkVersion(String url, Callback callback) {
        try {
            String result = NDApi.getAPI().postContentByHttpUrlConnection(url);
            Gson gson = new Gson();
            String info = gson.fromJson(result,
                    ReturnVersionInfo.class).getInfo();

            if (callback != null)
                callback.onSuccess(info);

            return gson.fromJson(info,
                    VersionInfo.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
            // Any failure, including a null wrapper from Gson, reports through onError and returns
            // null.
            if (callback != null) callback.onError(e);
        }

        return null;
    }

    public void downLoadFile(String url, final String path,
                             final String fileName,
                             final DownloadCallback callback){
        // Posted before the connection opens, so onStart reaches the UI thread ahead of any
        // progress or error.
        onStart(callback);
        InputStream in = null;
        FileOutputStream out = null;
        HttpURLConnection urlConnection = null;
        File file = null;
        long total = 0;
        boolean completed = false;
        try {
            URL url_down = new URL(NDApi.getAPI().resolve(url));
            //打开下载链接
            urlConnection = (HttpURLConnection) url_down.openConnection();
            urlConnection.setDoInput(true);
            // Both waits are capped at 5000 ms; a stalled connect or read throws an IOException
            // and ends in onError.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setRequestProperty("accept", "*/*");
            // Asking for an uncompressed body keeps getContentLength equal to the bytes read, so
            // the progress ratio can reach 1.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            // 开始连接
            urlConnection.connect();
            // getContentLength returns -1 when the server sends no length; total then stays -1 and
            // reaches the progress callback as is.
            total = urlConnection.getContentLength();

            in = urlConnection.getInputStream();

            File fileDir = new File(path);
            if (!fileDir.exists()) {
                // mkdirs creates any missing parent folders; its result is not checked, so a
                // failure surfaces when the FileOutputStream opens.
                fileDir.mkdirs();
            }
            file = new File(fileDir, fileName);
            out = new FileOutputStream(file);
            // 已下载的字节数
            long downloaded = 0;
            //用于保存每次下载的数据大小
            int count;
            //存储下载文件
            byte[] buffer = new byte[1024 * 4];
            // Reads 4 KB at a time, and each chunk posts one progress update, so a 4 MB file
            // queues about 1024 of them.
            while ((count = in.read(buffer)) != -1) {
                downloaded += count;
                out.write(buffer, 0, count);
                onProgress(callback, downloaded, total);
            }
            // Set only after the whole stream is copied, so an exception partway through leaves it
            // false and no success is sent.
            completed = true;
        } catch (MalformedURLException e) {
            if (callback != null) onError(callback, e);
            if (LogUtils.isDebug) e.printStackTrace();
        } catch (IOException e) {
            if (callback != null) onError(callback, e);
            if (LogUtils.isDebug) e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
                if (urlConnection != null)
                    urlConnection.disconnect();
                // Success is posted only after the streams are closed, so the file is complete on
                // disk when the callback gets it.
                if (callback != null && completed) onSuccess(callback, file);
            } catch (IOException e) {
                if (callback != null) onError(callback, e);
                if (LogUtils.isDebug) e.printStackTrace();
            }
        }
    }

    /**
     * 开始下载
     *
     * @param callback
     */
    private void onStart(final DownloadCallback callback) {
        if (callback != null) {
            // Each call builds a Handler on the main looper, so the callback runs on the UI thread
            // whichever thread called.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
        }
    }

    /**
     * 下载成功
     *
     * @param callback
     */
    private void onSuccess(final DownloadCallback callback, final File file) {
        if (callback != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(file);
                }
            });
        }
    }

    /**
     * 下载失败
     *
     * @param callback
     */
    private void onError(final DownloadCallback callback, final Exception e) {
        if (callback != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(e);
                }
            });
        }
    }

    /**
     * 下载进度
     *
     * @param callback
     * @param downloadedSize
     * @param fileSizeTotal
     */
    private void onProgress(final DownloadCallback callback, final long downloadedSize, final long fileSizeTotal) {
        if (callback != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The ratio of downloaded to total is computed on the UI thread, e.g. 2048 of
                    // 8192 bytes gives 0.25.
                    Float progress = Float.valueOf(String.valueOf(downloadedSize)) / Float.valueOf(String.valueOf(fileSizeTotal));
                    callback.onProgress(progress, fileSizeTotal);
                }
            });
        }
    }

}

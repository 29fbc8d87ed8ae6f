/*
 * Gives callers one application-wide entry point that turns download and cancel requests into
 * startService intents for DownloadService. It also defines the intent keys, action codes, modes
 * and state codes that both sides share. The static downloadFile does the blocking HTTP transfer
 * for DownloadTask: it writes to the target path and calls back a listener with the percent and to
 * check for cancellation. Its return value becomes the task's state and is what the service
 * broadcasts or shows in a toast.
 */
package com.fennotec.pontexlife.module.service.download;

import android.content.Context;
import android.content.Intent;

import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpDownloader {
    /**
     * the mode of downloading
     */
    public final static int COMMON_MODE = 1;
    public final static int NOTIFY_MODE = 2;


    /**
     * download state
     */
    public static final int DOWNLOAD_NOT_START = 0;
    /**
     * State codes are stored in DownloadFile and broadcast under KEY_DOWNLOAD_STATE. downloadFile
     * returns only SUCCESS, CANCEL, CANNOT_GET_FILE_SIZE and FAILED.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_CANCEL = 2;
    public static final int CANNOT_GET_FILE_SIZE = 3;
    public static final int DOWNLOADING = 4;
    public static final int DOWNLOAD_FAILED = 5;
    /**
     * Broadcast by the service when a start arrives for a URL that is already downloading.
     */
    public static final int DOWNLOAD_REPEAT = 6;

    /**
     * key when transfer parameters in intent
     */
    public static final String AUTHORITY_ACTION_CODE = "com.fennotec.Pontex.httpdownloader";
    public final static String KEY_ACTION_CODE = "action_code";
    public final static String KEY_DOWNLOAD_URL = "url";
    public final static String KEY_DOWNLOAD_NAME = "name";
    public final static String KEY_PERCENT = "percent";
    public final static String KEY_DOWNLOAD_MODE = "mode";
    public final static String KEY_DOWNLOAD_STATE = "download_state";
    public final static String KEY_DOWNLOAD_FILE_TYPE = "download_file_type";
    public final static String KEY_NOTIFY_ID = "notify_id";

    /**
     * value when transfer action code in intent
     */
    public final static int START_TASK_CODE = 101;
    /**
     * A missing action code is read by the service as START_TASK_CODE.
     */
    public final static int CANCEL_TASK_CODE = 100;

    /**
     * Only TYPE_APK is checked by the service, which installs such a file after a notify-mode
     * download when its MD5 matches.
     */
    public final static int TYPE_APK = 1;
    public final static int TYPE_JPG = 2;


    private Context mContext;
    private static HttpDownloader sHttpDownloader;

    private HttpDownloader(Context context) {
        mContext = context;
    }

    /**
     * Keeps the application context, so the singleton never holds on to the Activity or Service
     * passed in. The lock makes sure concurrent first calls create only one instance.
     */
    public static HttpDownloader getInstance(Context context) {
        synchronized (HttpDownloader.class) {
            if(null == sHttpDownloader) {
                sHttpDownloader = new HttpDownloader(context.getApplicationContext());
            }
        }

        return sHttpDownloader;
    }

    /**
     * No notify id is sent, so a caller passing NOTIFY_MODE here gets DEFAULT_NOTIFY_ID 303.
     */
    public void startDownload(String urlString, String savedFilePath, int mode,int fileType) {
        Intent it = new Intent(mContext, DownloadService.class);
        it.putExtra(KEY_DOWNLOAD_URL, urlString);
        it.putExtra(KEY_DOWNLOAD_NAME, savedFilePath);
        it.putExtra(KEY_DOWNLOAD_MODE, mode);
        it.putExtra(HttpDownloader.KEY_ACTION_CODE, START_TASK_CODE);
        it.putExtra(HttpDownloader.KEY_DOWNLOAD_FILE_TYPE, fileType);
        mContext.startService(it);
    }

    public void startDownloadInNotifyMode(String urlString, String savedFilePath, int notifyId,int fileType) {
        Intent it = new Intent(mContext, DownloadService.class);
        it.putExtra(KEY_DOWNLOAD_URL, urlString);
        it.putExtra(KEY_DOWNLOAD_NAME, savedFilePath);
        it.putExtra(KEY_DOWNLOAD_MODE, NOTIFY_MODE);
        it.putExtra(KEY_NOTIFY_ID, notifyId);
        it.putExtra(HttpDownloader.KEY_DOWNLOAD_FILE_TYPE, fileType);
        it.putExtra(HttpDownloader.KEY_ACTION_CODE, START_TASK_CODE);
        mContext.startService(it);
    }

    /**
     * Only marks the task cancelled: the transfer stops before its next read, and the partial file
     * is deleted when the task finishes.
     */
    public void stopDownload(String url) {
        Intent it = new Intent(mContext, DownloadService.class);
        it.putExtra(KEY_DOWNLOAD_URL, url);
        it.putExtra(HttpDownloader.KEY_ACTION_CODE, CANCEL_TASK_CODE);
        mContext.startService(it);
    }

    /**
     * Blocks until the transfer ends, so it must run off the main thread. It returns a state code
     * instead of throwing: malformed URLs and I/O errors, including the 5 s connect or read
     * timeouts, map to DOWNLOAD_FAILED.
     */
    public static int downloadFile(String urlString, String savedFilePath,
                                   NotifyFilePercentListener listener) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        HttpURLConnection urlConnection = null;
        long contentLength = -1;
        try {
            urlConnection = (HttpURLConnection) new URL(NDApi.getAPI().resolve(urlString)).openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setRequestProperty("accept", "*/*");
            // Asks for an uncompressed body so the reported content length matches the bytes read,
            // which the percent calculation relies on.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.connect();

            contentLength = urlConnection.getContentLength();
            // getContentLength gives -1 when the header is missing or too large for an int. In
            // that case the output file is never created.
            if(contentLength == -1) {
                return HttpDownloader.CANNOT_GET_FILE_SIZE;
            }
            inputStream = urlConnection.getInputStream();
            outputStream = new FileOutputStream(new File(savedFilePath));

            byte[] buffer = new byte[1024 * 4];
            long downloadTotal = 0;
            int count = 0;
            // Cancellation is checked before each 4 KB read, so a cancel takes effect after at
            // most one more read or timeout.
            while(!listener.isCanceled()) {
                if((count = inputStream.read(buffer)) == -1) {
                    break;
                }
                downloadTotal += count;
                outputStream.write(buffer, 0, count);
                // Computed in long so 100 * downloadTotal cannot overflow. For a 1,000,000 byte
                // file, after 204,800 bytes the percent is 20.
                int percent = (int)(100 * downloadTotal / contentLength);
                listener.onUpdate(percent);
            }

            // A cancel that arrives after the last read still yields DOWNLOAD_CANCEL.
            return listener.isCanceled() ? DOWNLOAD_CANCEL : DOWNLOAD_SUCCESS;
        } catch (MalformedURLException e) {
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
            return DOWNLOAD_FAILED;
        } catch (IOException e) {
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
            return DOWNLOAD_FAILED;
        } finally {
            // Each stream is closed in its own try, so a failing input close does not keep the
            // output file open.
            try {
                if(inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                if(LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
            try {
                if(outputStream != null) {
                    outputStream.close();
                }
                if(urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                if(LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Called on the thread running downloadFile: onUpdate after every chunk written, and
     * isCanceled before each read and once more at the end.
     */
    public interface NotifyFilePercentListener {
        void onUpdate(int percent);
        public boolean isCanceled();
    }

}

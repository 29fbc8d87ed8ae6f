/*
 * Runs file downloads requested through intents as a started service and reports progress either
 * through broadcasts or through an ongoing notification. onStartCommand records a DownloadFile for
 * each URL in mDownloadTasks and starts a DownloadTask for it. The task's doInBackground calls
 * HttpDownloader.downloadFile, and its onPostExecute reports failures, deletes partial files and
 * stops the service. The map is shared between the main thread and the task threads and is locked
 * around puts, the lookup in doInBackground and the final scan. Cancelling only flips an entry's
 * state, which the transfer loop checks between reads.
 */
package com.fennotec.pontexlife.module.service.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.core.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.setting.DownloadFile;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.MD5Util;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DownloadService extends Service {

    private static final String TAG = DownloadService.class.getSimpleName();

    public static final int DEFAULT_NOTIFY_ID = 303;
    private final static String AD_PIC_PATH = Constant.DIR_AD_PHOTO_PATH  + "welcome.jpg";


    private HashMap<String, DownloadFile> mDownloadTasks = new HashMap<String, DownloadFile>();
    private volatile String mNotifyUrl;
    /**
     * Handles both start and cancel requests, keyed by the download URL, and returns the base
     * class's value on every path, including the early exits. A null intent, which Android
     * delivers when it restarts a sticky service, is ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int i  = super.onStartCommand(intent, flags, startId);
        if(intent == null) return i;

        // All three directories must pass SystemUtils.checkDirExists before any request is
        // handled, a cancel included. If any check fails, a short toast is shown and the intent is
        // dropped.
        if(!SystemUtils.checkDirExists(Constant.DIR_UPDATE_PATH)){
            Toast.makeText(getApplicationContext(), "请检查SD卡是否插入", Toast.LENGTH_SHORT).show();
            return i;
        }

        if(!SystemUtils.checkDirExists(Constant.DIR_AD_PHOTO_PATH)){
            Toast.makeText(getApplicationContext(), "请检查SD卡是否插入", Toast.LENGTH_SHORT).show();
            return i;
        }

        if(!SystemUtils.checkDirExists(Constant.OPEN_VOICE_PATH)){
            Toast.makeText(getApplicationContext(), "请检查SD卡是否插入", Toast.LENGTH_SHORT).show();
            return i;
        }

        // A missing action code counts as a start, so an intent carrying only a URL starts a
        // download.
        final int actionCode = intent.getIntExtra(HttpDownloader.KEY_ACTION_CODE, HttpDownloader.START_TASK_CODE);
        String key = intent.getStringExtra(HttpDownloader.KEY_DOWNLOAD_URL);
        if(actionCode == HttpDownloader.START_TASK_CODE) {
            final String filePathName = intent.getStringExtra(HttpDownloader.KEY_DOWNLOAD_NAME);
            int mode = intent.getIntExtra(HttpDownloader.KEY_DOWNLOAD_MODE, HttpDownloader.COMMON_MODE);
            int type = intent.getIntExtra(HttpDownloader.KEY_DOWNLOAD_FILE_TYPE,0);
            // Only an entry still in DOWNLOADING counts as a duplicate. An entry that finished,
            // failed, was cancelled or is queued but not yet started is replaced by a fresh
            // DownloadFile under the same URL.
            DownloadFile task = mDownloadTasks.get(key);
            if(null != task && task.getState() == HttpDownloader.DOWNLOADING) {
                Intent downloadIntent = new Intent(HttpDownloader.AUTHORITY_ACTION_CODE );
                downloadIntent.putExtra(HttpDownloader.KEY_DOWNLOAD_URL, key);
                downloadIntent.putExtra(HttpDownloader.KEY_DOWNLOAD_STATE, HttpDownloader.DOWNLOAD_REPEAT);
                sendBroadcast(downloadIntent);
                LogUtils.d(TAG, "repeat download");

            } else {
                task = new DownloadFile();
                task.setFileName(filePathName);
                task.setState(HttpDownloader.DOWNLOAD_NOT_START);
                task.setFileType(type);
                synchronized (mDownloadTasks) {
                    mDownloadTasks.put(key, task);
                }
                // In notify mode the URL is also kept in mNotifyUrl so that the notification's
                // cancel button can target it. With several notify-mode downloads only the latest
                // URL is kept. A missing notify id falls back to 303.
                if(mode == HttpDownloader.NOTIFY_MODE) {
                    final int notifyId = intent.getIntExtra(HttpDownloader.KEY_NOTIFY_ID, DEFAULT_NOTIFY_ID);
                    mNotifyUrl = key;
                    // execute() uses AsyncTask's default serial executor, so downloads started
                    // here run one after another, not in parallel.
                    new DownloadTask(notifyId, mode, key).execute();

                } else {
                    new DownloadTask(mode, key).execute();
                }
            }


        } else if(actionCode == HttpDownloader.CANCEL_TASK_CODE) {
            // A cancel for an unknown URL is ignored. For a known one, the state change is picked
            // up by isCanceled in the running transfer loop.
            DownloadFile downloadFile = mDownloadTasks.get(key);
            if(downloadFile != null) {
                downloadFile.setState(HttpDownloader.DOWNLOAD_CANCEL);
            }
        }


        return i;
    }

    /**
     * Binding is not supported, so clients reach the service only through startService intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Posts the percent to the handler so that the "action.updateUI" broadcast is sent from the
     * main thread, where the handler was created along with the service.
     */
    private void sendHandler(int percent){

        Message message = new Message();
        message.what = 1;
        message.arg1 = percent;
        handler.sendMessage(message);

    }

    /**
     * Message code 1 is the only one handled; any other code is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 1:
                    Intent it = new Intent();
                    it.setAction("action.updateUI");
                    it.putExtra("progress",msg.arg1);
                    sendBroadcast(it);
                    break;
            }

        }
    };

    /**
     * Runs one download off the main thread. The Integer result is 0 when no entry in
     * mDownloadTasks is still DOWNLOADING and 1 otherwise, and onPostExecute stops the service
     * only on 0.
     */
    private class DownloadTask extends AsyncTask<Void, Integer, Integer> {

        private int notifyId;
        private int mode;
        private String urlString;
        /**
         * Starts at 0, so the first onUpdate is always forwarded; after that, at most one update
         * per second gets through.
         */
        private long lastTimeMills;
        /**
         * Set on the background thread and read in onPostExecute, which AsyncTask runs after
         * doInBackground returns.
         */
        private boolean installRejected;

        public DownloadTask(int mode, String urlString) {
            this.mode = mode;
            this.urlString = urlString;
        }

        public DownloadTask(int notifyId, int mode, String urlString) {
            this.notifyId = notifyId;
            this.mode = mode;
            this.urlString = urlString;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            LogUtils.d(TAG, "download url: " + urlString);
            final DownloadFile downloadFile;
            synchronized (mDownloadTasks) {
                // The entry is expected to be present because onStartCommand puts it into the map
                // before calling execute().
                downloadFile = mDownloadTasks.get(urlString);
            }
            // Marking the entry DOWNLOADING here is what makes a second start for the same URL
            // count as a repeat.
            downloadFile.setState(HttpDownloader.DOWNLOADING);
            int fileType = downloadFile.getFileType();
            final int state = HttpDownloader.downloadFile(urlString, downloadFile.getFileName(),
                    new HttpDownloader.NotifyFilePercentListener() {

                        public boolean isCanceled() {
                            return downloadFile.getState() == HttpDownloader.DOWNLOAD_CANCEL;
                        }

                        @Override
                        public void onUpdate(int percent) {
                            // Updates within 1000 ms of the last forwarded one are dropped. For
                            // example, if updates arrive at T, T+400 and T+1100 ms, the one at
                            // T+400 is skipped. Because the final 100 can be dropped too, the
                            // success path below reports 100 explicitly.
                            if (System.currentTimeMillis() - lastTimeMills > 1000) {
                                lastTimeMills = System.currentTimeMillis();
                                if (mode == HttpDownloader.NOTIFY_MODE) {
                                    showNotifyView(percent, notifyId);

                                    // Notify mode reports each forwarded percent twice: on the
                                    // notification and through the "action.updateUI" broadcast.
                                    sendHandler(percent);
                                } else {
                                    Intent downloadIntent = new Intent(HttpDownloader.AUTHORITY_ACTION_CODE );
                                    downloadIntent.putExtra(HttpDownloader.KEY_PERCENT, percent);
                                    downloadIntent.putExtra(HttpDownloader.KEY_DOWNLOAD_URL, urlString);
                                    downloadIntent.putExtra(HttpDownloader.KEY_DOWNLOAD_STATE,
                                            HttpDownloader.DOWNLOADING);
                                    sendBroadcast(downloadIntent);

                                }
                            }
                        }
                    });
            LogUtils.d(TAG, "download state: " + state);
            // The returned code overwrites DOWNLOADING, or a DOWNLOAD_CANCEL set by a cancel
            // request, so later lookups and the scan below see the final state.
            downloadFile.setState(state);
            if (mode == HttpDownloader.NOTIFY_MODE) {

                if (state == HttpDownloader.DOWNLOAD_SUCCESS) {

                    // The notification is drawn at 100 and then removed straight away by
                    // cancel(notifyId).
                    showNotifyView(100, notifyId);
                    sendHandler(100);
                    publishProgress(100);

                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.cancel(notifyId);
                    // Reading the file's MD5 can throw IOException, in which case nothing is
                    // installed and installRejected stays false, so no toast follows. Any file
                    // type other than APK in notify mode also sets installRejected.
                    try {
                        // only an APK whose MD5 matches the stored signature gets installed
                        if (fileType == HttpDownloader.TYPE_APK
                                && NDSharedPref.getMD5Sgin().equals(MD5Util.getFileMD5String(new File(downloadFile.getFileName())))) {
                            SystemUtils.installAPK(downloadFile.getFileName());
                        } else {
                            installRejected = true;
                        }
                    } catch (IOException e) {
                        if(LogUtils.isDebug) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // In common mode the final state, DOWNLOAD_FAILED or DOWNLOAD_CANCEL included, is
                // broadcast with the URL so receivers can match it to their request.
                Intent downloadIntent = new Intent(HttpDownloader.AUTHORITY_ACTION_CODE);
                downloadIntent.putExtra(HttpDownloader.KEY_DOWNLOAD_URL, urlString);
                downloadIntent.putExtra(HttpDownloader.KEY_DOWNLOAD_STATE, state);
                sendBroadcast(downloadIntent);
            }
            // This task's own entry no longer reads DOWNLOADING after the update above, so only
            // other tasks can keep the service running.
            boolean isAllFinished = true;
            synchronized (mDownloadTasks) {
                for(Map.Entry<String, DownloadFile> entry: mDownloadTasks.entrySet()) {
                    if(entry.getValue() != null && entry.getValue().getState() == HttpDownloader.DOWNLOADING) {
                        isAllFinished = false;
                        break;
                    }
                }
            }
            return isAllFinished ? 0 : 1;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // Runs on the main thread, which is why the toasts are shown here and not in
            // doInBackground.
            if(installRejected) {
                Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
            final DownloadFile downloadFile = mDownloadTasks.get(urlString);
            // In notify mode, a failure and a missing file size get separate toasts. Common mode
            // leaves reporting to the receivers of the broadcast sent above.
            if(mode == HttpDownloader.NOTIFY_MODE) {
                if(downloadFile.getState() == HttpDownloader.DOWNLOAD_FAILED) {
                    Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
                } else if(downloadFile.getState() == HttpDownloader.CANNOT_GET_FILE_SIZE) {
                    Toast.makeText(getApplicationContext(), "无法下载", Toast.LENGTH_SHORT).show();
                }
            }
            // Partial files from failures and cancels are deleted. CANNOT_GET_FILE_SIZE needs no
            // cleanup because downloadFile returns it before opening the output file.
            if(downloadFile.getState() == HttpDownloader.DOWNLOAD_FAILED
                    || downloadFile.getState() == HttpDownloader.DOWNLOAD_CANCEL) {
                deleteDownloadFile(downloadFile.getFileName());
            }
            if(integer == 0) {
                stopSelf();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

    }

    /**
     * A missing file is skipped, and the result of delete() is ignored.
     */
    private void deleteDownloadFile(String path) {
        File file = new File(path);
        if(file.exists()) {
            file.delete();
        }
    }

    /**
     * Rebuilds and reposts the whole notification on every call. Posting with the same notifyId
     * replaces the previous notification instead of adding another.
     */
    private void showNotifyView(int percent, int notifyId) {
        Intent cancelIntent = new Intent(this, DownloadService.class);
        cancelIntent.putExtra(HttpDownloader.KEY_ACTION_CODE, HttpDownloader.CANCEL_TASK_CODE);
        cancelIntent.putExtra(HttpDownloader.KEY_DOWNLOAD_URL, mNotifyUrl);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras, so the cancel button always carries the current mNotifyUrl.
        PendingIntent cancelPendingIntent = PendingIntent.getService(this, 0, cancelIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        //更新动作
        Intent updateIntent = new Intent();
        PendingIntent updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.update_notify_view);
        remoteViews.setProgressBar(R.id.download_progress, 100, percent, false);
        // The string resource is formatted with the percent plus a sign, so 42 becomes "42%".
        remoteViews.setTextViewText(R.id.percent_txt, String.format(getString(R.string.download_new_apk), percent+"%"));
        remoteViews.setOnClickPendingIntent(R.id.cancel_btn, cancelPendingIntent);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        // setOngoing keeps the user from swiping the notification away; on success the service
        // removes it with cancel.
        builder.setSmallIcon(R.drawable.huish)
                .setTicker(getResources().getString(R.string.start_download))
                .setOngoing(true)
                .setContentIntent(updatePendingIntent);
        Notification notification = builder.build();
        // The custom layout is set directly on the built Notification, replacing the builder's
        // default content view.
        notification.contentView = remoteViews;
        manager.notify(notifyId, notification);
    }


}

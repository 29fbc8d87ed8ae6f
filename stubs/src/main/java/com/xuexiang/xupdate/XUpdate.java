// Stand-in for XUpdate (com.xuexiang.xupdate), not served: a version check through the app's own request and parser;
// a new version is offered in a dialog ("更新", and "忽略" when it may be skipped), downloaded through the app's
// request and handed to the system installer.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.HashMap;

public final class XUpdate {
    private XUpdate() {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String url;
        private IUpdateParser parser;
        private IUpdateHttpService httpService;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updateHttpService(IUpdateHttpService httpService) {
            this.httpService = httpService;
            return this;
        }

        public void update() {
            httpService.asyncPost(url, new HashMap<String, Object>(), new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        final UpdateEntity entity = parser.parseJson(result);
                        main.post(() -> offer(entity));
                    } catch (Exception e) {
                        onError(e);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    main.post(() -> Toast.makeText(context, "查询版本失败", Toast.LENGTH_SHORT).show());
                }
            });
        }

        private void offer(final UpdateEntity entity) {
            if (entity == null || !entity.isHasUpdate()
                    || (entity.isIgnorable() && UpdateUtils.isIgnoreVersion(context, entity.getVersionName()))) {
                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                return;
            }
            // A plain system dialog stands in for the update prompt that XUpdate draws itself.
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + entity.getVersionName())
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("更新", (d, w) -> download(entity));
            if (entity.isIgnorable()) {
                dialog.setNegativeButton("忽略", (d, w) -> UpdateUtils.saveIgnoreVersion(context, entity.getVersionName()));
            }
            dialog.show();
        }

        private void download(UpdateEntity entity) {
            File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "xupdate");
            httpService.download(entity.getDownloadUrl(), dir.getPath(), entity.getVersionName() + ".apk",
                    new IUpdateHttpService.DownloadCallback() {
                        @Override
                        public void onStart() {
                        }

                        // Progress is dropped, so nothing shows while downloading; XUpdate itself
                        // shows the download's progress.
                        @Override
                        public void onProgress(float progress, long total) {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The file goes to the installer without an MD5 check, which XUpdate
                            // makes before installing.
                            if (file == null || !file.exists()) return;
                            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".utilcode.fileprovider", file);
                            context.startActivity(new Intent(Intent.ACTION_VIEW)
                                    .setDataAndType(uri, "application/vnd.android.package-archive")
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}

/*
 * Uploads one local file per call through a shared OkHttp client, either as the multipart form
 * field "file" or as the raw body with the name in the query. Each call stays in queue until
 * OkHttp reports back, so clearQueue can cancel it. Both outcomes are parsed on OkHttp's thread
 * and passed to the observer on the main thread. setFormMulti changes the mode for every later
 * upload on the shared instance.
 */
package com.brirador.common.network.upload;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传：把本地文件 POST 到上传地址（表单或原始内容），
 * 解析返回的 {NWRespCode, NWErrMsg, Record:[...]}，结果回到主线程
 */
public class UploadManager {

    /**
     * volatile, so double-checked locking in getInstance cannot see a half-built instance.
     */
    private static volatile UploadManager mInstance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Call> queue = new ArrayList<>();
    /**
     * Shared by all users of the instance, so a change affects every later upload.
     */
    private boolean formMulti = true;

    public static UploadManager getInstance() {
        if (mInstance == null) {
            synchronized (UploadManager.class) {
                if (mInstance == null) {
                    mInstance = new UploadManager();
                }
            }
        }
        return mInstance;
    }

    public UploadManager setFormMulti(boolean formMulti) {
        this.formMulti = formMulti;
        return this;
    }

    /**
     * 取消尚未完成的上传
     */
    public synchronized UploadManager clearQueue() {
        // Holds the lock, so uploads cannot add or remove calls while the list is walked.
        for (Call call : queue) call.cancel();
        queue.clear();
        return this;
    }

    public <T> void upload(String url, String filePath, UploadObserver<T> observer) {
        File file = new File(filePath);
        // The file is sent as application/octet-stream in both modes.
        RequestBody content = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        RequestBody body = formMulti
                ? new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), content).build()
                : content;
        // Raw mode adds the name to the query: "u?a=1" with file "x.jpg" gives
        // "u?a=1&FileName=x.jpg", and "u" gives "u?FileName=x.jpg".
        String target = formMulti ? url : url + (url.contains("?") ? "&" : "?") + "FileName=" + file.getName();
        Call call = client.newCall(new Request.Builder().url(target).post(body).build());
        synchronized (this) {
            // Added under the lock before enqueue, so the call is in queue before any callback can
            // remove it.
            queue.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Removed first, so clearQueue no longer cancels a finished call.
                done(call);
                mainHandler.post(() -> observer.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                done(call);
                try {
                    // The body is read whole as text; a body that is not JSON throws and is
                    // reported by the catch.
                    JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
                    // Success needs an HTTP 2xx and an NWRespCode of "0000"; a missing NWRespCode
                    // throws a NullPointerException that the catch reports.
                    if (!response.isSuccessful() || json == null || !"0000".equals(json.get("NWRespCode").getAsString())) {
                        // NWErrMsg is used when present, else a generic message.
                        String msg = json != null && json.has("NWErrMsg") ? json.get("NWErrMsg").getAsString() : "上传失败";
                        mainHandler.post(() -> observer.onFailure(new IOException(msg)));
                        return;
                    }
                    // Record becomes a list of the observer's item type: getItemType returning
                    // Foo.class gives a List<Foo>.
                    List<T> list = new Gson().fromJson(json.get("Record"),
                            TypeToken.getParameterized(List.class, observer.getItemType()).getType());
                    long length = file.length();
                    mainHandler.post(() -> {
                        // A single onProgress call, given the file length twice, comes right
                        // before onSuccess; nothing reports progress while the body is sent.
                        observer.onProgress(length, length, 1, 0, true);
                        observer.onSuccess(list);
                    });
                } catch (Exception e) {
                    // Any parse error reaches observer.onFailure on the main thread.
                    mainHandler.post(() -> observer.onFailure(e));
                }
            }
        });
    }

    private synchronized void done(Call call) {
        // Synchronized like clearQueue, because OkHttp runs these callbacks on its own threads.
        queue.remove(call);
    }
}

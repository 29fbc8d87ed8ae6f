package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.model.login.ReDivce;
import com.fennotec.pontexlife.model.login.ReturnVodeToken;
import com.fennotec.pontexlife.module.service.open.OkeyOpneService;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.torsano.core.TalleNoSDK;
import com.torsano.core.callback.RequestCallback;
import com.torsano.core.callback.Result;

import java.util.concurrent.Executors;

/**
 * The door access's set-up after logging in: the user's door keys (kept for one-key opening),
 * the video door's authorisation, and the door platform's log-in of the face entry.
 */
public class AsyBaseOpenUtils {

    /** How many times beginLogin has tried since the caller reset it. */
    public static int size = 0;

    /** The steps of beginLogin. */
    public interface initListener {
        void start();

        void Success();

        void end();
    }

    /** Fetches the user's door keys and keeps them (NDSharedPref.getOkeyOpen reads them). */
    public static void initOpen(Context context) {
        new AsyncTask<Void, Void, ReDivce>() {
            @Override
            protected ReDivce doInBackground(Void... voids) {
                return OkeyOpneService.getDivce();
            }

            @Override
            protected void onPostExecute(ReDivce result) {
                if (SystemUtils.validateData2(result)) {
                    NDSharedPref.saveOkeyOpen(new Gson().toJson(result));
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /** Fetches the video door's authorisation for the house and keeps its token. */
    public static void getOPenRescve(Context context) {
        new AsyncTask<Void, Void, ReturnVodeToken>() {
            @Override
            protected ReturnVodeToken doInBackground(Void... voids) {
                return OkeyOpneService.VodeToken();
            }

            @Override
            protected void onPostExecute(ReturnVodeToken result) {
                if (SystemUtils.validateData2(result) && result.getData() != null) {
                    NDSharedPref.saveVodeToken(result.getData());
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Logs in to the door platform before the face entry: the door SDK (its app key and security key are the settings
     * torsano.app.key and torsano.security.key, as its host is torsano.api.host) takes the user's phone number and
     * loads the user's doors and houses; tells the listener when it starts, succeeds or ends without it.
     */
    public static void beginLogin(Context context, final initListener listener) {
        size++;
        listener.start();
        TalleNoSDK sdk = TalleNoSDK.getInstance(context);
        sdk.init(System.getProperty("torsano.app.key"), System.getProperty("torsano.security.key"), Integer.parseInt(Constant.CHANNEL));
        sdk.refreshInfo(NDSharedPref.getPhonenum(), new RequestCallback<String>() {
            @Override
            public void onResult(Result<String> result) {
                if (result.isSuccess()) {
                    listener.Success();
                } else {
                    NDToast.showToast("门禁平台登录失败，请重试");
                    listener.end();
                }
            }
        });
    }
}

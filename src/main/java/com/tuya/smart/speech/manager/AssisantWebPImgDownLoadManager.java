/*
 * Downloads the assistant's idle and listening animations as WebP images, stores their URLs in
 * secure preferences once both have loaded, and serves URIs for them with bundled drawables as the
 * fallback. initConfigImgTheme picks the two URLs for the configured theme from the server list.
 * It loads them one after the other through a hidden SimpleDraweeView so Fresco fetches them. The
 * getters read the stored URLs back and also overwrite the in-memory path fields that the load
 * callbacks consult.
 */
package com.tuya.smart.speech.manager;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.bean.SpeechAssistantImageBean;
import com.tuya.smart.tuyapackconfig.PackConfig;

import java.util.ArrayList;

/**
 * @description :语音助手 WebP 图片加载与缓存
 */
public class AssisantWebPImgDownLoadManager {
    /**
     * Joined with the theme number to form image keys; for example, theme 3 gives status_default_3
     * and status_pickup_3.
     */
    private static final String KEY_IMAGE_PREFIX_DEFAULT = "status_default_";
    private static final String KEY_IMAGE_PREFIX_PICKUP = "status_pickup_";
    /**
     * Preference keys under which the last fully loaded default and pickup URLs are stored.
     */
    public static final String KEY_LOCAL_PATCH_ASSISANT_WEBPURL_THEME_DEAULT = "tuya_smart_assistant_status_default";
    private static final String KEY_LOCAL_PATCH_KEY_ASSISANT_WEBPURL_THEME_PICKUP = "uya_smart_assistant_status_pickup";
    private static final String KEY_PACKCONFIG_THEME = "smart_housekeeper_speech_style";
    private static final String TAG = "AssisantWebPImgDownLoadManager";


    private volatile static AssisantWebPImgDownLoadManager mInstance = null;
    private String mAssisantDefaultWebpPath;
    private String mAssisantPickUpWebpPath;

    private AbstractDraweeController defaultController;
    private AbstractDraweeController pickUpController;
    private boolean isSuccessLoadImg;

    /**
     * Locks on the class on every call, not only on first creation, so callers on any thread get
     * the same instance.
     */
    public static AssisantWebPImgDownLoadManager getInstance() {
        synchronized (AssisantWebPImgDownLoadManager.class) {
            if (mInstance == null) {
                mInstance = new AssisantWebPImgDownLoadManager();
            }
            return mInstance;
        }
    }

    private AssisantWebPImgDownLoadManager() {

    }

    public void initConfigImgTheme(ViewGroup view, ArrayList<SpeechAssistantImageBean> datas) {

        LogUtil.d(TAG, "update:");
        // The drawee is added invisible only to drive the downloads; every outcome path removes it
        // again.
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(view.getContext());
        view.addView(simpleDraweeView);
        simpleDraweeView.setVisibility(View.INVISIBLE);

        // The theme comes from the pack config and defaults to "3" when unset.
        String chatTheme = PackConfig.getString(KEY_PACKCONFIG_THEME, "3");
        LogUtil.d(TAG, "update:" + chatTheme);
        if (!TextUtils.isEmpty(chatTheme)) {
            String assistantDefaultWebpPath = getImageUrlFromList(KEY_IMAGE_PREFIX_DEFAULT + chatTheme,datas);
           String assistantPickUpWebpPath = getImageUrlFromList(KEY_IMAGE_PREFIX_PICKUP + chatTheme,datas);

            // When both URLs match the stored ones, they were loaded before, so the helper view is
            // dropped and nothing is fetched.
            if (assistantDefaultWebpPath.equals(TYSecurityPreferenceGlobalUtil.getString(KEY_LOCAL_PATCH_ASSISANT_WEBPURL_THEME_DEAULT)) &&
                    assistantPickUpWebpPath.equals(TYSecurityPreferenceGlobalUtil.getString(KEY_LOCAL_PATCH_KEY_ASSISANT_WEBPURL_THEME_PICKUP))) {
                view.removeView(simpleDraweeView);
                return;
            }


            LogUtil.d(TAG, "mAssisantDefaultWebpPath:" + assistantDefaultWebpPath);
            LogUtil.d(TAG, "mAssisantPickUpWebpPath:" + assistantPickUpWebpPath);
            Uri dafaultUri = Uri.parse(assistantDefaultWebpPath);
            Uri pickUpUri = Uri.parse(assistantPickUpWebpPath);

            // The default image loads first. On success its URL is kept and the same view switches
            // to the pickup controller, which chains the second download. On failure the chain
            // stops and the view is removed, so no URLs are stored.
            defaultController = Fresco
                    .newDraweeControllerBuilder()
                    .setUri(dafaultUri)
                    .setImageOriginListener(new ImageOriginListener() {


                        @Override
                        public void onImageLoaded(String requestId, int imageOrigin, boolean successful, String extraInfo) {
                            LogUtil.d(TAG, "onImageLoaded 1:" + requestId + "," + successful);
                            if (successful) {
                                mAssisantDefaultWebpPath = assistantDefaultWebpPath;
                                if (pickUpController != null) {
                                    simpleDraweeView.setController(pickUpController);
                                    pickUpController.onAttach();
                                }

                            } else {
                                // Removal is posted to the view's queue instead of being done
                                // inside the image callback.
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.removeView(simpleDraweeView);
                                    }
                                });
                            }

                        }
                    })
                    .setAutoPlayAnimations(true)
                    .build();


            // Built before the default controller is attached, so the default callback finds this
            // field set. Its callback stores both URLs only when this load succeeded and a default
            // path is present. It removes the helper view whatever the outcome.
            pickUpController = Fresco
                    .newDraweeControllerBuilder()
                    .setUri(pickUpUri)
                    .setAutoPlayAnimations(true)
                    .setImageOriginListener(new ImageOriginListener() {


                        @Override
                        public void onImageLoaded(String requestId, int imageOrigin, boolean successful, String extraInfo) {
                            LogUtil.d(TAG, "onImageLoaded 2:" + requestId + "," + successful);
                            if (successful) {
                                mAssisantPickUpWebpPath = assistantPickUpWebpPath;
                            }
                            // Nothing here sets isSuccessLoadImg back to false, so once true it
                            // stays true for the singleton's lifetime.
                            if (!TextUtils.isEmpty(mAssisantDefaultWebpPath) && successful) {
                                isSuccessLoadImg = true;
                            }
                            if (isSuccessLoadImg && successful) {
                                TYSecurityPreferenceGlobalUtil.set(KEY_LOCAL_PATCH_ASSISANT_WEBPURL_THEME_DEAULT, mAssisantDefaultWebpPath);
                                TYSecurityPreferenceGlobalUtil.set(KEY_LOCAL_PATCH_KEY_ASSISANT_WEBPURL_THEME_PICKUP, mAssisantPickUpWebpPath);
                            }
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.removeView(simpleDraweeView);
                                }
                            });

                        }
                    })
                    .build();

            simpleDraweeView.setController(defaultController);
            defaultController.onAttach();
        }
    }

    /**
     * Returns the URL of the last bean whose key contains the wanted key, or an empty string if
     * none does. Matching is by substring, so status_default_3 also matches a key like
     * status_default_31; if both are present, the later one in the list wins.
     */
    private String getImageUrlFromList(String assistantDefaultWebpPath, ArrayList<SpeechAssistantImageBean> datas) {

        String addressImageUrl = "";
        for(SpeechAssistantImageBean bean:datas){
            if(bean.getKey().contains(assistantDefaultWebpPath)){
                addressImageUrl = bean.getUrl();
            }
        }

        return addressImageUrl;
    }

    /**
     * Returns the stored default URL, or a res: URI to the bundled ic_speech_start drawable when
     * the stored value is empty. It also replaces mAssisantDefaultWebpPath with the stored value,
     * which the pickup callback reads when deciding whether to save.
     */
    public Uri getAssisantDefaultWebpPathUri() {

        mAssisantDefaultWebpPath = TYSecurityPreferenceGlobalUtil.getString(KEY_LOCAL_PATCH_ASSISANT_WEBPURL_THEME_DEAULT);
        if (!TextUtils.isEmpty(mAssisantDefaultWebpPath)) {
            LogUtil.d(TAG, "getAssisantDefaultWebpPathUri:"+mAssisantDefaultWebpPath);
            return Uri.parse(mAssisantDefaultWebpPath);
        } else {
            LogUtil.d(TAG, "getAssisantDefaultWebpPathUri:local");
            return new Uri.Builder()
                    .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                    .path(String.valueOf(R.drawable.ic_speech_start))
                    .build();
        }
    }

    /**
     * Works like the default getter but for the pickup image, falling back to ic_speech_loading.
     */
    public Uri getAssisantPickUpWebpPathUri() {
        mAssisantPickUpWebpPath = TYSecurityPreferenceGlobalUtil.getString(KEY_LOCAL_PATCH_KEY_ASSISANT_WEBPURL_THEME_PICKUP);
        if (!TextUtils.isEmpty(mAssisantPickUpWebpPath)) {
            LogUtil.d(TAG, "getAssisantPickUpWebpPathUri:"+mAssisantPickUpWebpPath);
            return Uri.parse(mAssisantPickUpWebpPath);
        } else {
            LogUtil.d(TAG, "getAssisantPickUpWebpPathUri:local");
            return new Uri.Builder()
                    .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                    .path(String.valueOf(R.drawable.ic_speech_loading))
                    .build();

        }
    }

    /**
     * True once a pickup load has succeeded while a default path was known in this process.
     */
    public boolean isSuccessLoadImg() {
        return isSuccessLoadImg;
    }
}

/*
 * Model layer for the voice assistant. It calls AssisantBussiness and passes each outcome to the
 * inherited resultSuccess, tagged with a numeric code; failures go through resultSuccess too, only
 * under a different code. The language config decides which backend route a command takes.
 * Semantic replies are flattened into a SemanticsResultBean that carries either single-device info
 * or a question-answer card. onDestroy releases the business object.
 */
package com.tuya.smart.speech.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.speech.api.bean.MessageBean;
import com.tuya.smart.speech.bean.ChatPraiseBean;
import com.tuya.smart.speech.bean.RrepSemanticsResultBean;
import com.tuya.smart.speech.bean.SemanticsResultBean;
import com.tuya.smart.speech.bean.SpeechAssistantImageBean;
import com.tuya.smart.speech.business.AssisantBussiness;
import com.tuya.smart.speech.utils.SpeechUtils;

import java.util.ArrayList;

/**
 * AssisantModel
 *
 * @description 智能语音助理的 model 层
 */

public class AssisantModel extends BaseModel {
    /**
     * One business instance, shared by all requests of this model.
     */
    private AssisantBussiness mAssisantBussiness;
    private static final String TAG = "AssisantModel";

    public AssisantModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
        mAssisantBussiness = new AssisantBussiness();
    }

    /**
     * Runs only under the Chinese config; otherwise nothing is requested or reported. A failure
     * reports an empty list under the same code 11001 as success, while a successful reply with a
     * null list reports nothing.
     */
    public void getQuickTextListData(String homeId) {
        if (SpeechUtils.isChineseConfig()) {
            mAssisantBussiness.getQuickTextList(homeId, new Business.ResultListener<ArrayList<String>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, ArrayList<String> strings, String s) {
                    LogUtil.d(TAG, "getQuickTextList:" + businessResponse.getErrorMsg());
                    resultSuccess(11001, new ArrayList<>());

                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, ArrayList<String> strings, String s) {
                    if (strings != null) {
                        LogUtil.d(TAG, "getQuickTextList onSuccess " + strings.size());
                        resultSuccess(11001, strings);
                    }

                }
            });
        }
    }

    /**
     * Failure reports an empty list and success reports the fetched list, both under 11008. A null
     * list on success is dropped without any report.
     */
    public void getAssistantImageUrl() {
        mAssisantBussiness.getAssistantImageUrl(new Business.ResultListener<ArrayList<SpeechAssistantImageBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<SpeechAssistantImageBean> strings, String s) {
                LogUtil.d(TAG, "getAssistantImageUrl  onFailure  :" + businessResponse.getErrorMsg());
                resultSuccess(11008, new ArrayList<>());

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<SpeechAssistantImageBean> strings, String s) {
                if (strings != null) {
                    LogUtil.d(TAG, "getAssistantImageUrl onSuccess " + strings.size());
                    resultSuccess(11008, strings);
                }


            }
        });
    }


    /**
     * Passes destruction on to the business object.
     */
    @Override
    public void onDestroy() {
        if (mAssisantBussiness != null) {
            mAssisantBussiness.onDestroy();
        }
    }

    /**
     * Sends the recognized utterance q for interpretation. Without network it reports 103 at once
     * with an empty message. The Chinese config uses the home-scoped command call and the English
     * config the abroad call; with neither config it also reports 103. Both success paths report
     * 11003 with the filled bean.
     */
    public void requestSemanticsResultExecute(final String q, String sessionId) {

        if (!NetworkUtil.networkAvailable(mContext)) {
            resultSuccess(103, new SemanticsResultBean(q, ""));
            return;
        }
        if (mAssisantBussiness != null) {
            if (SpeechUtils.isChineseConfig()) {
                mAssisantBussiness.executeChineseCommand(SpeechUtils.getCurrentGid(), q, sessionId,
                        new Business.ResultListener<RrepSemanticsResultBean>() {
                            @Override
                            public void onFailure(BusinessResponse businessResponse, RrepSemanticsResultBean result, String s) {

                                // A server error code of "103" maps to local code 103, the same as
                                // the offline case; every other error becomes 11002 with the
                                // server message.
                                String errorCoe = businessResponse.getErrorCode();
                                String errorMsg = businessResponse.getErrorMsg();
                                LogUtil.d(TAG, "requestSemanticsResultExecute:errorCoe " + errorCoe + "errorMsg[" + errorMsg + "]");
                                SemanticsResultBean resultBean = new SemanticsResultBean(q, errorMsg);
                                if ("103".equals(errorCoe)) {
                                    resultSuccess(103, resultBean);
                                } else {
                                    resultSuccess(11002, resultBean);
                                }

                            }

                            @Override
                            public void onSuccess(BusinessResponse businessResponse, RrepSemanticsResultBean result, String s) {
                                LogUtil.d(TAG, "requestSemanticsResultExecute : " + result.toString());
                                // The base bean holds the session id, message id, original text,
                                // the nlg value and the keep-session flag; type-specific fields
                                // are added below.
                                SemanticsResultBean semanticsResultBean = new SemanticsResultBean(result.getSessionId(), result.getMessageId(), q, result.getNlg(), result.getKeepSession());
                                // The type string decides which extra fields are copied; any other
                                // type keeps only the base fields.
                                if (result.getType().equals("smartHome")) {
                                    // Device fields are filled only when exactly one device comes
                                    // back. With zero or several devices (say, two matched lamps)
                                    // the reply carries only the base fields.
                                    if (result.getDevInfos() != null && result.getDevInfos().size() == 1) {
                                        RrepSemanticsResultBean.DeviceInfo deviceinfo = result.getDevInfos().get(0);
                                        semanticsResultBean.setDeviceId(deviceinfo.getId());
                                        semanticsResultBean.setDeviceName(deviceinfo.getName());
                                        semanticsResultBean.setDeviceRoomName(deviceinfo.getLocation());
                                        semanticsResultBean.setDeviceHomeName(deviceinfo.getHomeName());
                                        semanticsResultBean.setDeviceIcon(deviceinfo.getIcon());
                                    }

                                } else if (result.getType().equals("qa")) {
                                    // A qa reply copies the answer's title, content and link into
                                    // the bean.
                                    RrepSemanticsResultBean.QAInfo qaInfo = result.getQaInfo();
                                    semanticsResultBean.setQaInfoTitle(qaInfo.getTitle());
                                    semanticsResultBean.setQaInfoContent(qaInfo.getContent());
                                    semanticsResultBean.setQaInfoUrl(qaInfo.getUrl());

                                }
                                resultSuccess(11003,
                                        semanticsResultBean);
                            }
                        });
            } else if (SpeechUtils.isEnglishConfig()){
                mAssisantBussiness.executeAbaordCommand(q, sessionId, new Business.ResultListener<RrepSemanticsResultBean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, RrepSemanticsResultBean result, String s) {
                        if(result!=null){
                            LogUtil.d(TAG, "requestSemanticsResultExecute: "+result.toString());
                        }else{
                            LogUtil.d(TAG, "requestSemanticsResultExecute == null");
                        }

                        SemanticsResultBean resultBean = new SemanticsResultBean(q, businessResponse.getErrorMsg());
                        resultSuccess(11002, resultBean);
                        LogUtil.d(TAG, "requestSemanticsResultExecute:error" + businessResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, RrepSemanticsResultBean result, String s) {

                        // Same mapping as the Chinese success path: a single device fills the
                        // device fields, and qa fills the answer fields.
                        SemanticsResultBean semanticsResultBean = new SemanticsResultBean(result.getSessionId(), result.getMessageId(),q,result.getNlg(), result.getKeepSession());
                        if(result.getType().equals("smartHome")){
                            if (result.getDevInfos() != null && result.getDevInfos().size() == 1) {
                                RrepSemanticsResultBean.DeviceInfo deviceinfo = result.getDevInfos().get(0);
                                semanticsResultBean.setDeviceId(deviceinfo.getId());
                                semanticsResultBean.setDeviceName(deviceinfo.getName());
                                semanticsResultBean.setDeviceRoomName(deviceinfo.getLocation());
                                semanticsResultBean.setDeviceHomeName(deviceinfo.getHomeName());
                                semanticsResultBean.setDeviceIcon(deviceinfo.getIcon());
                            }

                        }else if (result.getType().equals("qa")) {
                            RrepSemanticsResultBean.QAInfo qaInfo = result.getQaInfo();
                            semanticsResultBean.setQaInfoTitle(qaInfo.getTitle());
                            semanticsResultBean.setQaInfoContent(qaInfo.getContent());
                            semanticsResultBean.setQaInfoUrl(qaInfo.getUrl());

                        }
                        resultSuccess(11003,semanticsResultBean);
                        LogUtil.d(TAG, "requestSemanticsResultExecute: "+semanticsResultBean.toString());
                    }
                });

            }else {
                // Neither the Chinese nor the English config is active, so this is reported like
                // the offline case.
                resultSuccess(103, new SemanticsResultBean(q, ""));
            }

        }
    }


    /**
     * Reports like or dislike for message msgId. hasFeedback picks the code pair: failure gives
     * 11006 or 11004 and success gives 11007 or 11005, the first of each when hasFeedback is true.
     * Either way the reported ChatPraiseBean holds the requested msgId and isLike, not the
     * server's Boolean.
     */
    public void sendFeedBack(final boolean isLike, final String msgId, final boolean hasFeedback) {
        if (mAssisantBussiness != null) {
            mAssisantBussiness.sendFeedback(isLike, msgId, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean result, String s) {
                    LogUtil.d(TAG, "sendFeedback onFailure: " + businessResponse.getErrorMsg());
                    int code = hasFeedback ? 11006
                            : 11004;
                    resultSuccess(code, new ChatPraiseBean(msgId, isLike));
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean result, String s) {
                    LogUtil.d(TAG, "sendFeedback onSuccess: " + result);
                    int code = hasFeedback ? 11007
                            : 11005;
                    resultSuccess(code, new ChatPraiseBean(msgId, isLike));
                }
            });
        }
    }

    private MessageBean getServerResponse(String grandchildrenStr, String code) {
        MessageBean b = new MessageBean();
        b.setText(grandchildrenStr);
        b.setCode(code);
        b.setMode(2);
        return b;
    }
}

/*
 * Renders a speech-assistant conversation as a RecyclerView list, showing either every recognized
 * result or only the latest one. Results arrive through setData or addData, which append to a full
 * history list and replace a one-element "current" list; setShowAlldata switches which list
 * getItemCount and onBindViewHolder read from. Each bind picks one of four layouts (no result,
 * device, QA link, QA text) from the result type and then adds a thumbs-up/down feedback row.
 * Feedback choices are written back into the bean and sent through the presenter. Device taps open
 * a device panel through a panel-caller service.
 */
package com.tuya.smart.speech.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.bean.SemanticsResultBean;
import com.tuya.smart.speech.presenter.ISpeechPresenter;
import com.tuya.smart.speech.utils.SpeechStatUtils;
import com.tuya.smart.speech.utils.SpeechUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Main adapter for all type message
 *
 */
public class AssisantMsgAdapter extends RecyclerView.Adapter<AssisantMsgAdapter.AssisantViewHolder> {
    private static final String TAG = "AssisantMsgAdapter";
    /**
     * Full history of results in arrival order; only read when isShowAllData is true.
     */
    private List<SemanticsResultBean> mSemanticsResultBeans = new ArrayList<>();
    /**
     * Holds at most one bean, the most recent result; this is what the collapsed view shows.
     */
    private List<SemanticsResultBean> mCurrentSemanticsResultBean = new ArrayList<>();
    private Context mContext;
    private ISpeechPresenter mAISpeechAssisantPresenter;
    /**
     * Defaults to false, so a new adapter shows only the latest result until setShowAlldata(true)
     * is called.
     */
    private boolean isShowAllData;

    /**
     * The presenter may be null; every use of it below is null-checked.
     */
    public AssisantMsgAdapter(Context context, ISpeechPresenter presenter) {
        mContext = context;
        mAISpeechAssisantPresenter = presenter;
    }

    /**
     * The list must be non-empty: its last element becomes the current result, so an empty list
     * makes list.get(-1) throw before any refresh.
     */
    public void setData(List<SemanticsResultBean> list) {
        mSemanticsResultBeans.addAll(list);
        mCurrentSemanticsResultBean.clear();
        mCurrentSemanticsResultBean.add(list.get(list.size() - 1));
        notifyDataSetChanged();
    }

    /**
     * Unlike setData, this appends a single bean and makes it both the newest history entry and
     * the sole current item.
     */
    public void addData(SemanticsResultBean bean) {
        mSemanticsResultBeans.add(bean);
        mCurrentSemanticsResultBean.clear();
        mCurrentSemanticsResultBean.add(bean);
        notifyDataSetChanged();
        LogUtil.d(TAG, "addData:" + bean.toString());
    }

    /**
     * A full refresh is needed because the item count changes between the history size and 0 or 1.
     */
    public void setShowAlldata(boolean isShowAllData) {
        this.isShowAllData = isShowAllData;
        notifyDataSetChanged();
    }

    public boolean isShowAllData() {
        return isShowAllData;
    }

    @Override
    public AssisantViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates the same layout; the bind methods choose which sections are visible,
        // so there is a single view type.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assisant_item_msg, viewGroup, false);
        LogUtil.d(TAG, "onCreateViewHolder:");
        return new AssisantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssisantViewHolder assisantViewHolder, int i) {
        SemanticsResultBean bean;
        // In collapsed mode getItemCount is at most 1, so position i is always 0 and the one
        // current bean is used.
        if (isShowAllData) {
            bean = mSemanticsResultBeans.get(i);
        } else {
            bean = mCurrentSemanticsResultBean.get(0);
        }
        LogUtil.d(TAG, "onBindViewHolder:" + bean.toString());
        // 0: no result, 1: device, 2: QA with url, 3: QA with text content
        switch (bean.getNlgResultType()) {
            case SemanticsResultBean.TYPE_NLG_RESULT_NONE:
                assisantViewHolder.updateNoResult(bean);
                break;
            case SemanticsResultBean.TYPE_NLG_RESULT_DEVICE:
                assisantViewHolder.updateDeviceResult(bean);
                break;
            case SemanticsResultBean.TYPE_NLG_RESULT_QAINFO_URL:
                assisantViewHolder.updateQAinfoUrlResult(bean);
                break;
            case SemanticsResultBean.TYPE_NLG_RESULT_QAINFO_CONTENT:
                assisantViewHolder.updateQAinfoContentResult(bean);
                break;
            // Unknown types fall back to the no-result layout, so a bean always produces a visible
            // row.
            default:
                assisantViewHolder.updateNoResult(bean);
        }
    }

    public int getAllDataSize() {
        return mSemanticsResultBeans.size();
    }

    @Override
    public int getItemCount() {
        // Before any data arrives both lists are empty, so the count is 0 in either mode.
        return isShowAllData ? mSemanticsResultBeans.size() : mCurrentSemanticsResultBean.size();
    }

    /**
     * Non-static inner class so its listeners can reach mContext, the presenter and
     * notifyDataSetChanged. Because holders are recycled, each update method sets the visibility
     * of every section again rather than relying on earlier state.
     */
    public class AssisantViewHolder extends RecyclerView.ViewHolder {

        private TextView mtvArstext;
        private TextView mTvNoresultNlg;
        private TextView mTvNlgText;
        private RelativeLayout mLayoutDevice;
        private TextView mTvDeviceName;
        private TextView mTvDeviceRoom;
        private SimpleDraweeView mImvDeviceIcon;
        private RelativeLayout mLayoutQainfo;
        private TextView mTvQAinfoTitle;
        private TextView mTvQAinfoDesc;
        private ImageView mImvQAMore;
        private LinearLayout mLayoutFeedBack;
        private RadioGroup mRadioGroup;
        private RadioButton mRbtnGood;
        private RadioButton mRbtnBad;
        /**
         * Expanded or collapsed state of the QA text description for this holder; reset on each
         * content bind so a recycled holder starts collapsed.
         */
        private boolean isSeeMoreOpened = false;

        public AssisantViewHolder(View view) {
            super(view);
            mtvArstext = (TextView) view.findViewById(R.id.tv_arstext);
            mTvNoresultNlg = (TextView) view.findViewById(R.id.tv_noresultnlg);
            mTvNlgText = (TextView) view.findViewById(R.id.tv_resultnlg);
            mLayoutDevice = (RelativeLayout) view.findViewById(R.id.layout_device);
            mTvDeviceName = (TextView) view.findViewById(R.id.tv_device_name);
            mTvDeviceRoom = (TextView) view.findViewById(R.id.tv_device_room);
            mImvDeviceIcon = (SimpleDraweeView) view.findViewById(R.id.imv_deviceicon);
            mLayoutQainfo = (RelativeLayout) view.findViewById(R.id.layout_qainfo);
            mTvQAinfoTitle = (TextView) view.findViewById(R.id.tv_qainfo_title);
            mTvQAinfoDesc = (TextView) view.findViewById(R.id.tv_qainfo_desc);
            mImvQAMore = (ImageView) view.findViewById(R.id.imv_more);
            mLayoutFeedBack = (LinearLayout) view.findViewById(R.id.layout_feedback);
            mRadioGroup = (RadioGroup) view.findViewById(R.id.rgroup_feedback);
            mRbtnGood = (RadioButton) view.findViewById(R.id.rbtn_feedback_good);
            mRbtnBad = (RadioButton) view.findViewById(R.id.rbtn_feedback_bad);

            // Every optional section starts hidden; the first bind makes the right ones visible.
            mTvNlgText.setVisibility(View.GONE);
            mTvNoresultNlg.setVisibility(View.GONE);
            mLayoutDevice.setVisibility(View.GONE);
            mLayoutQainfo.setVisibility(View.GONE);
            mLayoutFeedBack.setVisibility(View.GONE);
        }

        public void updateQAinfoUrlResult(SemanticsResultBean semanticsResultBean) {
            LogUtil.d(TAG, "updateQAinfoUrlResult");
            mTvNoresultNlg.setVisibility(View.GONE);
            mLayoutDevice.setVisibility(View.GONE);
            mLayoutFeedBack.setVisibility(View.GONE);
            mLayoutQainfo.setVisibility(View.VISIBLE);
            mTvNlgText.setVisibility(View.VISIBLE);
            // A one-line description plus a "more" icon with no click handler of its own: in this
            // layout the whole QA block is the tap target.
            mTvQAinfoDesc.setMaxLines(1);
            mImvQAMore.setImageResource(R.drawable.ic_assisant_result_qainfo_url_more);
            mImvQAMore.setOnClickListener(null);
            mtvArstext.setVisibility(View.VISIBLE);
            mtvArstext.setText(semanticsResultBean.getArsText());
            mTvNlgText.setText(semanticsResultBean.getNlgResultText());
            mTvQAinfoTitle.setText(semanticsResultBean.getQaInfoTitle());
            mTvQAinfoTitle.setMaxLines(2);
            mTvQAinfoDesc.setText(semanticsResultBean.getQaInfoContent());
            // The listener keeps the bean of this bind, so a later rebind with another bean
            // replaces it and taps never open a stale link.
            mLayoutQainfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Uri", semanticsResultBean.getQaInfoUrl());
                    // Opens the QA link through the router under the "tuyaweb" target, passing the
                    // URL under the "Uri" key.
                    UrlRouter.execute(UrlRouter.makeBuilder(mContext, "tuyaweb", bundle));
                }
            });
            showFeedBack(semanticsResultBean);
        }

        public void updateNoResult(SemanticsResultBean semanticsResultBean) {
            LogUtil.d(TAG, "updateNoResult");
            mLayoutDevice.setVisibility(View.GONE);
            mLayoutQainfo.setVisibility(View.GONE);
            mLayoutFeedBack.setVisibility(View.GONE);
            mTvNlgText.setVisibility(View.GONE);
            mTvNoresultNlg.setVisibility(View.VISIBLE);
            CharSequence arstext = semanticsResultBean.getArsText();
            // Recognized speech text is hidden when empty, so a failed recognition shows only the
            // no-result message.
            if (TextUtils.isEmpty(arstext)) {
                mtvArstext.setVisibility(View.GONE);
            } else {
                mtvArstext.setVisibility(View.VISIBLE);
                mtvArstext.setText(arstext);
            }
            mTvNoresultNlg.setText(semanticsResultBean.getNlgResultText());
            showFeedBack(semanticsResultBean);
        }

        /**
         * Every update method hides the feedback row first; it becomes visible here only when the
         * app uses the Chinese configuration and the bean has a message id, otherwise it stays
         * hidden.
         */
        private void showFeedBack(SemanticsResultBean semanticsResultBean) {
            LogUtil.d(TAG, "showFeedBack");
            if (SpeechUtils.isChineseConfig() && !TextUtils.isEmpty(semanticsResultBean.getMessageId())) {
                mLayoutFeedBack.setVisibility(View.VISIBLE);
                boolean hasFeedback = false;
                Boolean isGoodFeedback = semanticsResultBean.getPraise();

                // The old listener is removed before the selection is restored; otherwise check()
                // would fire it and resend feedback for a recycled row.
                mRadioGroup.setOnCheckedChangeListener(null);
                if (null == isGoodFeedback) {   // unselected
                    // An id of -1 clears the selection, so neither button appears chosen.
                    mRadioGroup.check(-1);
                } else {
                    if (isGoodFeedback) {
                        mRadioGroup.check(R.id.rbtn_feedback_good);
                    } else {
                        mRadioGroup.check(R.id.rbtn_feedback_bad);
                    }
                    hasFeedback = true;
                }
                // Tells the presenter whether the user is changing an earlier vote (true) or
                // voting for the first time (false).
                final boolean finalFeedback = hasFeedback;
                mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.rbtn_feedback_good) {
                            // Records a stat event under a fixed key, with value 1 for good and 2
                            // for bad.
                            SpeechStatUtils.setStatEvent("ty_auvyyhua9sakvo7o15v286rwdy2jvpcp", Integer.valueOf(1));
                            semanticsResultBean.setPraise(true);
                            if (mAISpeechAssisantPresenter != null) {
                                mAISpeechAssisantPresenter.sendFeedback(true, semanticsResultBean.getMessageId(), finalFeedback);
                            }
                        } else if (checkedId == R.id.rbtn_feedback_bad) {
                            SpeechStatUtils.setStatEvent("ty_auvyyhua9sakvo7o15v286rwdy2jvpcp", Integer.valueOf(2));
                            semanticsResultBean.setPraise(false);
                            if (mAISpeechAssisantPresenter != null) {
                                mAISpeechAssisantPresenter.sendFeedback(false, semanticsResultBean.getMessageId(), finalFeedback);
                            }
                        }
                        // Rebinding calls showFeedBack again with the updated praise, so the next
                        // change is reported with finalFeedback true.
                        notifyDataSetChanged();
                    }
                });
            }
        }

        public void updateQAinfoContentResult(SemanticsResultBean semanticsResultBean) {
            LogUtil.d(TAG, "updateQAinfoContentResult");
            mLayoutDevice.setVisibility(View.GONE);
            mLayoutFeedBack.setVisibility(View.GONE);
            mTvNoresultNlg.setVisibility(View.GONE);
            mLayoutQainfo.setVisibility(View.VISIBLE);
            // Clears any link handler left from a recycled QA link row, so tapping text content
            // opens nothing.
            mLayoutQainfo.setOnClickListener(null);
            mTvNlgText.setVisibility(View.VISIBLE);
            mTvQAinfoTitle.setText(semanticsResultBean.getQaInfoTitle());
            // No line limit on the title here, unlike the two-line limit in the link layout.
            mTvQAinfoTitle.setMaxLines(Integer.MAX_VALUE);

            String qaContent = semanticsResultBean.getQaInfoContent();
            StringBuilder builder = new StringBuilder();
            if (qaContent != null) {
                // Each line break is doubled for spacing: "a\nb" becomes "a\n\nb". split drops
                // trailing empty strings, so "a\n" becomes just "a"; null content gives an empty
                // description.
                String[] contentArray = qaContent.split("\n");
                if (contentArray != null) {
                    for (int i = 0; i < contentArray.length; i++) {
                        if (i > 0) {
                            builder.append("\n");
                            builder.append("\n");
                        }
                        builder.append(contentArray[i]);
                    }
                }
            }
            mTvQAinfoDesc.setText(builder.toString());
            mtvArstext.setVisibility(View.VISIBLE);
            mtvArstext.setText(semanticsResultBean.getArsText());
            mTvNlgText.setText(semanticsResultBean.getNlgResultText());

            isSeeMoreOpened = false;
            mTvQAinfoDesc.setMaxLines(1);
            mImvQAMore.setImageResource(R.drawable.ic_assisant_result_qainfo_content_open);
            // Tapping the icon toggles between one line and unlimited lines, swapping the open and
            // close icons to match isSeeMoreOpened.
            mImvQAMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSeeMoreOpened) {
                        isSeeMoreOpened = false;
                        mTvQAinfoDesc.setMaxLines(1);
                        mImvQAMore.setImageResource(R.drawable.ic_assisant_result_qainfo_content_open);
                    } else {
                        mImvQAMore.setImageResource(R.drawable.ic_assisant_result_qainfo_content_close);
                        isSeeMoreOpened = true;
                        mTvQAinfoDesc.setMaxLines(Integer.MAX_VALUE);
                    }
                }
            });
            showFeedBack(semanticsResultBean);
        }

        /**
         * Shows the device name, its icon loaded by URI, and a home/room line; tapping the device
         * block opens that device's panel.
         */
        public void updateDeviceResult(SemanticsResultBean semanticsResultBean) {
            LogUtil.d(TAG, "updateDeviceResult");
            mLayoutQainfo.setVisibility(View.GONE);
            mLayoutFeedBack.setVisibility(View.GONE);
            mTvNoresultNlg.setVisibility(View.GONE);
            mLayoutDevice.setVisibility(View.VISIBLE);
            mTvNlgText.setVisibility(View.VISIBLE);
            mtvArstext.setVisibility(View.VISIBLE);
            mtvArstext.setText(semanticsResultBean.getArsText());
            mTvNlgText.setText(semanticsResultBean.getNlgResultText());
            mTvDeviceName.setText(semanticsResultBean.getDeviceName());
            mImvDeviceIcon.setImageURI(semanticsResultBean.getDeviceIcon());
            // The room is added only when present: home "Home" with room "Bedroom" gives
            // "Home-Bedroom", and an empty room gives just "Home".
            mTvDeviceRoom.setText(semanticsResultBean.getDeviceHomeName() + (TextUtils.isEmpty(semanticsResultBean.getDeviceRoomName()) ? "" : ("-" + semanticsResultBean.getDeviceRoomName())));
            showFeedBack(semanticsResultBean);

            mLayoutDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openItemPanel(semanticsResultBean.getDeviceId());
                }
            });
        }

    }

    /**
     * Looks up the panel-caller service at run time; if the device id is null or no service is
     * registered, the tap does nothing.
     */
    private void openItemPanel(String devId) {
        AbsPanelCallerService panelCallerService = (AbsPanelCallerService) MicroContext.findServiceByInterface(AbsPanelCallerService.class.getName());
        if (devId != null && panelCallerService != null) {
            if (mAISpeechAssisantPresenter != null) {
                // Stops any active listening before leaving for the device panel.
                mAISpeechAssisantPresenter.cancelListening();
            }
            // mContext must be an Activity here; any other Context makes this cast throw
            // ClassCastException.
            panelCallerService.goPanelWithCheckAndTip((Activity) mContext, devId);
        }
    }
}

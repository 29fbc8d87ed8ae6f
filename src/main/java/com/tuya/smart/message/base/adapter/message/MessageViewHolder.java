/*
 * Binds one message-list row: the holder finds its views once and gives the content card a shadow
 * background. On each bind it fills in the time, an optional device icon, the home name, the title
 * and the content. For alarm messages (type 2) that have an icon, the time moves out of its own
 * view and into the start of the content text. The content gets clickable spans in two steps:
 * detected URLs open through the router, then an optional detail link is appended that reports to
 * the adapter's item click listener.
 */
package com.tuya.smart.message.base.adapter.message;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil;
import com.tuya.smart.message.R;
import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.message.base.utils.TimeUtils;
import com.tuya.smart.message.base.utils.UrlMatchUtils;
import com.tuya.smart.message.weiget.drawable.ShadowDrawable;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.theme.TyTheme;

import java.util.ArrayList;

public class MessageViewHolder extends MessageBaseViewHolder {

    private SimpleDraweeView mIvIcon;
    private TextView mTvTime;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvHomeName;

    public MessageViewHolder(View view) {
        super(view);
        mIvIcon = view.findViewById(R.id.iv_icon);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvHomeName = view.findViewById(R.id.tv_home_name);
        View contentView = view.findViewById(R.id.cv_content);
        Context context = view.getContext();
        // The card background and shadow come from theme colour and dimension resources, so they
        // follow the active theme and screen density.
        ShadowDrawable.setShadowDrawable(contentView, TyTheme.INSTANCE.getColor(view.getContext(), R.color.ty_theme_color_b3), context.getResources().getDimensionPixelOffset(R.dimen.ty_theme_dimen_c3_3),
                ContextCompat.getColor(context, R.color.personal_card_shadows),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_4),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_0),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_2));
    }

    @Override
    public void bindView(final MessageStatusBean msg, final int position, boolean hasCheckBox, final MessageListAdapter.OnItemClickListener listener) {
        super.bindView(msg, position, hasCheckBox, listener);
        final MessageBean messageBean = msg.getData();
        // getTime() is multiplied by 1000 before formatting, so it is treated as seconds and
        // passed on as milliseconds; the L suffix keeps the product in long arithmetic.
        String time = TimeUtils.format(MicroContext.getApplication(), messageBean.getTime() * 1000L);
        mTvTime.setText(time);
        // This stays empty unless the icon branch runs; then it holds "<time> | ", so the time
        // still appears inline at the start of the content.
        String deviceIconTime = "";
        // type 2: alarm message
        if (!TextUtils.isEmpty(messageBean.getIcon()) && msg.getType() == 2) {
            mIvIcon.setVisibility(View.VISIBLE);
            mIvIcon.setImageURI(Uri.parse(messageBean.getIcon()));
            mTvTime.setVisibility(View.GONE);
            deviceIconTime = (time + " | ");
        } else {
            mIvIcon.setVisibility(View.GONE);
            mTvTime.setVisibility(View.VISIBLE);
        }
        // The home label is hidden unless home management is supported, the name is non-empty and
        // the type is 2, so a recycled row never keeps an old name.
        if (FamilyConfigUtil.isSupportHomeManager() && !TextUtils.isEmpty(messageBean.getHomeName()) && msg.getType() == 2) {
            mTvHomeName.setVisibility(View.VISIBLE);
            mTvHomeName.setText(messageBean.getHomeName());
            mTvHomeName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.personal_icon_home,0,0,0);
        } else {
            mTvHomeName.setVisibility(View.GONE);
        }
        mTvTitle.setText(messageBean.getMsgTypeContent());
        // Only type 3 messages below Lollipop get plain text without spans; every other case takes
        // the clickable path.
        if (msg.getType() != 3 || android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            String messageContent = deviceIconTime + messageBean.getMsgContent();
            // This must run before addActionLinkSpan, because it replaces the whole text through
            // setText while the action link is appended afterwards.
            addUrlLinkSpan(mTvContent, messageContent);
            addActionLinkSpan(mTvContent, msg, listener, position);
            // Without a link movement method, taps are not delivered to the ClickableSpans.
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            mTvContent.setContentDescription(MicroContext.getApplication().getString(R.string.auto_test_message_view_more));
        } else {
            mTvContent.setText(deviceIconTime + messageBean.getMsgContent());
        }
    }

    private void addUrlLinkSpan(TextView tvContent, String contentStr) {
        // Each LinkSpec carries start and end offsets into contentStr; with no matches the text is
        // set without spans.
        ArrayList<UrlMatchUtils.LinkSpec> linkSpecs = UrlMatchUtils.gatherLink(contentStr);
        SpannableStringBuilder spannable = new SpannableStringBuilder(contentStr);
        for (final UrlMatchUtils.LinkSpec linkSpec : linkSpecs) {
            MyClickableSpan clickableSpan = new MyClickableSpan(tvContent.getContext(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.execute(v.getContext(), linkSpec.getUrl());
                }
            });
            int start = linkSpec.getStart();
            int end = linkSpec.getEnd();
            spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spannable);
    }

    private void addActionLinkSpan(TextView tvContent, final MessageStatusBean msg, final MessageListAdapter.OnItemClickListener listener, final int position) {
        // Messages without an action URL get no detail link.
        if (TextUtils.isEmpty(msg.getData().getActionURL())) {
            return;
        }
        String detail = tvContent.getContext().getString(R.string.message_center_detail);
        SpannableStringBuilder spannable = new SpannableStringBuilder(detail);
        // The space is appended outside the span, so only the detail word is clickable and
        // underlined.
        tvContent.append(" ");
        MyClickableSpan extraClickableSpan = new MyClickableSpan(tvContent.getContext(), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the message is in edit mode or when no listener was
                // given; position and msg are the values captured at bind time.
                if (listener != null && !msg.isEdit()) {
                    listener.onGoNextClick(v, position, msg);
                }
            }
        });
        spannable.setSpan(extraClickableSpan, 0, detail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append(spannable);
    }

    static MessageViewHolder create(ViewGroup parent) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_item_message, parent, false));
    }

    /**
     * updateDrawState never calls the superclass, so only the action colour is applied. A link is
     * underlined only when showUnderLine is true: the detail link is underlined and URL links are
     * not.
     */
    private static class MyClickableSpan extends ClickableSpan {
        private final View.OnClickListener mOnClickListener;
        private final Context mContext;
        private final boolean mShowUnderLine;

        public MyClickableSpan(Context context, View.OnClickListener onClickListener) {
            this(context, false, onClickListener);
        }

        public MyClickableSpan(Context context, boolean showUnderLine, View.OnClickListener onClickListener) {
            this.mContext = context;
            this.mShowUnderLine = showUnderLine;
            this.mOnClickListener = onClickListener;
        }

        @Override
        public void onClick(View widget) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(mContext, R.color.personal_text_action));
            if (mShowUnderLine) {
                ds.setUnderlineText(true);
            }
        }
    }
}

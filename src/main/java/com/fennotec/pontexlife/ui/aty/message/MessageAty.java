/*
 * Shows one row per message class returned by MessageNumService.getMessageList for the stored
 * owner and village. Each row has an icon, the class name, the newest message with its time, and
 * an unread count. onResume starts the count refresh and the list request every time the screen
 * comes to the front. rows feeds MessageAdpter, and classes keeps each row's bean at the same
 * index, so a tap can pass the tapped class to AdminAty as a Serializable extra.
 */
package com.fennotec.pontexlife.ui.aty.message;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.message.RetuernMessageNum;
import com.fennotec.pontexlife.model.message.ReturnMessageList;
import com.fennotec.pontexlife.module.service.MessageNumService;
import com.fennotec.pontexlife.ui.adapter.MessageAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.MessageUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The message centre: one row per message class the server lists for the user's estate (系统消息,
 * 订单消息, 活动消息, 物业缴费账单信息, 社区消息), with its latest message and unread count; a row opens
 * that class's messages (AdminAty).
 */
public class MessageAty extends NewBaseAty implements AdapterView.OnItemClickListener {

    private ListView messageList;
    private MessageAdpter adpter;
    /**
     * Filled and cleared together with classes in showClasses, so both lists always have the same
     * length and order.
     */
    private final List<Map<String, Object>> rows = new ArrayList<>();
    private final List<ReturnMessageList.DataBean.ListMessageBeanX> classes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_message);
        initView();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("消息中心");
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageList = findViewById(R.id.message_list);
        adpter = new MessageAdpter(rows, this);
        messageList.setAdapter(adpter);
        messageList.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests start one after the other. showClasses reads the counts from NDSharedPref
        // at the moment the list reply arrives.
        MessageUtils.MessageNum(NDSharedPref.getOwnerid(), NDSharedPref.getVillageId());
        getMessageList(NDSharedPref.getOwnerid(), NDSharedPref.getVillageId());
    }

    private void getMessageList(final String userid, final String villageId) {
        new AsyncTask<Void, Void, ReturnMessageList>() {
            @Override
            protected void onPreExecute() {
                showLoading();
            }

            @Override
            protected ReturnMessageList doInBackground(Void... voids) {
                return MessageNumService.getMessageList(userid, villageId);
            }

            @Override
            protected void onPostExecute(ReturnMessageList result) {
                dismissLoading();
                // An invalid reply, null data or a null class list leaves the rows from the
                // previous refresh on screen.
                if (SystemUtils.validateData(result, MessageAty.this) && result.getData() != null
                        && result.getData().getListMessage() != null) {
                    showClasses(result.getData().getListMessage());
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * One row a class: its icon (by place), name, latest message and the unread count kept by
     * MessageUtils (system, order, activity, fee, community, in the icons' order).
     */
    private void showClasses(List<ReturnMessageList.DataBean.ListMessageBeanX> list) {
        boolean mingyuan = SystemUtils.isMingYuanData();
        // The icon set depends on isMingYuanData; the icons are given out by position, not by
        // class.
        int[] icons = mingyuan ? Constant.MESSAGE_ICON_MINGYUAN : Constant.MESSAGE_ICON;
        RetuernMessageNum.DataBean.RfvoBean counts = NDSharedPref.getMessagesort();
        String[] nums = {counts.getSysMsg(), counts.getOrderMsg(), counts.getActMsg(), counts.getFeeMsg(), counts.getComunityMsg()};
        classes.clear();
        rows.clear();
        // Stops at the shorter of the server list and the icon array; classes beyond the last icon
        // get no row.
        for (int i = 0; i < list.size() && i < icons.length; i++) {
            ReturnMessageList.DataBean.ListMessageBeanX beanX = list.get(i);
            Map<String, Object> row = new HashMap<>();
            row.put("message_icon", icons[i]);
            row.put("message_text", beanX.getClassName());
            // A class with no messages gets no subtitle or time keys, and its row goes to the
            // adapter without them.
            if (beanX.getListMessage() != null && !beanX.getListMessage().isEmpty()) {
                row.put("message_subtitle", beanX.getListMessage().get(0).getMessageTitle());
                row.put("message_time", beanX.getListMessage().get(0).getCreateDate());
            }
            row.put("message_num", nums[i]);
            // A bean is added only when its row is, so classes.get(position) matches the row that
            // was tapped.
            classes.add(beanX);
            rows.add(row);
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is told about the tap before AdminAty is started with the tapped class.
        adpter.OnItemClick(position);
        startActivity(new Intent(this, AdminAty.class).putExtra("message", (Serializable) classes.get(position)));
    }
}

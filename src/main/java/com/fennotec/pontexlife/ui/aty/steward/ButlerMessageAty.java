/*
 * Loads the butler's message list in the background and shows it through a ButlerAdapter. It lets
 * the user post a new message and then reloads the list, and it can dial the butler's number. The
 * extras are read once in initView and shared across the class: staffId is the recipient when
 * sending, staffPicId goes to the adapter, and phone is dialled. Each load or send runs as an
 * AsyncTask whose result is checked by SystemUtils.validateData on the main thread before the UI
 * is touched.
 */
package com.fennotec.pontexlife.ui.aty.steward;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.steward.ReturnButlerMsgBean;
import com.fennotec.pontexlife.module.service.StewardService;
import com.fennotec.pontexlife.ui.adapter.steward.ButlerAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.concurrent.Executors;

/**
 * 服务动态: the butler's message board — the messages between the user and the estate's butler,
 * a box to leave a new one, and a call to the butler. Extras: "staffId", "staffPicId", "phone".
 */
public class ButlerMessageAty extends NewBaseAty implements View.OnClickListener {

    private RecyclerView list;
    private EditText edit;
    /**
     * Each of these is null when its extra is missing; a null or empty phone leaves the call
     * button inactive.
     */
    private String staffId, staffPicId, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_butler_message);
        initView();
    }

    @Override
    protected void initView() {
        staffId = getIntent().getStringExtra("staffId");
        staffPicId = getIntent().getStringExtra("staffPicId");
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_title)).setText("服务动态");
        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.butler_send).setOnClickListener(this);
        findViewById(R.id.butler_call).setOnClickListener(this);
        edit = findViewById(R.id.butler_edit);
        list = findViewById(R.id.butler_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The first load starts as soon as the views are found.
        loadMessages();
    }

    /**
     * Requests page "1" with size "50". Each successful load replaces the adapter rather than
     * appending to it.
     */
    private void loadMessages() {
        new AsyncTask<Void, Void, ReturnButlerMsgBean>() {
            @Override
            protected ReturnButlerMsgBean doInBackground(Void... voids) {
                return StewardService.getLeaveMessageList("1", "50");
            }

            @Override
            protected void onPostExecute(ReturnButlerMsgBean result) {
                // The null check on getData guards the getList call. If validation fails, any
                // adapter already set stays in place.
                if (SystemUtils.validateData(result, ButlerMessageAty.this) && result.getData() != null) {
                    ButlerAdapter adapter = new ButlerAdapter(result.getData().getList(), ButlerMessageAty.this);
                    adapter.setAdminPicId(staffPicId);
                    list.setAdapter(adapter);
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * onClick only calls this with content that is trimmed and non-empty.
     */
    private void send(final String content) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                // onPreExecute runs on the main thread before the request starts, so the loading
                // indicator covers the whole send.
                showLoading();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return StewardService.sendMessage(staffId, content);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                // Dismissed before validation, so the indicator also closes when the send fails.
                dismissLoading();
                if (SystemUtils.validateData(result, ButlerMessageAty.this)) {
                    // Only a validated send clears the box and reloads the list, so a failed send
                    // keeps the typed text.
                    edit.setText("");
                    loadMessages();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            finish();
        } else if (id == R.id.butler_send) {
            String content = edit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                toast("请输入留言内容");
            } else {
                send(content);
            }
        } else if (id == R.id.butler_call && !TextUtils.isEmpty(phone)) {
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
            // the user still places the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }
}

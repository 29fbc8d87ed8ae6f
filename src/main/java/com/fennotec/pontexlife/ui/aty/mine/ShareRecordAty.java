/*
 * Posts the stored owner id to URLConfig.SAHRE_LIST off the main thread. Each returned record is
 * listed as its phone and creation date in a plain ArrayAdapter. The loading view is shown before
 * the task starts and hidden in onPostExecute; show then parses the reply and sets the empty
 * label.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.URLConfig;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.NDSharedPref;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The share record: the people who signed up with the user's invitation (URLConfig.SAHRE_LIST),
 * each with the date.
 */
public class ShareRecordAty extends NewBaseAty {

    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_share_record);
        initView();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("分享记录");
        findViewById(R.id.btn_left).setOnClickListener(v -> finish());
        empty = findViewById(R.id.share_record_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.share_record_list)).setAdapter(adapter);
        showLoading();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                ParamBean param = new ParamBean();
                // JSONObject.quote escapes the id and wraps it in quotes, so an id of 123 gives
                // {"userId":"123"}.
                param.setparam("{\"userId\":" + JSONObject.quote(NDSharedPref.getOwnerid()) + "}");
                HashMap<Object, Object> map = new HashMap<>();
                // The whole parameter string is sent in a single form field named "data".
                map.put("data", param.toString());
                return NDApi.getAPI().postContentByHttpUrlConnection(URLConfig.SAHRE_LIST, map);
            }

            @Override
            protected void onPostExecute(String result) {
                dismissLoading();
                show(result);
            }
        }.execute();
    }

    private void show(String result) {
        // Cleared first, so a failed or empty reply shows the empty label instead of the old rows.
        rows.clear();
        try {
            JSONObject json = new JSONObject(result);
            // A retCode other than "0" only shows retMsg, or the fallback text; any data array in
            // the same reply is still listed.
            if (!"0".equals(json.optString("retCode"))) {
                toast(json.optString("retMsg", "加载失败"));
            }
            JSONArray data = json.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                rows.add(o.optString("phone") + "    " + o.optString("createDate"));
            }
        } catch (Exception e) {
            toast("网络不给力，请稍后再试");
        }
        adapter.notifyDataSetChanged();
        empty.setText("暂无分享记录");
        // The label's text is set every time, but the label is shown only when no row was added.
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

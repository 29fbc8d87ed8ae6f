/*
 * Shows a list of project names read from shared preferences and returns the chosen project's id,
 * "my project" id and name to the calling screen as an activity result. onCreate keeps the
 * launching Intent and initView reads the cached list. getVillageData turns that list into one
 * "adrname" map per project for RegisteradrAdapter, and onItemClick reads the ids back from the
 * same cached list by row position. A reload through LoadingAty.getAllVillageTask is requested
 * each time the screen opens, but the rows shown are built once from whatever the cache held in
 * initView.
 */
package com.fennotec.pontexlife.ui.aty.register;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.QueryAllProjectList;
import com.fennotec.pontexlife.model.register.GetallVillageBean;
import com.fennotec.pontexlife.ui.adapter.RegisteradrAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.load.LoadingAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NDUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VillagechooseAty extends NewBaseAty implements AdapterView.OnItemClickListener {
    LinearLayout btnLeft;
    TextView tvTitle;
    ListView villagelistview;
    private List<Map<String, Object>> villagedata;
    private RegisteradrAdapter registeradapter;
    /**
     * Static flag that initView sets to true; nothing in this class reads it.
     */
    public static boolean islogin = false;
    private GetallVillageBean villagelistEx;
    private QueryAllProjectList villagelist;
    /**
     * The Intent that started this screen, captured in onCreate and reused as the result Intent,
     * so any extras the caller passed in come back along with the selection.
     */
    private android.content.Intent getintent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getintent = getIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_choosevillage);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // Asks for a fresh project list on every open; the list read a few steps below is whatever
        // is already stored under "GetallVillageBean", not the result of this request.
        LoadingAty.getAllVillageTask();
        islogin = true;
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("选择小区");
        // Stays null when nothing has been stored, in which case getVillageData returns an empty
        // list.
        villagelist = NDSharedPref.getBeanByJson("GetallVillageBean", QueryAllProjectList.class);
        villagedata = getVillageData();
        // An empty list shows a retry toast and requests another load, but the adapter is still
        // set with the empty list, so the screen shows no rows.
        if (villagedata == null || villagedata.isEmpty()) {
            toast("获取数据失败，请重试");
            LoadingAty.getAllVillageTask();
        }
        registeradapter = new RegisteradrAdapter(this, villagedata);
        villagelistview.setAdapter(registeradapter);
        villagelistview.setOnItemClickListener(this);
    }

    /**
     * Builds one map per body entry, with "adrname" set to the project name, in body order, so row
     * i always matches body index i; onItemClick depends on this. For example, a body of 3
     * projects gives 3 rows, and tapping row 2 reads body.get(2). A null list or a null or empty
     * body gives an empty list.
     */
    private List<Map<String, Object>> getVillageData() {
        List<Map<String, Object>> data = new ArrayList<>();
        try {
            if (villagelist != null) {
                if (NDUtils.getIsNotNullList(villagelist.getBody())) {
                    for (int i = 0; i < villagelist.getBody().size(); i++) {
                        Map<String, Object> item = new HashMap<>();
                        item.put("adrname", villagelist.getBody().get(i).getProjectName());
                        data.add(item);
                    }
                }
            }
        } catch (Exception e) {
            toast("获取数据失败，请重试");
            LoadingAty.getAllVillageTask();
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return data;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The name comes from the adapter row, while both ids come from villagelist at the same
        // position, relying on the one-to-one order built by getVillageData.
        RegisteradrAdapter adapter = (RegisteradrAdapter) parent.getAdapter();
        Map<String, Object> tempmap = (Map<String, Object>) adapter.getItem(position);
        String villagename = (String) tempmap.get("adrname");
        String villageid = villagelist.getBody().get(position).getProjectId();
        String myprojectid = villagelist.getBody().get(position).getMyProjectId();
        getintent.putExtra("villageid", villageid);
        getintent.putExtra("myProjectId", myprojectid);
        getintent.putExtra("villagename", villagename);
        // Sends RESULT_OK with the extras "villageid", "myProjectId" and "villagename" added to
        // the original Intent, then closes the screen.
        setResult(RESULT_OK, getintent);
        finish();
    }

    /**
     * Reached from the back button through the binding class; closing this way sets no result, so
     * the caller receives Android's default cancelled result.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}

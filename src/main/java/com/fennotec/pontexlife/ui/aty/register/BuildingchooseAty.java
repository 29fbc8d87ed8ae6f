/*
 * Lets the user pick a house by drilling through three list levels: buildings, then the units of
 * the chosen building, then the houses of the chosen unit. The building list either arrives as
 * JSON in the starting intent or is fetched by getBuildingTask, while houses are fetched per unit
 * by gethouseTask. One row list, buildingdata, is refilled for each level by getBuildingdata,
 * getUnitdata or getHousedata. The flags isbuilding, isunit and ishouse record which level is
 * showing, and every change sets all three so exactly one is true. onItemClick moves forward a
 * level, the back button moves back, and a house click returns the collected ids on the starting
 * intent with RESULT_OK.
 */
package com.fennotec.pontexlife.ui.aty.register;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.QueryAllBuildingList;
import com.fennotec.pontexlife.model.QueryAllHouseList;
import com.fennotec.pontexlife.model.register.BuildinglistdataBean;
import com.fennotec.pontexlife.model.register.GetBuildingBean;
import com.fennotec.pontexlife.model.register.GetHouseBean;
import com.fennotec.pontexlife.model.register.HouselistBean;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.module.service.RegisterService;
import com.fennotec.pontexlife.ui.adapter.RegisteradrAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own item click listener, so one handler serves all three levels and the
 * level flags decide what a click means.
 */
public class BuildingchooseAty extends NewBaseAty implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.btn_left)
    LinearLayout leftBtn;
    @BindView(R.id.villagename)
    TextView villagename;
    @BindView(R.id.villagenametext1)
    TextView villagenametext1;
    @BindView(R.id.buildingname1)
    TextView buildingname1;
    @BindView(R.id.buildingname2)
    TextView buildingname2;
    @BindView(R.id.buildinglist)
    ListView lv_buildingList;

    /**
     * Sent to the building query under the key projectId, not partnerId.
     */
    private String partnerId;
    private String myProjectId;
    /**
     * Village name from the intent; when it is empty the village label row is hidden.
     */
    private String getvillagename;

    /**
     * Level flags, always assigned together so exactly one is true; the building level is active
     * at start.
     */
    private Boolean isbuilding = true;
    private Boolean isunit = false;
    private Boolean ishouse = false;

    /**
     * The starting intent, read for extras in onCreate and later reused, with its original extras
     * kept, as the result intent.
     */
    private Intent getintent;
    /**
     * Static, so the value is shared by all instances of this activity and stays set after an
     * instance finishes. It is set from the intent JSON or by getBuildingTask, and read by
     * getBuildingdata, getUnitdata and the building and unit branches of onItemClick.
     */
    private static com.fennotec.pontexlife.model.QueryAllBuildingList buildinglist;
    private static GetBuildingBean buildinglistEx;
    /**
     * House query result for the chosen unit; indexes in its body match the house rows shown.
     */
    private QueryAllHouseList houselist;
    private HouselistBean houselistEx;
    /**
     * Rows for the current level, each a map with the single key adrname; refilled in place at
     * every level change.
     */
    private List<Map<String, Object>> buildingdata;
    private RegisteradrAdapter listadapter;
    /**
     * Index of the chosen building within buildinglist's body, used to find its units both when
     * unit rows are built and when a unit is clicked.
     */
    private int buildingposition;
    /**
     * Ids of the chosen building and unit; all four are passed to gethouseTask and returned with
     * the house choice.
     */
    private String buildingid;
    private String myBuildingId;
    private String unitid;
    private String myUnitCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_choosebuilding);
        ButterKnife.bind(this);
        getintent = getIntent();
        partnerId = getintent.getStringExtra("partnerId");
        myProjectId = getintent.getStringExtra("myProjectId");
        getvillagename = getintent.getStringExtra("villagename");
        String blist = getintent.getStringExtra("buildinglist");
        // With no list in the intent the query runs in the background, and its result is applied
        // only after initView has built the adapter, because onPostExecute runs on the main thread
        // after onCreate returns.
        if (SystemUtils.isEmpty(blist)) {
            getBuildingTask(partnerId, myProjectId);
        } else {
            try {
                // A parse failure only shows a toast; buildinglist then keeps whatever value it
                // already held, and initView builds rows from that.
                Gson gs = new GsonBuilder().disableHtmlEscaping().create();
                buildinglist = gs.fromJson(blist, com.fennotec.pontexlife.model.QueryAllBuildingList.class);
            } catch (Exception e) {
                if (LogUtils.isDebug) e.printStackTrace();
                toast("获取数据失败，请返回重试");
            }
        }
        // Runs whether or not the list is ready: if buildinglist is still null, getBuildingdata
        // yields an empty list and the adapter starts empty.
        initView();
    }

    @Override
    protected void initView() {
        titleTv.setText("选择楼栋房号");
        leftBtn.setVisibility(View.VISIBLE);
        // Back steps one level up instead of leaving: units go back to buildings, houses go back
        // to the units of buildingposition, and only the building level finishes the activity.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isbuilding) {
                    finish();
                } else {
                    if (isunit) {
                        buildingname1.setText("");
                        buildingdata.clear();
                        buildingdata.addAll(getBuildingdata());
                        listadapter.notifyDataSetChanged();
                        isbuilding = true;
                        isunit = false;
                        ishouse = false;
                    } else if (ishouse) {
                        // Only the unit label is cleared; the building label and buildingposition
                        // stay, so the same building's units are shown again.
                        buildingname2.setText("");
                        buildingdata.clear();
                        buildingdata.addAll(getUnitdata());
                        listadapter.notifyDataSetChanged();
                        isbuilding = false;
                        isunit = true;
                        ishouse = false;
                    } else {
                        finish();
                    }
                }
            }
        });

        if (SystemUtils.isEmpty(getvillagename)) {
            villagenametext1.setVisibility(View.GONE);
        } else {
            villagenametext1.setVisibility(View.VISIBLE);
            villagename.setText(getvillagename);
        }

        // getBuildingdata returns its own new list, empty when buildinglist or its body is null;
        // this list object is what the adapter receives and what later level changes refill.
        buildingdata = getBuildingdata();
        if (buildingdata == null) {
            toast("获取数据失败，请重试");
        } else {
            listadapter = new RegisteradrAdapter(this, buildingdata);
            lv_buildingList.setAdapter(listadapter);
            lv_buildingList.setOnItemClickListener(this);
            isbuilding = true;
            isunit = false;
            ishouse = false;
        }
    }

    private void getBuildingTaskEx(String... params) {
        new AsyncTask<String, Void, BuildinglistdataBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected BuildinglistdataBean doInBackground(String... params) {
                try {
                    return RegisterService.getBuilding(params[0]);
                } catch (Exception e) {
                    if (LogUtils.isDebug) e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(BuildinglistdataBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (SystemUtils.validateData(bean, BuildingchooseAty.this)) {
                    try {
                        buildinglistEx = bean.getData();
                    } catch (Exception e) {
                        if (LogUtils.isDebug) e.printStackTrace();
                    }
                } else {
                    toast("获取数据失败，请返回重试");
                }
            }
        }.execute(params);
    }

    /**
     * Queries the buildings of the project, sending params[0] as projectId and params[1] as
     * myProjectId, with no loading indicator. A success, meaning a body and response code 0,
     * replaces buildinglist and refreshes the rows if the building level still shows. A response
     * without a body shows its head message if it has one. A null result, from a failed or
     * throwing call, shows a retry toast. A body with a nonzero code changes nothing.
     */
    private void getBuildingTask(String... params) {
        AsyncTask<String, Void, QueryAllBuildingList> stringVoidBeanAsyncTask = new AsyncTask<String, Void, QueryAllBuildingList>() {
            @Override
            protected QueryAllBuildingList doInBackground(String... params) {
                try {
                    JSONObject params1 = new JSONObject();
                    params1.put("projectId", params[0]);
                    params1.put("myProjectId", params[1]);
                    return NewHopeService.doQueryAllBuildingList(params1);
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
                // Reached only when building the request or the call threw; onPostExecute treats
                // null as a failed load.
                return null;
            }

            @Override
            protected void onPostExecute(QueryAllBuildingList bean) {
                super.onPostExecute(bean);
                try {
                    if (bean != null) {
                        if (bean.getBody() == null) {
                            if (bean.getHead() != null && bean.getHead().getRespMsg() != null) {
                                NDToast.showToast(bean.getHead().getRespMsg());
                            }
                        } else {
                            if (bean.getHead() != null && bean.getHead().getRespCode() == 0) {
                                buildinglist = bean;
                                // show the loaded buildings in the list
                                if (isbuilding && buildingdata != null && listadapter != null) {
                                    // The list is refilled in place, not replaced, because this
                                    // same list object was handed to the adapter in initView.
                                    buildingdata.clear();
                                    buildingdata.addAll(getBuildingdata());
                                    listadapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        toast("获取数据失败，请返回重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }
        };
        stringVoidBeanAsyncTask.execute(params);
    }

    private void gethouseTaskEx(String... params) {
        new AsyncTask<String, Void, GetHouseBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected GetHouseBean doInBackground(String... params) {
                try {
                    return RegisterService.getHouse(params[0]);
                } catch (Exception e) {
                    if (LogUtils.isDebug) e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(GetHouseBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (SystemUtils.validateData(bean, BuildingchooseAty.this)) {
                    try {
                        houselistEx = bean.getData();

                        buildingdata.clear();
                        buildingdata.addAll(getHousedata());
                        isbuilding = false;
                        isunit = false;
                        ishouse = true;
                        listadapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        if (LogUtils.isDebug) e.printStackTrace();
                    }
                } else {
                    toast("获取数据失败，请返回重试");
                }
            }
        }.execute(params);
    }

    /**
     * Queries the houses of one unit, taking as params, in order, buildingId, myBuildingId, unitId
     * and myUnitCode, as onItemClick passes them. Only a success, a body with response code 0,
     * stores houselist and switches the list to house rows. Any other result leaves the unit rows
     * and the unit level in place, so the user can pick again.
     */
    private void gethouseTask(String... params) {
        AsyncTask<String, Void, QueryAllHouseList> stringVoidBeanAsyncTask = new AsyncTask<String, Void, QueryAllHouseList>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected QueryAllHouseList doInBackground(String... params) {
                try {
                    JSONObject params1 = new JSONObject();
                    params1.put("buildingId", params[0]);
                    params1.put("myBuildingId", params[1]);
                    params1.put("unitId", params[2]);
                    params1.put("myUnitCode", params[3]);
                    return NewHopeService.doQueryAllHouseList(params1);
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(QueryAllHouseList bean) {
                super.onPostExecute(bean);
                // Dismissed before the result is examined, so the indicator from onPreExecute
                // clears on every outcome.
                dismissLoading();
                try {
                    if (bean != null) {
                        if (bean.getBody() == null) {
                            if (bean.getHead() != null && bean.getHead().getRespMsg() != null) {
                                NDToast.showToast(bean.getHead().getRespMsg());
                            }
                        } else {
                            if (bean.getHead() != null && bean.getHead().getRespCode() == 0) {
                                houselist = bean;
                                buildingdata.clear();
                                buildingdata.addAll(getHousedata());
                                // The level changes here, once the houses arrive, not when the
                                // unit is clicked.
                                isbuilding = false;
                                isunit = false;
                                ishouse = true;
                                listadapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        toast("获取数据失败，请返回重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }
        };
        stringVoidBeanAsyncTask.execute(params);
    }

    /**
     * Turns each building in buildinglist's body into one row whose adrname is the building name,
     * in body order, so row i matches body index i. If buildinglist or its body is null, the
     * exception is caught and the rows built so far are returned, none in that case. Example: a
     * body of three buildings gives three rows.
     */
    private List<Map<String, Object>> getBuildingdata() {
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> adr1;
        try {
            for (int i = 0; i < buildinglist.getBody().size(); i++) {
                adr1 = new HashMap<>();
                adr1.put("adrname", buildinglist.getBody().get(i).getBuildingName());
                data.add(adr1);
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return data;
    }

    /**
     * Builds one row per unit name of the building at buildingposition. An out-of-range position
     * or a missing unit list is caught, and the rows built before the failure are returned.
     */
    private List<Map<String, Object>> getUnitdata() {
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> adr2;
        try {
            for (int i = 0; i < buildinglist.getBody().get(buildingposition).getUnitAllList().size(); i++) {
                adr2 = new HashMap<>();
                adr2.put("adrname", buildinglist.getBody().get(buildingposition).getUnitAllList().get(i).getUnitName());
                data.add(adr2);
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return data;
    }

    /**
     * One row per house, labelled with the house number from houselist's body; a failure is caught
     * and returns the rows built so far, as in getBuildingdata.
     */
    private List<Map<String, Object>> getHousedata() {
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> adr3;
        try {
            for (int i = 0; i < houselist.getBody().size(); i++) {
                adr3 = new HashMap<>();
                adr3.put("adrname", houselist.getBody().get(i).getHouseNbr());
                data.add(adr3);
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return data;
    }

    /**
     * Position i indexes the rows of the current level, which follow the body order of the
     * matching list. A building click moves to its units at once, a unit click only starts the
     * house query and waits for it, and a house click finishes with the result.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        RegisteradrAdapter adapter = (RegisteradrAdapter) adapterView.getAdapter();
        Map<String, Object> stringObjectMap = (Map<String, Object>) adapter.getItem(i);
        String adrname = (String) stringObjectMap.get("adrname");
        if (isbuilding) {
            buildingposition = i;
            buildingname1.setText(adrname);
            buildingdata.clear();
            buildingdata.addAll(getUnitdata());
            listadapter.notifyDataSetChanged();
            isbuilding = false;
            isunit = true;
            ishouse = false;
            try {
                // Index i also addresses the building body directly, because getBuildingdata built
                // the rows in body order.
                buildingid = buildinglist.getBody().get(i).getBuildingId();
                myBuildingId = buildinglist.getBody().get(i).getMyBuildingId();
            } catch (Exception e) {
                if (LogUtils.isDebug) e.printStackTrace();
                toast("获取数据失败，请重试");
            }
        } else if (isunit) {
            // The unit label carries its own leading dash; for example, unit name 2 is shown as
            // -2.
            buildingname2.setText("-" + adrname);
            try {
                unitid = buildinglist.getBody().get(buildingposition).getUnitAllList().get(i).getUnitId();
                myUnitCode = buildinglist.getBody().get(buildingposition).getUnitAllList().get(i).getMyUnitCode();
                // The level stays at units until gethouseTask succeeds, so rows and flags still
                // describe units while the query runs.
                gethouseTask(buildingid, myBuildingId, unitid, myUnitCode);
            } catch (Exception e) {
                if (LogUtils.isDebug) e.printStackTrace();
                toast("获取数据失败，请重试");
            }
        } else if (ishouse) {
            try {
                String houseid = houselist.getBody().get(i).getHouseId();
                String myHouseId = houselist.getBody().get(i).getMyHouseId();
                String sourceType = houselist.getBody().get(i).getSourceType();

                // Because the unit label already starts with a dash, building A, unit 2 and house
                // 101 give A--2-101.
                getintent.putExtra("villagenameall", buildingname1.getText().toString() + "-" + buildingname2.getText().toString() + "-" + adrname);
                getintent.putExtra("buildingid", buildingid);
                getintent.putExtra("myBuildingId", myBuildingId);
                getintent.putExtra("unitid", unitid);
                getintent.putExtra("myUnitCode", myUnitCode);
                getintent.putExtra("houseid", houseid);
                getintent.putExtra("myHouseId", myHouseId);
                getintent.putExtra("sourceType", sourceType);
                // The starting intent is returned, so its own extras go back to the caller along
                // with these.
                setResult(RESULT_OK, getintent);
                finish();
            } catch (Exception e) {
                if (LogUtils.isDebug) e.printStackTrace();
                toast("获取数据失败，请重试");
            }
        }
    }
}

/*
 * Lets the user register a house: pick a village, then a building, unit and house, then enter the
 * owner's mobile number and submit. onClick opens VillagechooseAty or BuildingchooseAty for a
 * result, or calls readyApply. onActivityResult stores the chosen ids. After a village is chosen
 * it clears the cached building list and reloads it with getBuildingTask. readyApply checks the
 * inputs and hands the ids to applyTask. applyTask calls RegisterService.addHouse off the main
 * thread and, on success, returns RESULT_OK carrying houseId and houseType. The building chooser
 * needs a village, so the village step must come first.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.QueryAllBuildingList;
import com.fennotec.pontexlife.model.login.GetLoginBean;
import com.fennotec.pontexlife.model.register.BuildinglistdataBean;
import com.fennotec.pontexlife.model.register.GetBuildingBean;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.module.service.RegisterService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.register.BuildingchooseAty;
import com.fennotec.pontexlife.ui.aty.register.VillagechooseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AddhouseAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;

    EditText villageedit;
    Button choosebtn;

    EditText buildingedit;
    Button buildingchoosebtn;
    EditText ownerphenwedit;
    Button applyownerBtn;
    /**
     * The Intent that launched this screen, kept so applyTask can add houseId and houseType to it
     * and hand it back as the result.
     */
    private Intent getintent;
    /**
     * Ids returned by the two choosers. partnerId comes from the village chooser; the other three
     * come from the building chooser.
     */
    private String partnerId;
    private String buildingId;
    private String unitId;
    private String houseId;

    private static GetBuildingBean buildinglistEx;
    /**
     * Static. It is cleared when the village changes and set only by a successful query for the
     * current village.
     */
    private static QueryAllBuildingList buildinglist;
    /**
     * Alternate ids returned by the same choosers. readyApply sends one of these only when the
     * matching id above is empty.
     */
    private String myProjectId;
    private String myBuildingId;
    private String myUnitCode;
    private String myHouseId;
    private String villagename;
    private String mSourceType;//房屋类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_addhouse);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // Saved here because the result sent back in applyTask reuses this Intent rather than
        // building a fresh one.
        getintent = getIntent();
        tvTitle.setText("新增房产");
        btnLeft.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.btn_left://返回
                finish();
                break;
            case R.id.choosebtn://选择
                intent.setClass(this, VillagechooseAty.class);//选择地址
                startActivityForResult(intent, Constant.VILLAGECHOOSEREQUEST);
                break;
            case R.id.buildingchoosebtn://选择楼号
                // The building chooser is fed the village's ids and building list, so it is
                // blocked until the village field has text.
                String viillage = villageedit.getText().toString().trim();
                if (viillage.equals("")) {
                    toast("请先选择小区");
                    return;
                }
                intent.setClass(this, BuildingchooseAty.class);
                String buildinglistStr = "";
                try {
                    // The cached list goes to the chooser as JSON text. disableHtmlEscaping keeps
                    // characters such as < and & literal instead of writing them as unicode
                    // escapes. If the query has not finished, buildinglist is null and Gson writes
                    // the text null. If serialization throws, an empty string is sent.
                    buildinglistStr = new GsonBuilder().disableHtmlEscaping().create().toJson(buildinglist);
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
                intent.putExtra("buildinglist", buildinglistStr);
                intent.putExtra("partnerId", partnerId);
                intent.putExtra("myProjectId", myProjectId);
                intent.putExtra("villagename", villagename);
                startActivityForResult(intent, Constant.BUILDINGCHOOSEREQUEST);
                break;
            case R.id.applyowner_btn://申请认证

                readyApply();
                break;
        }
    }

    private void getBuildingTaskEx(String... params) {
        new AsyncTask<String, Void, BuildinglistdataBean>() {
            @Override
            protected BuildinglistdataBean doInBackground(String... params) {
                BuildinglistdataBean bean = null;
                try {
                    bean = RegisterService.getBuilding(params[0]);
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
                return bean;
            }

            @Override
            protected void onPostExecute(BuildinglistdataBean buildinglistdataBean) {
                super.onPostExecute(buildinglistdataBean);
                if (SystemUtils.validateData(buildinglistdataBean, AddhouseAty.this)) {
                    try {
                        buildinglistEx = buildinglistdataBean.getData();
                    } catch (Exception e) {
                        if (LogUtils.isDebug) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.execute(params);
    }

    /**
     * params[0] is partnerId and params[1] is myProjectId. They are final so onPostExecute can
     * compare them with the current fields.
     */
    private void getBuildingTask(final String... params) {//查询楼号、单元、房号

        new AsyncTask<String, Void, QueryAllBuildingList>() {
            @Override
            protected QueryAllBuildingList doInBackground(String... params) {

                QueryAllBuildingList bean = null;
                // The request body carries the two ids under the keys projectId and myProjectId.
                JSONObject jb = new JSONObject();
                try {
                    jb.put("projectId", params[0]);
                    jb.put("myProjectId", params[1]);
                    // Any failure here leaves bean null, and onPostExecute then does nothing, so
                    // buildinglist stays null.
                    bean = NewHopeService.doQueryAllBuildingList(jb);
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
                return bean;
            }

            @Override
            protected void onPostExecute(QueryAllBuildingList result) {
                super.onPostExecute(result);
                try {
                    // The else-if binds to the body check. The list is kept only when the body is
                    // present, respCode is 0 and the query is for the village currently chosen.
                    // The server message is shown only when the body is
                    // null and a message exists.
                    if (result != null)
                        if (result.getBody() != null) {//查询成功
                            // Example: the user picks village A, then village B before A's reply
                            // arrives. A's reply carries params[0] equal to A, which no longer
                            // equals partnerId, so it is dropped and cannot overwrite B's list.
                            if (result.getHead() != null && result.getHead().getRespCode() == 0
                                    && TextUtils.equals(params[0], partnerId)
                                    && TextUtils.equals(params[1], myProjectId)) {
                                buildinglist = result;
                            }
                        } else if (result.getHead() != null) {//查询失败
                            if (result.getHead().getRespMsg() != null) {
                                NDToast.showToast(result.getHead().getRespMsg());
                            }
                        }
                } catch (Exception e) {
                    // Errors while reading the result are shown to the user as the exception text.
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }
        }.execute(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is handled. A cancelled chooser leaves every stored id and field
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case Constant.BUILDINGCHOOSEREQUEST://选择楼号
                        // If data is null, the getStringExtra calls throw, and the catch shows a
                        // retry toast instead of crashing.
                        try {
                            //楼号单元号传全部汉字
                            String villagename = data.getStringExtra("villagenameall");
                            // This local villagename shadows the field, so the stored village name
                            // is not overwritten by the building text.
                            buildingedit.setText(villagename);//全部汉字的
                            buildingId = data.getStringExtra("buildingid");
                            myBuildingId = data.getStringExtra("myBuildingId");
                            unitId = data.getStringExtra("unitid");
                            myUnitCode = data.getStringExtra("myUnitCode");
                            houseId = data.getStringExtra("houseid");
                            myHouseId = data.getStringExtra("myHouseId");
                            // Passed on by readyApply as the sixth argument of applyTask, which
                            // saves it and returns it as houseType.
                            mSourceType = data.getStringExtra("sourceType");
                        } catch (Exception e) {
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                            toast("获取数据失败，请重试");
                        }
                        break;
                    case Constant.VILLAGECHOOSEREQUEST://选择小区
                        partnerId = data.getStringExtra("villageid");
                        myProjectId = data.getStringExtra("myProjectId");
                        villagename = data.getStringExtra("villagename");
                        villageedit.setText(villagename);
                        // Clearing the building text and the cached list stops the previous
                        // village's buildings from reaching the chooser. buildinglist stays null
                        // until the new query succeeds.
                        buildingedit.setText("");//重置楼号
                        buildinglist = null;
                        getBuildingTask(partnerId, myProjectId);
                        break;
                }
                break;
        }
    }

    /**
     * The checks run in a fixed order, and the first failing one shows its toast and returns. The
     * order is: village chosen, building chosen, phone entered, then phone format.
     */
    private void readyApply() {//申请认证
        String number = ownerphenwedit.getText().toString().trim();
        // The number must be exactly 11 digits: 1, then a digit from 2 to 9, then nine more
        // digits. Example: 13912345678 matches. 12912345678 also matches. 10912345678 and
        // 1391234567 (10 digits) do not.
        Pattern pp1 = Pattern
                .compile("^1[23456789][0-9]{9}$");
        Matcher mm1 = pp1.matcher(number);

        boolean isMobileOk = mm1.matches();
        if (SystemUtils.isEmpty(villageedit.getText().toString().trim())) {
            toast("请先选择小区");
            return;
        }
        if (SystemUtils.isEmpty(buildingedit.getText().toString().trim())) {
            toast("请选择楼栋房号");
            return;
        }
        if (SystemUtils.isEmpty(ownerphenwedit.getText().toString().trim())) {
            toast("请填写户主手机号");
            return;
        }
        if (!isMobileOk) {
            toast("请填写正确的手机号");
            return;
        }

        // Each id prefers the chooser's primary value and falls back to the alternate only when
        // the primary is null or empty. Example: buildingId "" and myBuildingId "B7" sends "B7".
        String projectId = TextUtils.isEmpty(partnerId) ? myProjectId : partnerId;
        String _buildingId = TextUtils.isEmpty(buildingId) ? myBuildingId : buildingId;
        String unit = TextUtils.isEmpty(unitId) ? myUnitCode : unitId;
        String _houseId = TextUtils.isEmpty(houseId) ? myHouseId : houseId;

        String phone_number = ownerphenwedit.getText().toString().trim();
        String sourceType = mSourceType;//房屋类型

        // The argument order must match the params indexes in applyTask: 0 house, 1 project, 2
        // building, 3 unit, 4 phone, 5 house type.
        applyTask(_houseId, projectId, _buildingId, unit, phone_number, sourceType);//申请认证新接口

    }


    private void applyTaskEx(String... params) {
        new AsyncTask<String, Void, GetLoginBean>() {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected GetLoginBean doInBackground(String... params) {
                GetLoginBean bean = null;
                try {
                    bean = RegisterService.addHouse(params[0], params[1], params[2], params[3], params[4], "2");
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
                return bean;
            }

            @Override
            protected void onPostExecute(GetLoginBean loginBean) {
                super.onPostExecute(loginBean);
                dismissLoading();
                try {
                    if (SystemUtils.validateData(loginBean, AddhouseAty.this)) {
                        setResult(RESULT_OK, getintent);
                        finish();
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                    toast("请求数据失败，请重试");
                }
            }
        }.execute(params);
    }

    /**
     * params are final because onPostExecute reads params[0] as houseId and params[5] as houseType
     * after the request.
     */
    private void applyTask(final String... params) {
        new AsyncTask<String, Void, GetLoginBean>() {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Paired with dismissLoading in onPostExecute. That call runs whether the request
                // succeeded or returned null.
                showLoading();
            }

            @Override
            protected GetLoginBean doInBackground(String... params) {
                GetLoginBean bean = null;
                try {
                    // The sixth argument is a fixed literal. The house type from readyApply
                    // follows it as the seventh.
                    bean = RegisterService.addHouse(params[0], params[1], params[2], params[3], params[4], "2", params[5]);
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
                return bean;
            }

            @Override
            protected void onPostExecute(GetLoginBean loginBean) {
                super.onPostExecute(loginBean);
                dismissLoading();
                try {
                    if (SystemUtils.validateData(loginBean, AddhouseAty.this)) {
                        // The chosen house type is saved to shared preferences before the result
                        // is returned.
                        NDSharedPref.setHouseType(params[5]);
                        // The launching Intent is replaced with a new one only when it is missing,
                        // so extras from the caller are otherwise kept in the result.
                        if (getintent == null) {
                            getintent = new Intent();
                        }
                        getintent.putExtra("houseId", params[0]);
                        getintent.putExtra("houseType", params[5]);
                        setResult(RESULT_OK, getintent);
                        finish();
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                    // A failure while building the result keeps the screen open and asks the user
                    // to retry.
                    toast("请求数据失败，请重试");
                }
            }
        }.execute(params);
    }

}

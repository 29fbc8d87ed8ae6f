/*
 * Lists the houses saved for this phone under the preference key "PhonedataBean", lets the user
 * pick one, and logs in with that house. The static chooseid is shared with the list adapter: a
 * row tap sets it and redraws the list, and the log-in button reads it to pick the house.
 * loginTask calls LoginService.login off the main thread. On a valid reply with data,
 * onPostExecute first stores every session field in NDSharedPref, then runs follow-up calls that
 * read the owner and village ids back from it, and finally opens PontexAty and closes this screen.
 */
package com.fennotec.pontexlife.ui.aty.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.login.GetLoginBean;
import com.fennotec.pontexlife.model.login.HouseListBean;
import com.fennotec.pontexlife.model.login.LogindataBean;
import com.fennotec.pontexlife.model.register.GetPhonedataBean;
import com.fennotec.pontexlife.module.service.LoginService;
import com.fennotec.pontexlife.module.service.sports.NewStepService;
import com.fennotec.pontexlife.ui.adapter.LoginadrAdapter;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.AsyBaseOpenUtils;
import com.fennotec.pontexlife.utils.MessageUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Log in for a phone that holds several houses: the houses saved under "PhonedataBean" are listed,
 * the chosen one (chooseid) is logged in with the phone of the extra "phonenum", then the tab host opens. The log-in
 * ends as the log-in dialog's one-house path does: monthly report, push alias and tag, door keys, step count, messages.
 */
public class LoginAty extends NewBaseAty implements AdapterView.OnItemClickListener {
    /** The chosen row, shown in red by LoginadrAdapter. */
    public static int chooseid = 0;

    /**
     * One map per house with the keys "village" and "building", added in the same order as houses,
     * so a list position indexes both lists.
     */
    private final List<Map<String, Object>> rows = new ArrayList<>();
    /**
     * Starts as an empty list, so the loop and the button's bounds check still work when no saved
     * bean or house list is found.
     */
    private List<HouseListBean> houses = new ArrayList<>();
    private LoginadrAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_login);
        initView();
    }

    @Override
    protected void initView() {
        // Reset on every set-up because the field is static and would otherwise keep the row
        // picked on an earlier visit; the first row is chosen by default.
        chooseid = 0;
        GetPhonedataBean.DataBean data = NDSharedPref.getBeanByJson("PhonedataBean", GetPhonedataBean.DataBean.class);
        // With no saved bean or a null house list, houses stays empty: the list shows nothing and
        // the button does nothing.
        if (data != null && data.getHouseList() != null) {
            houses = data.getHouseList();
        }
        for (HouseListBean house : houses) {
            Map<String, Object> row = new HashMap<>();
            row.put("village", house.getPARTNERNAME());
            row.put("building", house.getHOUSENUMBER());
            rows.add(row);
        }
        ListView list = findViewById(R.id.login_adr_list);
        adapter = new LoginadrAdapter(this, rows);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the empty case: with zero houses 0 < 0 is false and no log-in starts.
                if (chooseid < houses.size()) {
                    HouseListBean house = houses.get(chooseid);
                    // The house type goes in as the third parameter, so onPostExecute can still
                    // read the unconverted value as params[2].
                    loginTask(getIntent().getStringExtra("phonenum"), house.getHOUSEID(), house.getHOUSETYPE());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the index is stored here; redrawing lets the adapter read the new chooseid and move
        // the highlight.
        chooseid = position;
        adapter.notifyDataSetChanged();
    }

    /** phone, house id, house type; the type is converted for the request only, as the log-in dialog does. */
    private void loginTask(final String... params) {
        new AsyncTask<String, Void, GetLoginBean>() {
            @Override
            protected void onPreExecute() {
                showLoading();
            }

            @Override
            protected GetLoginBean doInBackground(String... strings) {
                // execute(params) hands the same array to this method, so strings[0..2] are the
                // phone, house id and house type.
                return LoginService.login(strings[0], strings[1], SystemUtils.getNewHouseType(strings[2]));
            }

            @Override
            protected void onPostExecute(GetLoginBean bean) {
                dismissLoading();
                // validateData is given the activity as well as the reply. If it fails or data is
                // null, nothing is saved and the user stays on the picker with the loading view
                // hidden.
                if (SystemUtils.validateData(bean, LoginAty.this) && bean.getdata() != null) {
                    LogindataBean d = bean.getdata();
                    // Stores the house type as read from the list, not the converted form that was
                    // sent in the request.
                    NDSharedPref.setHouseType(params[2]);
                    NDSharedPref.setToken(d.gettoken());
                    NDSharedPref.setPhonenum(d.getPhone());
                    NDSharedPref.setOwnername(d.getName());
                    NDSharedPref.setOwnerid(d.getOid());
                    NDSharedPref.setVillageName(d.getPartnerName());
                    NDSharedPref.setVillageId(d.getPartnerId());
                    // The same partner id is saved under two keys, the village id and the LS
                    // village id.
                    NDSharedPref.setLSvillageId(d.getPartnerId());
                    NDSharedPref.setHouseId(d.getHouseId());
                    NDSharedPref.setHouseName(d.getHouseNumber());
                    NDSharedPref.setUnitId(d.getUnitId());
                    NDSharedPref.setUnitName(d.getUnitName());
                    NDSharedPref.setBuildingId(d.getBuildingId());
                    NDSharedPref.setBuildingName(d.getBuildingName());
                    NDSharedPref.setNewpicid(d.getPicturesId());
                    NDSharedPref.setSex(d.getSex());
                    NDSharedPref.saveHomeowners(d.getOwnerYn());
                    NDSharedPref.saveReferral_code(d.getIiuv());
                    NDSharedPref.saveCityCode(d.getCityCode());
                    // These calls read the owner and village ids back from NDSharedPref, so they
                    // must stay after the setters above.
                    LogindialogAty.getmonthlyreport(NDSharedPref.getVillageId(), "five");
                    JPushInterface.setAliasAndTags(getApplicationContext(), "OWNER" + NDSharedPref.getOwnerid(),
                            Collections.singleton("PARTNER" + NDSharedPref.getVillageId()), null);
                    AsyBaseOpenUtils.initOpen(LoginAty.this);
                    AsyBaseOpenUtils.getOPenRescve(LoginAty.this);
                    new NewStepService().UdpteStep(true);
                    MessageUtils.MessageNum(NDSharedPref.getOwnerid(), NDSharedPref.getVillageId());
                    startActivity(new Intent(LoginAty.this, PontexAty.class));
                    // Closing the picker means Back from the tab host does not return here.
                    finish();
                }
            }
        }.execute(params);
    }
}

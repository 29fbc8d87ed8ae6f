/*
 * Loads three things when the page opens: the switch state, the device list and the saved periods.
 * Each request answers through the inner Listener, and any failure shows the cloud's message as a
 * toast. Adding a period sends the two typed times, the checked device ids joined by commas and
 * the day mask; on success it clears the checks and reloads the periods. A tap on a period row
 * removes that period and reloads the list. The set of checked ids is handed to the device
 * adapter, and the business object is ended in onDestroy.
 */
package com.tuya.smart.message.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.message.R;
import com.tuya.smart.message.base.adapter.nodisturb.NodisturbDeviceAdapter;
import com.tuya.smart.message.base.business.NoDisturbBusiness;
import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;
import com.tuya.smart.sdk.bean.message.NodisturbDevicesBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Alarm do-not-disturb: the schedule switch, the periods (a tap removes one), and a new period from its
 * start and end time over the devices checked below, every day.
 */
public class NodisturbActivity extends AppCompatActivity {
    /**
     * Seven flags, all set. Every period added here sends this as its repeat value, which is what
     * makes each new period cover every day.
     */
    static final String EVERY_DAY = "1111111";

    private final NoDisturbBusiness mBusiness = new NoDisturbBusiness();
    /**
     * Ids of the checked devices, in the order they were checked and without duplicates. The same
     * set object is given to the device adapter. The add call joins it with commas, so {a, b} is
     * sent as "a,b". The set is emptied only after a successful add.
     */
    private final Set<String> mCheckedDevices = new LinkedHashSet<>();
    private NodisturbDeviceAdapter mDeviceAdapter;
    private SwitchCompat mSwitch;
    private LinearLayout mPeriods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_nodisturb);
        findViewById(R.id.iv_message_back).setOnClickListener(v -> finish());
        mSwitch = findViewById(R.id.sw_nodisturb);
        mPeriods = findViewById(R.id.ll_nodisturb_periods);
        ExpandableListView devices = findViewById(R.id.elv_nodisturb_devices);
        // Starts with no rows; they arrive in the device-list callback below.
        mDeviceAdapter = new NodisturbDeviceAdapter(this, new ArrayList<>(), mCheckedDevices);
        devices.setAdapter(mDeviceAdapter);
        EditText start = findViewById(R.id.et_nodisturb_start);
        EditText end = findViewById(R.id.et_nodisturb_end);
        // The start and end times are read from the fields when the button is tapped, and are sent
        // as typed.
        findViewById(R.id.tv_nodisturb_add).setOnClickListener(v -> mBusiness.noDisturbAddAlarm(
                start.getText().toString(), end.getText().toString(), TextUtils.join(",", mCheckedDevices), EVERY_DAY,
                new Listener<Long>() {
                    @Override
                    public void onSuccess(BusinessResponse response, Long id, String api) {
                        // Runs only once the cloud has accepted the period. It clears the checks,
                        // redraws the device rows so their boxes empty, and fetches the periods
                        // again so the new one appears.
                        mCheckedDevices.clear();
                        mDeviceAdapter.notifyDataSetChanged();
                        loadPeriods();
                    }
                }));

        mBusiness.noDisturbStatus(new Listener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse response, Boolean open, String api) {
                // Boolean.TRUE.equals treats a null answer as off.
                mSwitch.setChecked(Boolean.TRUE.equals(open));
                // The listener is attached after the first setChecked, so showing the cloud's
                // state is not sent back as a change. Each later toggle sends the new state. A
                // refusal only shows a toast and leaves the switch as the user toggled it.
                mSwitch.setOnCheckedChangeListener((button, checked) -> mBusiness.noDisturbSetting(checked, new Listener<>()));
            }
        });
        mBusiness.noDisturbDeviceList(new Listener<ArrayList<NodisturbDevicesBean>>() {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<NodisturbDevicesBean> beans, String api) {
                mDeviceAdapter.refresh(beans);
                // Expands groups 0 to beans.size() - 1, so every device group is open without a
                // tap.
                for (int i = 0; i < beans.size(); i++) devices.expandGroup(i);
            }
        });
        loadPeriods();
    }

    /**
     * Fetches the periods and rebuilds their rows from scratch. It is called at start, after an
     * add and after a removal, and removeAllViews keeps each reload from doubling the list.
     */
    private void loadPeriods() {
        mBusiness.getNodisturbList(new Listener<ArrayList<DeviceAlarmNotDisturbVO>>() {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<DeviceAlarmNotDisturbVO> periods, String api) {
                mPeriods.removeAllViews();
                for (DeviceAlarmNotDisturbVO period : periods) {
                    // Inflated with attachToRoot false, so the row is added to the container once,
                    // by addView below.
                    TextView row = (TextView) getLayoutInflater().inflate(R.layout.personal_item_nodisturb_period, mPeriods, false);
                    row.setText(getString(R.string.message_dnd_period, period.getStartTime(), period.getEndTime()));
                    // The lambda holds this row's period, so a tap removes the period the row
                    // shows. Any success reloads the list, whether ok is true or false.
                    row.setOnClickListener(v -> mBusiness.removeNodisturbList(period.getId(), new Listener<Boolean>() {
                        @Override
                        public void onSuccess(BusinessResponse r, Boolean ok, String a) {
                            loadPeriods();
                        }
                    }));
                    mPeriods.addView(row);
                }
            }
        });
    }

    /** Shows a refused call's message; a success does what the page overrides. */
    private class Listener<T> implements Business.ResultListener<T> {
        @Override
        public void onFailure(BusinessResponse response, T result, String apiName) {
            // Every call made with this listener reports a refusal this way, using the message
            // from the response.
            Toast.makeText(NodisturbActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }

        /**
         * Empty by default, so a call that needs no answer, such as the switch toggle, can pass a
         * bare Listener.
         */
        @Override
        public void onSuccess(BusinessResponse response, T result, String apiName) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBusiness.onDestroy();
    }
}

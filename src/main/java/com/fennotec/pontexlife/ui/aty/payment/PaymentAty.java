/*
 * Runs a top-up screen: the user types or picks a phone number, and the screen loads a charge list
 * (query type "1") and a flow list for the selected tab (type 2 or 3) from PayMentService, and
 * shows the number's province and operator. Each lookup runs in an AsyncTask, and its result
 * updates grids, adapters and visibility on the main thread. The fields type, isshow, mdata,
 * mFlowdata, adpter and flowAdpter link these loaders to the click handlers. Tapping a grid item
 * builds an HttpPaymentBean from the adapter and list at that position and passes it to OkOderAty.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.HttpPaymentBean;
import com.fennotec.pontexlife.model.payment.RetunMoboleBean;
import com.fennotec.pontexlife.model.payment.ReturnPaymentBean;
import com.fennotec.pontexlife.module.callback.PermissionLienter;
import com.fennotec.pontexlife.module.service.payment.PayMentService;
import com.fennotec.pontexlife.ui.adapter.PaymntAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.pay.OkOderAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.PermissionManager;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:充值中心
 */

public class PaymentAty extends NewBaseAty implements AdapterView.OnItemClickListener {


    /**
     * Set by PaymentAty_ViewBinding from the ids in R.layout.aty_payment and cleared on unbind, so
     * ButterKnife.bind in onCreate must run before any of them is used.
     */
    LinearLayout btnLeft;
    TextView tvTitle;
    GridView payMentList;
    TextView textRight;
    EditText phonePay;
    TextView payFaq;
    TextView defaultPhone;
    TextView ffPay;
    GridView payFlowList;
    TextView payHomeFlow;
    TextView payProvinceFlow;
    LinearLayout paymentLayout;
    LinearLayout noOwe;
    TextView payText;
    LinearLayout flowLa;

    /**
     * Selected flow tab, 2 or 3, which is sent as the query type; SeletPayment drops flow results
     * whose type differs from it.
     */
    private int type = 2;
    /**
     * Becomes 1 after the first non-empty flow list is shown and is never reset; a later empty
     * flow result then keeps flowLa and noOwe visible, while before that it hides them.
     */
    private int isshow =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_payment);
        // Binding has to come before initView, which writes to the bound views straight away.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {

        // Logs an analytics event carrying the stored phone number each time the screen is set up.
        Map<String, String> map = new HashMap<>();
        map.put("phone", NDSharedPref.getPhonenum());
        MobclickAgent.onEvent(PaymentAty.this, "tel_charge_index", map);

        tvTitle.setText("充值中心");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("充值记录");
        // The number is filled in before the watcher is attached, so it does not trigger the
        // watcher; the explicit loads after the watcher do that work instead.
        phonePay.setText(NDSharedPref.getPhonenum());
        payMentList.setOnItemClickListener(this);
        phonePay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // True when an edit ends at the 11th character, e.g. typing the last digit gives
                // start 10 and count 1. The regex then requires 11 digits that start with 1
                // followed by a digit from 2 to 9.
                if (start + count == 11) {
                    Pattern p = Pattern.compile("^1[23456789][0-9]{9}$");
                    Matcher m = p.matcher(phonePay.getText().toString().trim());
                    if (m.matches()) {
                        MobileNoTrack(phonePay.getText().toString().trim());
                        SeletPayment(phonePay.getText().toString().trim(), "1");
                        // With type 2, 5-type is 3, and with type 3 it is 2, so both flow types
                        // are requested; only the one matching the selected tab is shown.
                        SeletPayment(phonePay.getText().toString().trim(), String.valueOf(type));
                        SeletPayment(phonePay.getText().toString().trim(), String.valueOf(5-type));

                    } else {
                        NDToast.showToast("请输入正确的电话号码");
                    }
                } else {
                    // Any other edit clears the location label and gives both adapters an empty
                    // phone, which makes the item click handlers show a toast instead of ordering.
                    defaultPhone.setText("");
                    payMentList.setEnabled(false);
                    if (adpter != null) {
                        adpter.setPhone("");
                        adpter.notifyDataSetChanged();
                    }
                    if (flowAdpter != null) {
                        flowAdpter.setPhone("");
                        flowAdpter.notifyDataSetChanged();
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Loads all three lists even when the number is empty; in that case the result handler
        // leaves payMentList disabled.
        SeletPayment(phonePay.getText().toString().trim(), "1");
        SeletPayment(phonePay.getText().toString().trim(), "2");
        SeletPayment(phonePay.getText().toString().trim(), "3");
        if (!phonePay.getText().toString().trim().equals("")){
            MobileNoTrack(phonePay.getText().toString().trim());
        }
        payFlowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // flowAdpter is set only when a flow result arrives, and the grid has no items
                // before that.
                if (!flowAdpter.getPhone().equals("")) {
                    setOder(position, String.valueOf(type),mFlowdata,flowAdpter);
                } else {
                    NDToast.showToast("请输入完整电话号码");
                }


            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                startActivity(new Intent(this, PaymentRecordaty.class));
                break;
            case R.id.pay_faq:
                startActivity(new Intent(this, FAQPaymentAty.class));
                break;
            case R.id.ff_pay:
                startActivity(new Intent(this, FamilyWithFriendPayAty.class));
                break;
            case R.id.payment_role:
                // Requests READ_CONTACTS with code 200, the code onRequestPermissionsResult
                // checks; once granted, it opens the contact picker with request code 1, which
                // onActivityResult handles.
                PermissionManager.add(PaymentAty.this).setMesssages("").setPermissions(Manifest.permission.READ_CONTACTS).setRequestCode(200).builder(new PermissionLienter() {
                    @Override
                    public void Permission(boolean isSuccess, String Permissionname) {
                        if (isSuccess) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, 1);
                        }
                    }
                });

                break;
            case R.id.pay_home_flow:
                // SeletPayment starts before type changes, but its result is compared with the
                // field only later on the main thread, after this handler has set type, so the new
                // tab's result is kept.
                showLoading();
                SeletPayment(phonePay.getText().toString().trim(), "2");
                type = 2;
                payHomeFlow.setTextColor(getResources().getColor(R.color.heise));
                payProvinceFlow.setTextColor(getResources().getColor(R.color.annumcolor));
                break;
            case R.id.pay_province_flow:
                showLoading();
                SeletPayment(phonePay.getText().toString().trim(), "3");
                type = 3;
                payHomeFlow.setTextColor(getResources().getColor(R.color.annumcolor));
                payProvinceFlow.setTextColor(getResources().getColor(R.color.heise));
                break;
        }
    }

    /****
     * 选择充值档位
     **/
    private void SeletPayment(final String phone, final String type) {
        // The type parameter hides the field of the same name: inside the task, type is the
        // requested type and PaymentAty.this.type is the current tab.
        AsyncTask<Void, Void, ReturnPaymentBean> task = new AsyncTask<Void, Void, ReturnPaymentBean>() {
            @Override
            protected ReturnPaymentBean doInBackground(Void... params) {
                return PayMentService.SeletPayMent(phone, type);
            }

            @Override
            protected void onPostExecute(ReturnPaymentBean bean) {
                super.onPostExecute(bean);
                // Loading is dismissed before the check for the selected tab, so the spinner
                // started by a tab click is cleared even when the result is dropped.
                dismissLoading();
                // A flow result for a tab that is not currently selected is not shown.
                if (!type.equals("1") && !type.equals(String.valueOf(PaymentAty.this.type))) {
                    return;
                }
                // A result counts only if validateData accepts it and its list has at least one
                // item; otherwise the else branch shows the empty layout for that list.
                if (SystemUtils.validateData(bean, PaymentAty.this) && bean.getData() != null && bean.getData().getListTi() != null && bean.getData().getListTi().size() > 0) {
                    // An empty phone leaves the grid visible but disabled.
                    payMentList.setEnabled(!phone.equals(""));
                    if (type.equals("1")) {
                        // mdata keeps the list behind adpter so setOder can read rechargeAmount at
                        // the clicked position; the two must stay in the same order.
                        mdata = bean.getData().getListTi();

                        adpter = new PaymntAdpter(bean.getData().getListTi(), PaymentAty.this, phone, type);
                        payMentList.setAdapter(adpter);
                        SystemUtils.setAccuracyGridViewHeight(payMentList);
                        paymentLayout.setVisibility(View.GONE);
                        payMentList.setVisibility(View.VISIBLE);
                        payText.setVisibility(View.VISIBLE);
                    } else {
                        isshow = 1;
                        mFlowdata = bean.getData().getListTi();

                        flowAdpter = new PaymntAdpter(bean.getData().getListTi(), PaymentAty.this, phone, type);
                        payFlowList.setAdapter(flowAdpter);
                        SystemUtils.setAccuracyGridViewHeight(payFlowList);
                        noOwe.setVisibility(View.GONE);
                        payFlowList.setVisibility(View.VISIBLE);
                        flowLa.setVisibility(View.VISIBLE);
                    }
                }else {
                    payText.setVisibility(View.VISIBLE);
                    if (type.equals("1")) {
                        paymentLayout.setVisibility(View.VISIBLE);
                        payMentList.setVisibility(View.GONE);
                    }else {
                        flowLa.setVisibility(isshow ==0 ? View.GONE:View.VISIBLE);
                        noOwe.setVisibility(isshow ==0 ? View.GONE:View.VISIBLE);
                        payFlowList.setVisibility(View.GONE);
                    }
                }
            }
        };
        // On a cached thread pool, the three lookups started together can run at once and return
        // in any order; each result touches only the views for its own type.
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /****
     * 手机归属地查询
     **/
    private void MobileNoTrack(final String phone) {
        AsyncTask<Void, Void, RetunMoboleBean> task = new AsyncTask<Void, Void, RetunMoboleBean>() {
            @Override
            protected RetunMoboleBean doInBackground(Void... params) {
                return PayMentService.MobileNoTrack(phone);
            }

            @Override
            protected void onPostExecute(RetunMoboleBean bean) {
                super.onPostExecute(bean);
                if (SystemUtils.validateData(bean, PaymentAty.this) && bean.getData() != null) {
                    // Reads the field when the result arrives, not the number that was looked up,
                    // to decide on the default-number prefix; the stored number gives "默认号码(" plus
                    // province and operator.
                    String mphone = phonePay.getText().toString().trim();
                    defaultPhone.setText((mphone.equals(NDSharedPref.getPhonenum()) ? "默认号码(" : "(") + bean.getData().getProvince() + bean.getData().getOperator() + ")");
                }
            }
        };
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 200 is the code given to PermissionManager for READ_CONTACTS; if the first grant is
        // missing or the array is empty, a toast points the user to settings.
        if (requestCode == 200) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            } else {
                toast("读取联系人权限已被禁止,请在设置中打开");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the contact picker started after READ_CONTACTS is granted.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            cursor.moveToFirst();
            // Only the first row of the returned cursor is read; a missing phone becomes an empty
            // string so the replacements below have a value to work on.
            String phone = Utils.getContactPhone(cursor, this).getPhone();
            if (!TextUtils.isEmpty(phone)) {
            } else {
                phone = "";
            }
            String telphone;
            telphone = phone;
            // 去掉空格
            telphone = telphone.replaceAll(" ", "");
            // 去掉"-"
            telphone = telphone.replaceAll("-", "");
            // Separators are stripped, e.g. "138-0013 8000" becomes "13800138000". setText also
            // runs the text watcher, which starts its own lookups when the result is 11 characters
            // long.
            phonePay.setText(telphone);
            MobileNoTrack(telphone);
            SeletPayment(telphone, String.valueOf(type));
        }
    }

    /**
     * Data and adapters for the charge grid (type "1") and the flow grid; each successful
     * SeletPayment result of that kind replaces them, and the click handlers read them.
     */
    private List<ReturnPaymentBean.DataBean.ListTiBean> mdata;
    private List<ReturnPaymentBean.DataBean.ListTiBean> mFlowdata;
    private PaymntAdpter adpter;
    private PaymntAdpter flowAdpter;
    private boolean isItemOnclick = true;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // adpter's phone is emptied when the number is edited to an incomplete value and stays
        // empty until a new result builds a new adapter, so ordering is blocked until then.
        if (!adpter.getPhone().equals("")) {
            setOder(position, "1",mdata,adpter);
        } else {
            NDToast.showToast("请输入完整的电话号码");
        }


    }

    /**
     * Builds a one-item order from the adapter item (price), getItemId (item id), the input field
     * (phone) and the list entry at the same position (rechargeAmount); type, "1" or the flow tab,
     * becomes topupType. It logs an analytics event, then opens OkOderAty with the bean in the
     * "payment" extra.
     */
    private void setOder(int position, String type, List<ReturnPaymentBean.DataBean.ListTiBean> mdata, PaymntAdpter mAdpter){
        HttpPaymentBean mhttp = new HttpPaymentBean();
        mhttp.setPayMoney(String.valueOf(mAdpter.getItem(position)));
        mhttp.setTopupType(type);
        mhttp.setUserId(NDSharedPref.getOwnerid());
        List<HttpPaymentBean.OrderDetailListBean> glist = new ArrayList<>();
        HttpPaymentBean.OrderDetailListBean gruopdata = new HttpPaymentBean.OrderDetailListBean();
        gruopdata.setItemId(String.valueOf(mAdpter.getItemId(position)));
        gruopdata.setPhone(phonePay.getText().toString().trim());
        gruopdata.setPayMoney(String.valueOf(mAdpter.getItem(position)));
        gruopdata.setName(NDSharedPref.getOwnername());
        gruopdata.setRechargeAmount(mdata.get(position).getRechargeAmount());
        glist.add(gruopdata);
        mhttp.setOrderDetailList(glist);
        Map<String, String> map = new HashMap<>();
        map.put("phone", NDSharedPref.getPhonenum());
        MobclickAgent.onEvent(PaymentAty.this, "tel_charge_order", map);

        Intent intent = new Intent(this, OkOderAty.class);
        intent.putExtra("payment", mhttp);
        startActivity(intent);
    }



}

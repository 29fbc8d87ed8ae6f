/*
 * Runs a phone top-up screen. The number field starts with the stored phone number, and each valid
 * 11-character number starts two background requests: one for the top-up items shown in the grid
 * and one for the number's province and operator shown beside it. A number can also come from the
 * contacts picker once READ_CONTACTS is granted. The adapter, mdata and the field's text are
 * shared state: the adapter's phone is blanked when an edit leaves the number incomplete, which
 * blocks item clicks, and an item response is dropped if the field changed meanwhile. Clicking an
 * item builds an HttpPaymentBean order and opens NewOkOderAty.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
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
import com.fennotec.pontexlife.model.BasePhoneBean;
import com.fennotec.pontexlife.model.payment.HttpPaymentBean;
import com.fennotec.pontexlife.model.payment.RetunMoboleBean;
import com.fennotec.pontexlife.model.payment.ReturnNewPaymentBean;
import com.fennotec.pontexlife.module.callback.PermissionLienter;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.module.service.payment.PayMentService;
import com.fennotec.pontexlife.ui.adapter.NewPaymntAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.pay.NewOkOderAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NDUtils;
import com.fennotec.pontexlife.utils.PermissionManager;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPaymentAty extends NewBaseAty implements AdapterView.OnItemClickListener {
    TextView tvTitle;
    TextView textRight;
    GridView payMentList;
    EditText phonePay;
    TextView defaultPhone;
    /**
     * Rebuilt from each type "1" item response that has items, with the phone it was requested
     * for; it stays null until then, and its phone is set to "" while the number is incomplete.
     */
    private NewPaymntAdpter adpter;
    /**
     * The same list handed to adpter, so a grid position indexes both; setOder reads item id,
     * activity id and recharge amount from it.
     */
    private List<ReturnNewPaymentBean.BodyBean> mdata;
    LinearLayout paymentLayout;
    TextView payText;
    TextView tv_activity_explain;
    TextView tv_activity_startdate;
    TextView tv_activity_name;
    LinearLayout ll_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_new_payment);
        ButterKnife.bind(this);
        UM();
        initView();

    }

    @Override
    protected void initView() {
        tvTitle.setText("充值中心");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("充值记录");
        ll_activity.setVisibility(View.GONE);
        // Set before the watcher is added, so this prefill does not fire it; the two calls at the
        // end of initView do the first load instead.
        phonePay.setText(NDSharedPref.getPhonenum());
        payMentList.setOnItemClickListener(this);
        phonePay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean flag;
                Pattern pattern = Pattern.compile("^1[23456789][0-9]{9}$");
                // Tests where the edit ends, not the text length. Typing the 11th digit at the end
                // gives start 10 plus count 1 = 11. Deleting that digit gives 10, and a
                // one-character edit at position 3 gives 4; both take the else branch.
                if ((start + count) == 11) {
                    flag = pattern.matcher(phonePay.getText().toString().trim()).matches();


                    if (!flag) {
                        NDToast.showToast("请输入正确的电话号码");
                    } else {
                        MobileNoTrack(phonePay.getText().toString().trim());
                        SeletPayment(phonePay.getText().toString().trim(), "1");
                    }

                } else {
                    // Clearing the label, disabling the grid and blanking the adapter's phone make
                    // onItemClick refuse clicks until a full number is entered again.
                    defaultPhone.setText("");
                    payMentList.setEnabled(false);
                    if (adpter != null) {
                        adpter.setPhone("");
                        adpter.notifyDataSetChanged();

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs even with an empty field, so the items still load; onPostExecute then disables the
        // grid for the empty phone. The operator lookup is skipped for an empty field, where it
        // would only show the empty-number toast.
        SeletPayment(phonePay.getText().toString().trim(), "1");
        if (!phonePay.getText().toString().trim().equals("")) {
            MobileNoTrack(phonePay.getText().toString().trim());
        }

    }

    private void UM() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", NDSharedPref.getPhonenum());
        MobclickAgent.onEvent(this, "tel_charge_index", map);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                startActivity(new Intent(this, NewPaymentRecordaty.class));
                break;
            case R.id.payment_role:
                // The picker opens with request code 1 only after the callback reports
                // READ_CONTACTS granted; a denial for code 200 reaches onRequestPermissionsResult.
                PermissionManager.add(NewPaymentAty.this).setMesssages("").setPermissions(Manifest.permission.READ_CONTACTS).setRequestCode(200)
                        .builder(new PermissionLienter() {
                            @Override
                            public void Permission(boolean Pemission, String message) {
                                if (Pemission) {
                                    Intent callPhone = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                    startActivityForResult(callPhone, 1);
                                }
                            }
                        });
                break;
            case R.id.pay_faq:
                startActivity(new Intent(this, FAQPaymentAty.class));
                break;


        }

    }

    private void SeletPayment(final String phone, final String type) {
        // Each call runs on its own new cached thread pool, so overlapping calls can finish in any
        // order.
        new AsyncTask<Void, Void, ReturnNewPaymentBean>() {
            @Override
            protected void onPostExecute(ReturnNewPaymentBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                // Drops a response whose phone no longer matches the field, so only the result for
                // the number now shown takes effect; dismissLoading still runs first.
                if (!phone.equals(phonePay.getText().toString().trim())) {
                    return;
                }
                try {
                    if (bean != null) {
                        // A response without a body shows the server's message when one exists; a
                        // null bean gets the generic retry message in the else below.
                        if (bean.getBody() == null) {
                            if (bean.getHead() != null && bean.getHead().getRespMsg() != null) {
                                NDToast.showToast(bean.getHead().getRespMsg());
                            }
                        } else {
                            if (NDUtils.getIsNotNullList(bean.getBody())) {
                                // The grid is enabled only for a non-empty phone, so a load with
                                // an empty field shows items that cannot be picked.
                                payMentList.setEnabled(!phone.equals(""));
                                // Every caller passes "1", which replaces mdata and the adapter
                                // together so their positions stay aligned; any other type would
                                // only resize the grid.
                                if (type.equals("1")) {
                                    mdata = bean.getBody();
                                    adpter = new NewPaymntAdpter(bean.getBody(), NewPaymentAty.this, phone, type);
                                    payMentList.setAdapter(adpter);
                                    SystemUtils.setAccuracyGridViewHeight(payMentList);
                                    paymentLayout.setVisibility(View.GONE);
                                    payMentList.setVisibility(View.VISIBLE);
                                    payText.setVisibility(View.VISIBLE);
                                } else {
                                    SystemUtils.setAccuracyGridViewHeight(payMentList);
                                }
                                // The banner stays hidden unless an item's activity id is neither
                                // empty nor "0"; the first such item fills it and the loop stops,
                                // so later activities are not shown.
                                ll_activity.setVisibility(View.GONE);
                                List<ReturnNewPaymentBean.BodyBean> datas = bean.getBody();
                                for (int i = 0; i < datas.size(); i++) {
                                    if (!TextUtils.isEmpty(datas.get(i).getActivityId()) && !TextUtils.equals(datas.get(i).getActivityId(), "0")) {
                                        ll_activity.setVisibility(View.VISIBLE);
                                        tv_activity_startdate.setText(datas.get(i).getActivityTime());
                                        tv_activity_explain.setText(datas.get(i).getActivityDesc());
                                        tv_activity_name.setText(datas.get(i).getActivityName());
                                        break;
                                    }
                                }
                            } else {
                                payText.setVisibility(View.VISIBLE);
                                if (type.equals("1")) {
                                    paymentLayout.setVisibility(View.VISIBLE);
                                    payMentList.setVisibility(View.GONE);
                                }

                            }

                        }
                    } else {
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }

            @Override
            protected ReturnNewPaymentBean doInBackground(Void... voids) {

                JSONObject jsonStr = new JSONObject();
                try {
                    // The request body is fixed and does not depend on phone or type, which are
                    // used only when the response is handled.
                    jsonStr.put("type", "1");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ReturnNewPaymentBean mlist = NewHopeService.doQueryItemList(jsonStr);

                return mlist;
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //获取运营商
    private void MobileNoTrack(String phone) {
        if (TextUtils.isEmpty(phone)) {
            NDToast.showToast("电话号码不能为空");
        } else {
            new AsyncTask<Void, Void, RetunMoboleBean>() {
                @Override
                protected void onPostExecute(RetunMoboleBean bean) {
                    super.onPostExecute(bean);
                    // Writes the label only when validateData accepts the bean and it has data. It
                    // compares the field's current text with the stored number: a match gives
                    // "默认号码(" + province + operator + ")", any other number gives "(" + province +
                    // operator + ")".
                    if (SystemUtils.validateData(bean, NewPaymentAty.this)) {
                        if (bean.getData() != null) {
                            String phonenum = phonePay.getText().toString().trim();
                            defaultPhone.setText((phonenum.equals(NDSharedPref.getPhonenum()) ? "默认号码(" : "(") + bean.getData().getProvince() + bean.getData().getOperator() + ")");

                        }
                    }
                }

                @Override
                protected RetunMoboleBean doInBackground(Void... voids) {

                    // String.replace removes every "+86" in the text, so a number typed with that
                    // prefix is looked up without it.
                    return PayMentService.MobileNoTrack(phone.replace("+86", ""));
                }
            }.executeOnExecutor(Executors.newCachedThreadPool());
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // With grant results missing or the first one denied, the inner test is always true,
            // so the message shows in exactly those cases.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (grantResults.length <= 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    toast("读取联系人权限已被禁止,请在设置中打开");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Uri contact = data.getData();
                    // managedQuery ties the cursor to this activity's lifecycle, and moveToFirst
                    // places it on the picked contact for Utils.getContactPhone.
                    @SuppressWarnings("deprecation") Cursor cursor = managedQuery(contact, null, null, null, null);

                    cursor.moveToFirst();
                    BasePhoneBean contacts = Utils.getContactPhone(cursor, NewPaymentAty.this);
                    String phone = contacts.getPhone();
                    // A missing number becomes "", then spaces and hyphens are stripped, so "1
                    // 2-3" becomes "123" before it is shown and checked.
                    String phoncontact = TextUtils.isEmpty(phone) ? "" : phone;
                    phoncontact = phoncontact.replaceAll(" ", "");
                    phoncontact = phoncontact.replaceAll("-", "");
                    // setText also runs the watcher. For a valid 11-character number it starts the
                    // same two requests, so each runs twice.
                    phonePay.setText(phoncontact);
                    // Called for any pick, so a contact without a number shows the empty-number
                    // toast.
                    MobileNoTrack(phoncontact);
                    if (Pattern.matches("^1[23456789][0-9]{9}$", phoncontact)) {
                        SeletPayment(phoncontact, "1");
                    } else {
                        // A number that fails the pattern leaves the grid disabled and the
                        // adapter's phone blank, blocking item clicks.
                        payMentList.setEnabled(false);
                        if (adpter != null) {
                            adpter.setPhone("");
                            adpter.notifyDataSetChanged();
                        }
                    }


                    break;
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A blank adapter phone, set when an edit leaves the number incomplete, rejects the click;
        // otherwise the order is built for the number now in the field.
        if (!adpter.getPhone().equals("")) {

            setOder(position, "1", mdata, adpter);
        } else {
            NDToast.showToast("请输入完整的电话号码");
        }

    }

    private void setOder(int position, String type, List<ReturnNewPaymentBean.BodyBean> mData, NewPaymntAdpter adapter) {

        // The order has one detail line. The price and item id come from the adapter at this
        // position and the recharge amount from mData at the same position, which line up because
        // both hold the same list.
        HttpPaymentBean mlistbean = new HttpPaymentBean();
        mlistbean.setPayMoney(String.valueOf(adapter.getItem(position)));

        mlistbean.setTopupType(type);
        mlistbean.setUserId(NDSharedPref.getOwnerid());
        List<HttpPaymentBean.OrderDetailListBean> mlist = new ArrayList<>();
        HttpPaymentBean.OrderDetailListBean listBean = new HttpPaymentBean.OrderDetailListBean();
        listBean.setItemId(String.valueOf(adapter.getItemId(position)));
        listBean.setPhone(phonePay.getText().toString().trim());
        listBean.setPayMoney(String.valueOf(adapter.getItem(position)));
        listBean.setName(NDSharedPref.getOwnername());
        listBean.setRechargeAmount(mData.get(position).getRechangeAmount());
        mlist.add(listBean);
        mlistbean.setOrderDetailList(mlist);
        // Logs the order event with the stored phone, whatever number is being topped up.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", NDSharedPref.getPhonenum());
        MobclickAgent.onEvent(this, "tel_charge_order", map);
        Intent mintent = new Intent();
        mintent.setClass(this, NewOkOderAty.class);
        mintent.putExtra("payment", mlistbean);
        mintent.putExtra("itemId", mData.get(position).getItemId());
        mintent.putExtra("activityId", mData.get(position).getActivityId());
        mintent.putExtra("phone", phonePay.getText().toString().trim());
        // The order screen gets the bean plus item id, activity id and phone as separate extras,
        // with type and pointType both fixed at "6".
        mintent.putExtra("type", "6");
        mintent.putExtra("pointType", "6");
        startActivity(mintent);


    }

}

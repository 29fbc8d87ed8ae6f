/*
 * Form for adding an authorization: a phone number, a name and a relation type picked from a
 * three-item spinner, shown under the village name read from NDSharedPref. Submitting validates
 * the input and sends it with AddAccreditService off the main thread. A reply with retCode "0"
 * closes the screen, which returns to the list screen so it reloads. The phone icon opens the
 * system contact picker, and its result fills the phone field and, as a side effect, the name
 * field.
 */
package com.fennotec.pontexlife.ui.aty.accredit;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.service.accredit.AddAccreditService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文件名：AddAccreditAty
 * 功能描述：新增授权
 */

public class AddAccreditAty extends NewBaseAty {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.add_hose)
    TextView addHose;
    @BindView(R.id.add_phone)
    EditText addPhone;
    @BindView(R.id.add_name)
    EditText addName;
    @BindView(R.id.sumbit_accred)
    TextView sumbitAccred;
    @BindView(R.id.add_systemphone)
    ImageView addSystemphone;
    @BindView(R.id.spinner)
    Spinner spinner;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_addaccredit);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        addHose.setText(NDSharedPref.getVillageName());
        tvTitle.setText("添加授权");
        // These labels are sent unchanged as the type in the submit request, through
        // spinner.getSelectedItem().
        List<String> data_list = new ArrayList<String>();
        data_list.add("家人");
        data_list.add("朋友");
        data_list.add("租客");
//数据适配器
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data_list);
//设置样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
//加载适配器
        spinner.setAdapter(adapter);
    }

    @OnClick({R.id.btn_left, R.id.sumbit_accred, R.id.add_systemphone})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_left) {
            finish();
        } else if (id == R.id.sumbit_accred) {
            String accnbr = addPhone.getText().toString();
            String name = addName.getText().toString();
            // Requires exactly 11 digits, starting with 1 and followed by a second digit from 2 to
            // 9. For example, "13000000000" passes, while "10000000000" and any 10-digit number
            // fail.
            String phoneRegex = "^1[23456789][0-9]{9}$";
            Pattern phonePatt = Pattern.compile(phoneRegex);
            Matcher m = phonePatt.matcher(accnbr);
            boolean isPhone = m.matches();
            // The empty check comes first so that blank input gets its own message, although the
            // pattern would also reject it.
            if (SystemUtils.isEmpty(accnbr)) {
                NDToast.showToast("手机号不能为空");
            } else if (!isPhone) {
                NDToast.showToast("请输入正确的手机号");
            } else if (SystemUtils.isEmpty(name)) {
                NDToast.showToast("姓名不能为空");
            } else {
                addAccredit(accnbr, name, String.valueOf(spinner.getSelectedItem()));
            }
        } else if (id == R.id.add_systemphone) {
            Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Request code 1 is what onActivityResult checks to recognise this picker's result.
            startActivityForResult(i, 1);
        }
    }

    private void addAccredit(String accnbr, String name, String usertype) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return AddAccreditService.AddAccred(accnbr, name, usertype);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                dismissLoading();
                // The screen stays open, with the input kept, unless the reply passes validateData
                // and its retCode is "0".
                if (SystemUtils.validateData(returnMessageBean, AddAccreditAty.this)) {
                    if (returnMessageBean.getRetCode().equals("0")) {
                        finish();
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Uri contactData = data.getData();
                // managedQuery ties the cursor to the activity, and moveToFirst places it on the
                // picked contact's row before getContactPhone reads its columns.
                Cursor c = managedQuery(contactData, null, null, null, null);
                c.moveToFirst();
                String phoneNumber = getContactPhone(c);
                // Spaces and hyphens are stripped so the number can match the submit pattern; for
                // example, "130 0000-0000" becomes "13000000000".
                String number = phoneNumber.replaceAll(" ", "");
                String format = number.replaceAll("-", "");
                addPhone.setText(format);
            }
        }
    }

    /**
     * Finds the picked contact's mobile number and also writes the contact's display name into
     * addName. When the contact has no phone or no mobile number, it returns "" and clears the
     * name field.
     */
    private String getContactPhone(Cursor cursor) {
        String phoneResult = "";
        String name = "";
        // 是否有电话号码
        int phoneColumn = cursor.getColumnIndex(Phone.HAS_PHONE_NUMBER);
        int phoneNum = cursor.getInt(phoneColumn);
        if (phoneNum > 0) {
            // 获得联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // 获得联系人电话的cursor
            Cursor phones = getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            // Every phone row of the contact is scanned. When several of them are mobile numbers,
            // the last one read wins.
            if (phones != null && phones.moveToFirst()) {
                // 遍历所有电话号码
                for (; !phones.isAfterLast(); phones.moveToNext()) {
                    int index = phones.getColumnIndex(Phone.NUMBER);

                    int typeindex = phones.getColumnIndex(Phone.DISPLAY_NAME);
                    // 电话类型
                    int phone_type = phones.getInt(phones.getColumnIndex(Phone.TYPE));
                    // 获得电话号码和联系人姓名
                    String phoneNumber = phones.getString(index);
                    String displayName = phones.getString(typeindex);
                    switch (phone_type) {
                        // 2 is the value of Phone.TYPE_MOBILE; rows of any other type are skipped.
                        case 2:
                            phoneResult = phoneNumber;
                            name = displayName;
                            break;
                    }
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }

        }
        addName.setText(name);
        return phoneResult;
    }

}

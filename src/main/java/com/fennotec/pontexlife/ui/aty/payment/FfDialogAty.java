/*
 * Collects a phone number and a name, typed in or filled from a contact chosen in the contacts
 * picker, checks them, then posts them as a PhoneMessageEvent on the default EventBus and closes.
 * Clicks from the close area, the contact icon and the submit button all arrive at onViewClicked,
 * which dispatches on the view id. Picking a contact takes two steps: READ_CONTACTS is requested
 * through PermissionManager with request code 200, and only a granted result launches the picker
 * with request code 1, whose result onActivityResult copies into both fields.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.BasePhoneBean;
import com.fennotec.pontexlife.model.eventbus.PhoneMessageEvent;
import com.fennotec.pontexlife.module.callback.PermissionLienter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.PermissionManager;
import com.fennotec.pontexlife.utils.Utils;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class FfDialogAty extends NewBaseAty {
    EditText dPhone;
    ImageView paymentRole;
    EditText dName;
    TextView dSumbit;
    LinearLayout toplayout;
    LinearLayout ffdolaOnc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_ffdialog);
        // Connects the view fields and the three click handlers through FfDialogAty_ViewBinding;
        // the lookups search the layout set just above, so the fields stay null until this runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ffdola_onc:
                finish();
                break;
            case R.id.payment_role:
                // The picker opens only from this callback, and only when it reports the
                // permission granted; a denial for request code 200 reaches
                // onRequestPermissionsResult below.
                PermissionManager.add(FfDialogAty.this).setMesssages("").setPermissions(Manifest.permission.READ_CONTACTS).setRequestCode(200)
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

            case R.id.d_sumbit:
                String phone = dPhone.getText().toString().trim();
                String name = dName.getText().toString().trim();
                boolean flag;
                // Accepts exactly 11 digits with a leading 1 and a second digit from 2 to 9, so
                // "12345" and "10123456789" both fail. The checks run in order: an empty number
                // gets the empty message rather than the format one, and the name is checked only
                // once the number passes.
                Pattern pattern = Pattern.compile("^1[23456789][0-9]{9}$");
                flag = pattern.matcher(phone).matches();
                if (phone.equals("")) {
                    NDToast.showToast("电话号码不能为空");
                } else if (!flag) {
                    NDToast.showToast("请输入正确的手机号");
                } else if (name.equals("")) {
                    NDToast.showToast("昵称不能为空");
                } else {
                    // The event carries the trimmed values read again from the fields, equal to
                    // phone and name above; the screen closes right after posting, so a non-sticky
                    // receiver must already be registered to get it.
                    BasePhoneBean bl = new BasePhoneBean();
                    bl.setPhone(dPhone.getText().toString().trim());
                    bl.setName(dName.getText().toString().trim());
                    EventBus.getDefault().post(new PhoneMessageEvent(bl));
                    finish();

                }

                break;

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // With grant results missing or the first one denied, the inner test is always true,
            // so the message shows in exactly those cases and a granted first result shows
            // nothing.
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
                    // places it on the picked contact before Utils.getContactPhone reads it.
                    @SuppressWarnings("deprecation") Cursor cursor = managedQuery(contact, null, null, null, null);
                    cursor.moveToFirst();
                    BasePhoneBean contacts = Utils.getContactPhone(cursor, FfDialogAty.this);
                    String phone = contacts.getPhone();
                    // A missing number becomes an empty string, then spaces and hyphens are
                    // removed, so "1 2-3" becomes "123"; the name is set as returned.
                    String phoncontact = TextUtils.isEmpty(phone) ? "" : phone;
                    phoncontact = phoncontact.replaceAll(" ", "");
                    phoncontact = phoncontact.replaceAll("-", "");
                    dPhone.setText(phoncontact);
                    dName.setText(contacts.getName());
                    break;

            }
        }
    }

}

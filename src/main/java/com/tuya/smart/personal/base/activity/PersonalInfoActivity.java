/*
 * Shows the profile rows and turns taps into presenter calls. onCreate sets up the list and asks
 * the presenter for the rows, which arrive through updateItemList. The avatar row opens a chooser
 * dialog: its camera and gallery buttons share a listener built by the presenter, and its third
 * button opens the default-avatar page. Every other row goes to onMenuClick. Activity results and
 * granted permission requests are passed on to the presenter, the latter sorted by request code.
 */
package com.tuya.smart.personal.base.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.model.IPersonalInfoView;
import com.tuya.smart.personal.base.presenter.PersonalInfoPresenter;
import com.tuyasmart.stencil.adapter.MenuList2Adapter;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** Personal information (route "personal_info"): avatar, nickname, phone, time zone, temperature unit. */
public class PersonalInfoActivity extends AppCompatActivity implements IPersonalInfoView, MenuList2Adapter.OnItemClickListener {
    private PersonalInfoPresenter mPresenter;
    private MenuList2Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_info);
        findViewById(R.id.tv_info_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_info_menu);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MenuList2Adapter();
        mAdapter.setOnItemClickListener(this);
        list.setAdapter(mAdapter);
        mPresenter = new PersonalInfoPresenter(this, this);
        // The rows come back through updateItemList, which needs mAdapter, so the adapter is set
        // up before this call.
        mPresenter.updateMenuList();
    }

    @Override
    public void updateItemList(List<MenuBean> items) {
        mAdapter.setData(items);
    }

    /** Edits the nickname in a dialog; the new one goes to the cloud. */
    @Override
    public void reNickName(String nickName) {
        EditText input = new EditText(this);
        // The dialog opens with the current nickname already in the field.
        input.setText(nickName);
        // The text is trimmed before it reaches the presenter, so "  abc " is sent as "abc".
        // Cancel only closes the dialog.
        new AlertDialog.Builder(this).setTitle(R.string.ty_add_share_nickname).setView(input)
                .setPositiveButton(R.string.safety_confirm, (d, w) -> mPresenter.reNickName(input.getText().toString().trim()))
                .setNegativeButton(R.string.safety_cancel, null)
                .show();
    }

    @Override
    public void onClick(MenuBean menu) {
        if ("avatar".equals(menu.getTag())) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.personal_dialog_choose_avatar);
            // Both buttons share one listener, which the presenter builds for this particular
            // dialog.
            View.OnClickListener click = mPresenter.getClick(dialog);
            dialog.findViewById(R.id.choose_from_camera).setOnClickListener(click);
            dialog.findViewById(R.id.choose_from_local).setOnClickListener(click);
            // This button dismisses the dialog itself before the presenter opens the
            // default-avatar page.
            dialog.findViewById(R.id.choose_default_icon).setOnClickListener(v -> {
                dialog.dismiss();
                mPresenter.goPersonalIconChooseActivity();
            });
            dialog.show();
        } else {
            mPresenter.onMenuClick(menu);
        }
    }

    @Override
    public void onSwitchChanged(MenuBean menu, boolean checked) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as from a cancelled request, or a denial does nothing. Only the first
        // entry is checked, so only the first permission requested decides the outcome.
        if (grantResults.length == 0 || grantResults[0] != android.content.pm.PackageManager.PERMISSION_GRANTED) return;
        // The request code picks which presenter step resumes after the grant: camera, image
        // cropping or saving the file.
        if (requestCode == PersonalInfoPresenter.READ_EXTERNAL_CODE_OPEN_CAMAER) {
            mPresenter.onCameraPermissionOpen();
        } else if (requestCode == PersonalInfoPresenter.READ_EXTERNAL_CODE_CROP_IMAGE) {
            mPresenter.onCropImagePermissionOpen();
        } else if (requestCode == PersonalInfoPresenter.READ_EXTERNAL_CODE) {
            mPresenter.saveFile();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}

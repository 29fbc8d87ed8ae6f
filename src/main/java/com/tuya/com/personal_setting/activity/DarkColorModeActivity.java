/*
 * Shows the dark mode choice as list rows and writes each change to the model. onCreate builds one
 * delegate for the follow-system switch row and one for the check-box rows; both handlers call the
 * model and then update, which rebuilds every row from getAppUiMode. With mode 3 only the switch
 * row shows; otherwise the switch is off and two check-box rows follow, normal checked for 2 and
 * dark for 1. The model is released in onDestroy.
 */
package com.tuya.com.personal_setting.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.com.personal_setting.model.DarkColorModeModel;
import com.tuya.com.personal_setting.model.IDarkColorModeModel;
import com.tuya.com.personal_setting.plug.CheckBoxTextBean;
import com.tuya.com.personal_setting.plug.CheckBoxTextUIDelegate;
import com.tuya.com.personal_setting.plug.SwitchMultiTextBean;
import com.tuya.com.personal_setting.plug.SwitchMultiTextUIDelegate;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.personal.R;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.manager.RecyclerViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Dark mode: follow the system, or choose the normal or the dark look. */
public class DarkColorModeActivity extends AppCompatActivity {
    private IDarkColorModeModel mModel;
    private final RecyclerViewManager mManager = new RecyclerViewManager();
    private CheckBoxTextBean mNormal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_dark_mode);
        findViewById(R.id.tv_dark_mode_back).setOnClickListener(v -> finish());
        mModel = new DarkColorModeModel(this, new SafeHandler());
        SwitchMultiTextUIDelegate follow = new SwitchMultiTextUIDelegate(this);
        follow.setOnSwitchListener(bean -> {
            if (bean.isOpen()) {
                mModel.enableFollowSystem();
            } else {
                // disableFollowSystem returns an int that is ignored here; the rows are rebuilt
                // from getAppUiMode instead.
                mModel.disableFollowSystem();
            }
            update();
        });
        CheckBoxTextUIDelegate look = new CheckBoxTextUIDelegate(this);
        look.setCheckBoxChangedListener(bean -> {
            // The normal row is told apart by identity against mNormal, which update replaces on
            // each rebuild; any other check-box row counts as dark, which holds only while exactly
            // two check-box rows exist.
            if (bean == mNormal) {
                mModel.enableNormalMode();
            } else {
                mModel.enableDarkMode();
            }
            update();
        });
        List<BaseUIDelegate> delegates = Arrays.asList(follow, look);
        RecyclerView list = findViewById(R.id.rv_dark_mode);
        mManager.init(list, delegates, null);
        // Fills the list for the first time, once the manager has its RecyclerView and delegates.
        update();
    }

    private void update() {
        int mode = mModel.getAppUiMode();
        List<IUIItemBean> rows = new ArrayList<>();
        rows.add(new SwitchMultiTextBean(getString(R.string.ty_dark_mode_follow_system),
                getString(R.string.ty_dark_mode_follow_system_tip), mode == 3));
        if (mode != 3) {
            // Kept in a field so the check-box handler can recognise this row; while mode is 3 the
            // field keeps the row from an earlier build.
            mNormal = new CheckBoxTextBean(getString(R.string.ty_dark_mode_normal), mode == 2);
            rows.add(mNormal);
            rows.add(new CheckBoxTextBean(getString(R.string.ty_dark_mode), mode == 1));
        }
        mManager.updateDataNotify(rows);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mModel.onDestroy();
    }
}

/*
 * Screen that shows the aty_parkingmanagement layout and handles two taps through click(View): the
 * back button closes the activity, and tv_addcar opens AddcarActivity. ButterKnife binds tv_addcar
 * and routes both taps to click.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

public class MyvehicleActivity extends NewBaseAty {

    @BindView(R.id.tv_addcar)
    TextView tv_addcar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_parkingmanagement);
        // Must follow setContentView, because binding looks the views up in the content just set.
        ButterKnife.bind(this);

        initView();

    }


    @Override
    protected void initView() {

    }

    public void click(View view) {

        Intent intent = new Intent();
        // Ids other than the two listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_addcar:

                intent.setClass(this, AddcarActivity.class);
                startActivity(intent);

                break;
            }

    }

}

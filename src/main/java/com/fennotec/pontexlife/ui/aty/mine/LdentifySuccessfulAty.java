/*
 * Displays the aty_successful layout and lets the back button close the screen; view lookup and
 * click wiring come from ButterKnife.bind, which installs LdentifySuccessfulAty_ViewBinding.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

/**
 * Description :实名认证成功
 */

public class LdentifySuccessfulAty extends NewBaseAty{

    LinearLayout btnLeft;
    TextView tvTitle;
    TextView recertification;

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_successful);
        // Must follow setContentView, since the binding searches the decor view for required ids
        // and throws if one is missing.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on recertification also reach this method but match no case, so they do
            // nothing.
            case R.id.btn_left:
                finish();
                break;
        }
    }
}

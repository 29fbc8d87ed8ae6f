/*
 * Shows the aty_communtiybasedetails layout as a plain screen; initView is empty, so no views are
 * looked up or filled.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.os.Bundle;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

/**
 * 社区详情
 */
public class CommunityBaseDetailsAty extends NewBaseAty {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_communtiybasedetails);
    }

    @Override
    protected void initView() {

    }
}

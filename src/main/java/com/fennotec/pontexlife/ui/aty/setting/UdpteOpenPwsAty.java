/*
 * Screen based on NewBaseAty whose initView override performs no view setup.
 */
package com.fennotec.pontexlife.ui.aty.setting;

import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

/**
 * 修改开机密码
 */
public class UdpteOpenPwsAty extends NewBaseAty {



    @Override
    protected void initView() {

    }

}

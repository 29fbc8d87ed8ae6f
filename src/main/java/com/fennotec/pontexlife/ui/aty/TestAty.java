/*
 * Shows the aty_loginfirst layout on create and overrides the NewBaseAty initView with an empty
 * body.
 */
package com.fennotec.pontexlife.ui.aty;

import android.os.Bundle;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

public class TestAty extends NewBaseAty {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_loginfirst);

    }

    @Override
    protected void initView() {

    }
}

/*
 * An activity that shows only the toast_score layout, set after the base class's onCreate; its
 * initView hook does nothing.
 */
package com.fennotec.pontexlife.ui.widget;

import android.os.Bundle;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

public class InterGalToastAty extends NewBaseAty {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.toast_score);
        }

        @Override
        protected void initView() {

        }

}

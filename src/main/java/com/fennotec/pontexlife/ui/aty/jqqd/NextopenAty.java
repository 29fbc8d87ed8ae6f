/*
 * Activity that shows the aty_nextopen layout, binds its views with ButterKnife, and closes itself
 * with an alpha transition when vote_black is tapped.
 */
package com.fennotec.pontexlife.ui.aty.jqqd;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

public class NextopenAty extends NewBaseAty {
    ImageView close;
    TextView voteBlack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_nextopen);
        // Must come after setContentView, because binding looks up close and vote_black in the
        // inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {

    }

    public void onClick() {
        finish();
        overridePendingTransition(R.anim.alpha2, R.anim.alpha1);
    }
}

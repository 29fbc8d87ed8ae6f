/*
 * Titles the screen 邦房产, shows the back button and the complaint image, sets the three rent
 * labels, and hides the banner and vb. onClick closes the screen, or opens NewBfcAty with a "type"
 * extra chosen by the tapped view.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;

/**
 * 邦房产: renting (whole flat, shared flat, parking space) or selling; each opens the pages of
 * that kind in NewBfcAty.
 */
public class BfcAty extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;
    TextView zRent;
    TextView hRent;
    TextView parkingSpace;
    LinearLayout rentLayout;
    ImageView complaintimage;
    ImgScroll imgSroll;
    LinearLayout vb;
    RelativeLayout complaintlayout;
    RelativeLayout bfcRent;
    RelativeLayout bfcSell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_bfc);
        // initView reads the view fields, so it has to run after the bind.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("邦房产");
        zRent.setText("整租");
        hRent.setText("合租");
        parkingSpace.setText("车位");
        imgSroll.setVisibility(View.GONE);
        vb.setVisibility(View.GONE);
        complaintimage.setVisibility(View.VISIBLE);
    }

    /**
     * Only btn_left, bfc_rent and bfc_sell have a case; a tap on any other view does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.bfc_rent:
                // Renting passes type 11 and selling passes 21; NewBfcAty gets the value as an int
                // extra.
                startActivity(new Intent(this, NewBfcAty.class).putExtra("type", 11));
                break;
            case R.id.bfc_sell:
                startActivity(new Intent(this, NewBfcAty.class).putExtra("type", 21));
                break;
        }
    }
}

package com.fennotec.pontexlife.ui.aty.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.integral.ReturnIntegRal;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.integral.IntegralService;
import com.fennotec.pontexlife.ui.adapter.NewMineGridAdapter;
import com.fennotec.pontexlife.ui.aty.accredit.AccreditAty;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.entranceguard.MyEntranceGuardAty;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.message.MessageAty;
import com.fennotec.pontexlife.ui.aty.mine.MyComPlaintAty;
import com.fennotec.pontexlife.ui.aty.mine.MyFeedbackAty;
import com.fennotec.pontexlife.ui.aty.mine.MyShareAty;
import com.fennotec.pontexlife.ui.aty.mine.MyVoteAty;
import com.fennotec.pontexlife.ui.aty.mine.MyXsqgOrderAty;
import com.fennotec.pontexlife.ui.aty.mine.MyfeedbackListAty;
import com.fennotec.pontexlife.ui.aty.mine.MyinfoAty;
import com.fennotec.pontexlife.ui.aty.mine.MypropertyAty;
import com.fennotec.pontexlife.ui.aty.mine.MyscoreAty;
import com.fennotec.pontexlife.ui.aty.mine.NewCouponAty;
import com.fennotec.pontexlife.ui.aty.mine.NewMyActivityAty;
import com.fennotec.pontexlife.ui.aty.mine.NewSginAty;
import com.fennotec.pontexlife.ui.aty.parkingcar.MyvehicleActivity;
import com.fennotec.pontexlife.ui.aty.pay.NewPrestoreAty;
import com.fennotec.pontexlife.ui.aty.property.MineOrderHistoryListExActivity;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
import com.fennotec.pontexlife.ui.aty.service.ServiceOrderActivity;
import com.fennotec.pontexlife.ui.aty.setting.SettingAty;
import com.fennotec.pontexlife.ui.aty.sports.PedometerAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewOaAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The 我的 tab: who is logged in (or the log-in and tourist prompts), points, prestore and
 * sign-in entries, messages, settings, and the grid of the user's own pages (Constant.NEW_MINE_*,
 * or the MINGYUAN set for that estate group). Each entry but settings asks to log in first.
 */
public class NewMineFragment extends BaseFragment implements onBaseOnclickLister {

    RecyclerView mineGrid;
    CircleImageView mypic;
    TextView mineLogin;
    TextView mineName;
    TextView mineAddress;
    LinearLayout mineIslogin;
    TextView mineVisitor;
    TextView touristtext;
    TextView uptoowner;
    RelativeLayout touristlayout;
    LinearLayout minevisitorlogin;
    ImageView mineSet;
    TextView mineIngter;
    TextView mineSginDay;
    LinearLayout mineTravelToMy;
    TextView minePrestore;
    LinearLayout minePrestoreLayout;
    LinearLayout mineIngterLayout;
    LinearLayout mineSgin;
    TextView mineCommunityName;
    BGABadgeImageView mineMessage;
    LinearLayout ll_mybackgroud;
    RelativeLayout rl_mine_base;
    RelativeLayout mine_base;

    private View parentView;
    private Unbinder unbinder;
    private NewMineGridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.frg_new_mine, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        findViewById();
        initListener();
        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && parentView != null) initView();
    }

    @Override
    protected void findViewById() {
        boolean mingyuan = SystemUtils.isMingYuanData();
        int[] icons = mingyuan ? Constant.NEW_MINE_ICON_MINGYUAN : Constant.NEW_MINE_ICON;
        String[] texts = mingyuan ? Constant.NEW_MINE_TEXT_MINGYUAN : Constant.NEW_MINE_TEXT;
        String[] attributes = mingyuan ? Constant.NEW_MINE_ATTRIBUTE_MINGYUAN : Constant.NEW_MINE_ATTRIBUTE;
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("image", icons[i]);
            item.put("text", texts[i]);
            item.put("attribute", attributes[i]);
            items.add(item);
        }
        adapter = new NewMineGridAdapter(items);
        adapter.setLister(this);
        mineGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mineGrid.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        View.OnClickListener login = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LogindialogAty.class));
            }
        };
        mineLogin.setOnClickListener(login);
        minevisitorlogin.setOnClickListener(login);
        mypic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(MyinfoAty.class);
            }
        });
        uptoowner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RegisternextAty.class)
                        .putExtra("phonenum", NDSharedPref.getPhonenum()));
            }
        });
    }

    /**
     * Shows the user as the stored log-in has them: nobody (log-in prompt), a tourist (the prompt
     * to bind a house), or an owner with the estate and house.
     */
    @Override
    protected void initView() {
        if (mineName == null) return;
        boolean logined = SystemUtils.isLogined();
        mineIslogin.setVisibility(logined ? View.VISIBLE : View.GONE);
        mineLogin.setVisibility(logined ? View.GONE : View.VISIBLE);
        minevisitorlogin.setVisibility(logined ? View.GONE : View.VISIBLE);
        touristlayout.setVisibility(logined && SystemUtils.isTourist() ? View.VISIBLE : View.GONE);
        mineVisitor.setVisibility(logined && SystemUtils.isTourist() ? View.VISIBLE : View.GONE);
        mypic.setImageResource(R.drawable.default_head1);
        if (!logined) {
            mineName.setText("");
            mineAddress.setText("");
            mineCommunityName.setText("");
            mineIngter.setText("0");
            return;
        }
        String name = NDSharedPref.getOwnername();
        mineName.setText(TextUtils.isEmpty(name) ? NDSharedPref.getPhonenum() : name);
        mineCommunityName.setText(NDSharedPref.getVillageName());
        mineAddress.setText(NDSharedPref.getBuildingName() + NDSharedPref.getUnitName() + NDSharedPref.getHouseName());
        if (!SystemUtils.isEmpty(NDSharedPref.getNewpicid())) {
            String picurl = "http://app.example:81/wap_web/AttchMap/" + NDSharedPref.getNewpicid()
                    + "/" + NDSharedPref.getNewpicid() + ".jpg";
            ImageLoader.getInstance().displayImage(picurl, mypic);
        }
        getIntergral(NDSharedPref.getPhonenum());
    }

    /**
     * Asks the server for the user's points and shows them ("0" on a failed answer).
     */
    private void getIntergral(final String phone) {
        new AsyncTask<Void, Void, ReturnIntegRal>() {
            @Override
            protected ReturnIntegRal doInBackground(Void... params) {
                return IntegralService.getIntegral(phone, "1", "5");
            }

            @Override
            protected void onPostExecute(ReturnIntegRal result) {
                if (mineIngter == null) return;
                try {
                    if (SystemUtils.validateData(result, getActivity())
                            && !SystemUtils.isEmpty(result.getData().getPoints())) {
                        mineIngter.setText(result.getData().getPoints());
                    } else {
                        mineIngter.setText("0");
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) e.printStackTrace();
                    mineIngter.setText("0");
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Opens a page of the user's own, or the log-in page first.
     */
    private void open(Class<?> page) {
        if (SystemUtils.isLogined()) {
            startActivity(new Intent(getActivity(), page));
        } else {
            startActivity(new Intent(getActivity(), LogindialogAty.class));
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_set:
                startActivity(new Intent(getActivity(), SettingAty.class));
                break;
            case R.id.mine_travel_to_my:
                open(MyinfoAty.class);
                break;
            case R.id.mine_prestore_layout:
                open(NewPrestoreAty.class);
                break;
            case R.id.mine_ingter_layout:
                open(MyscoreAty.class);
                break;
            case R.id.mine_sgin:
                open(NewSginAty.class);
                break;
            case R.id.mine_community_name:
                open(MypropertyAty.class);
                break;
            case R.id.mine_message:
                open(MessageAty.class);
                break;
        }
    }

    /**
     * A grid entry, by its attribute.
     */
    @Override
    public void OnClick(View view, int position) {
        String attribute = adapter.getItemAttribute(position);
        if (Constant.REALESTATE.equals(attribute)) open(MypropertyAty.class);
        else if (Constant.VEHICLE_PAYMENT.equals(attribute)) open(MyvehicleActivity.class);
        else if (Constant.SERVIER_ODER.equals(attribute)) open(ServiceOrderActivity.class);
        else if (Constant.QD_ODER.equals(attribute)) open(MineOrderHistoryListExActivity.class);
        else if (Constant.SHOP_ODER.equals(attribute)) open(MyXsqgOrderAty.class);
        else if (Constant.COMPLAINTS.equals(attribute)) open(MyComPlaintAty.class);
        else if (Constant.ACTIVITY.equals(attribute)) open(NewMyActivityAty.class);
        else if (Constant.VOTE.equals(attribute)) open(MyVoteAty.class);
        else if (Constant.SPORTS.equals(attribute)) open(PedometerAty.class);
        else if (Constant.COUPONS.equals(attribute)) open(NewCouponAty.class);
        else if (Constant.SHARE.equals(attribute)) open(MyShareAty.class);
        else if (Constant.FEEDBACK.equals(attribute)) open(MyFeedbackAty.class);
        else if (Constant.MY_FB.equals(attribute)) open(MyfeedbackListAty.class);
        else if (Constant.REAL_ESTATE_LICENSE.equals(attribute)) open(AccreditAty.class);
        else if (Constant.FACE_ENTRY.equals(attribute)) open(MyEntranceGuardAty.class);
        else if (Constant.OA.equals(attribute)) open(WebViewOaAty.class);
        else if (Constant.ACCOUNT_BOOK.equals(attribute)) {
            if (SystemUtils.isLogined()) {
                startActivity(new Intent(getActivity(), WebViewTempAty.class)
                        .putExtra("tempUrl", "http://app.example:81/wap_web/order/selectPayRecord.shtml"));
            } else {
                open(LogindialogAty.class);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

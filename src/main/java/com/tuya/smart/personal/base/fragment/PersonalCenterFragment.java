/*
 * Builds the Me page's rows by hand into a LinearLayout instead of using an adapter. onResume
 * reloads the menu and the red dots, and the presenter pushes the rows through
 * updateViewWithAdapter. Each tapped row calls the presenter and then redraws the whole list from
 * getAfterClickMenuList, so a click rebuilds every row.
 */
package com.tuya.smart.personal.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.presenter.PersonalCenterFragmentPresenter;
import com.tuya.smart.personal.plug.ThirdServiceViewHolder;
import com.tuya.smart.personal.plug.ThirdType;
import com.tuya.smart.personal.plug.ThirdVoiceServiceBean;
import com.tuya.smart.personal.ui.base.bean.SingleServiceBean;
import com.tuya.smart.personal.ui.base.contract.PersonCenterControllerContract;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The Me page: the menu rows its presenter builds from the menu config, the user's head row first (it opens the
 * personal information), the cloud's third-party services, each other row with its icon and red dot; a tap runs the
 * row through the presenter.
 */
public class PersonalCenterFragment extends Fragment implements PersonCenterControllerContract.View {
    private PersonCenterControllerContract.Presenter mPresenter;
    private LinearLayout mMenuList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_fragment_center, container, false);
        mMenuList = view.findViewById(R.id.personal_menu_list);
        // The new presenter is not stored here; mPresenter is set only through setPresenter, so
        // the presenter's constructor must call it before the next line uses mPresenter.
        new PersonalCenterFragmentPresenter(requireActivity(), this);
        mPresenter.requestThirdIntegration();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both run on every resume, not just the first, so the menu and the dots follow changes
        // made while the page was hidden.
        mPresenter.getMenuList();
        mPresenter.refreshRedDot();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released together with the view; the next onCreateView makes a new one.
        mPresenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(PersonCenterControllerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updateViewWithAdapter(ArrayList<MenuBean> menuBeans) {
        // Each call rebuilds the list from scratch, so rows never pile up.
        mMenuList.removeAllViews();
        // This is 16dp in pixels: on a screen with density 3, pad is 48, and divider rows get 24
        // on top.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menuBeans.size(); i++) {
            MenuBean menu = menuBeans.get(i);
            // A thirdService entry is replaced by the inflated services view and skips all of the
            // text-row setup below.
            if ("thirdService".equals(menu.getTag())) {
                mMenuList.addView(thirdServiceRow());
                continue;
            }
            TextView row = new TextView(requireContext());
            row.setPadding(pad, pad, pad, pad);
            row.setContentDescription(menu.getItemContentDesc());
            if ("avatar".equals(menu.getTag())) {
                // The head row shows the SDK's current nickname, or a prompt when there is no user
                // or the nickname is empty.
                User user = TuyaHomeSdk.getUserInstance().getUser();
                String nickName = user == null ? null : user.getNickName();
                row.setText(TextUtils.isEmpty(nickName) ? getString(R.string.click_set_neekname) : nickName);
                row.setOnClickListener(v -> mPresenter.gotoPersonalInfoActivity());
            } else if (menu.isDivider()) {
                row.setPadding(0, pad / 2, 0, 0);
            } else {
                row.setText(menu.getTitle());
                row.setCompoundDrawablePadding(pad);
                // A resource id of 0 means no drawable, so a row without a red dot shows only its
                // left icon.
                row.setCompoundDrawablesWithIntrinsicBounds(menu.getIconResId(), 0,
                        menu.isNeedShowRedDot() ? R.drawable.personal_message_dot : 0, 0);
                // The index counts every entry of menuBeans, including the head row, dividers and
                // the services row, and is copied to a local so the lambda can capture it.
                int position = i;
                row.setOnClickListener(v -> {
                    mPresenter.onMenuItemClick(position);
                    updateViewWithAdapter(mPresenter.getAfterClickMenuList());
                });
            }
            mMenuList.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The cloud's third-party services: one alone, a row of them, or a row with a "more" link when they do not fit. */
    private View thirdServiceRow() {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.personal_item_third_service, mMenuList, false);
        List<SingleServiceBean> services = mPresenter.getThirdServiceList();
        ThirdVoiceServiceBean bean = new ThirdVoiceServiceBean();
        // The bean gets its own shallow copy of the presenter's list.
        bean.setList(new ArrayList<>(services));
        // With getColumn returning 4, one service is SINGLE, 3 or 4 are MULTIPLY and 5 are MORE;
        // an empty list also ends up as MULTIPLY.
        if (services.size() == 1) {
            bean.setType(ThirdType.SINGLE);
        } else {
            bean.setType(services.size() <= ThirdServiceViewHolder.Companion.getColumn(requireContext()) ? ThirdType.MULTIPLY : ThirdType.MORE);
        }
        new ThirdServiceViewHolder(view).update(bean);
        return view;
    }
}

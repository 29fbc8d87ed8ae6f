/*
 * Pairs the Me page's view and presenter. The view only receives finished menu rows and a
 * presenter reference. The presenter builds the rows, runs taps by list position, opens the
 * settings, profile and exit pages, refreshes red dots, and keeps the open flags for the
 * third-party services and health center entries.
 */
package com.tuya.smart.personal.ui.base.contract;

import com.tuya.smart.homepage.health.center.api.HealthCenterEntranceVisibleChangedListener;
import com.tuya.smart.personal.ui.base.bean.SingleServiceBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/** The Me page: its view shows the menu rows; its presenter builds them and runs a tapped row. */
public interface PersonCenterControllerContract {
    interface View {
        void setPresenter(Presenter presenter);

        void updateViewWithAdapter(ArrayList<MenuBean> menuBeans);
    }

    interface Presenter {
        void gotoSettingActivity();

        void updateMenuList(String url);

        ArrayList<MenuBean> getMenuList();

        ArrayList<MenuBean> getAfterClickMenuList();

        void onMenuItemClick(int position);

        void gotoPersonalInfoActivity();

        void gotoExitActivity();

        boolean isTemporaryUser();

        void refreshRedDot();

        void requestThirdIntegration();

        void setThirdServiceFlag(boolean isOpen);

        boolean getThirdServiceFlag();

        List<SingleServiceBean> getThirdServiceList();

        void requestHealthCenterData(HealthCenterEntranceVisibleChangedListener listener);

        void setHealthCenterFlag(boolean isOpen);

        boolean getHealthCenterFlag();

        void onDestroy();
    }
}

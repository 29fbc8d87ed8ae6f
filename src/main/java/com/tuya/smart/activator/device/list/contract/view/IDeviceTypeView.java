/*
 * The presenter fills the screen through these: the top categories as lists of names, codes and
 * types, grid cells for sections, the guide's second step, and errors.
 */
package com.tuya.smart.activator.device.list.contract.view;

import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean;
import com.tuya.smart.activator.ui.kit.bean.GrideData;

import java.util.List;

/** The category list screen. */
public interface IDeviceTypeView {
    void showCategoryLevel1(List<String> names, List<String> codes, List<Integer> types);

    void showCategoryLevel2(List<GrideData> list);

    void showGuideSecond(TyGuideInfoBean bean);

    void getErrMsg(String errorCode, String errorMsg);
}

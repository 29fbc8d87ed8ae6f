package com.tuya.smart.personal.data.source;

import com.tuya.smart.personal.base.model.PersonalCenterModel;
import com.tuyasmart.stencil.bean.IMenuBean;

import java.util.ArrayList;
import java.util.List;

/** The Me page without a menu config: the user's head, third-party services (when the cloud listed some), settings, leaving a trial account. */
public class MyPageLocalDataSource extends BaseMyPageDataSource {
    @Override
    public List<List<IMenuBean>> getPageMenuList() {
        List<List<IMenuBean>> sections = new ArrayList<>();
        sections.add(PersonalCenterModel.getHeadMenu());
        sections.add(PersonalCenterModel.getThirdServiceMenu());
        sections.add(PersonalCenterModel.getSettingMenu());
        sections.add(PersonalCenterModel.getTemporaryMenu());
        return sections;
    }
}

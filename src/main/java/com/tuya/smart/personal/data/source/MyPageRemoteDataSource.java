/*
 * Builds the Me page's sections from the menu config, so their order comes from configuration.
 * Four entry types stand for sections that the personal center model builds. Any other typed entry
 * with a title becomes a one-row section routed through RouterConstants.
 */
package com.tuya.smart.personal.data.source;

import android.text.TextUtils;

import com.tuya.smart.perosnal_about.utils.PersonalMenuBean;
import com.tuya.smart.personal.RouterConstants;
import com.tuya.smart.personal.base.model.PersonalCenterModel;
import com.tuya.smart.personal.utils.PersonalMenuJsonFileParser;
import com.tuyasmart.stencil.bean.IMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The Me page from the menu config's "my" section, in its order: the module's own sections for the head, third-party
 * services, settings and leaving a trial account; any other entry is one row of its title, icon and route.
 */
public class MyPageRemoteDataSource extends BaseMyPageDataSource {
    @Override
    public List<List<IMenuBean>> getPageMenuList() {
        List<List<IMenuBean>> sections = new ArrayList<>();
        List<PersonalMenuBean> entries = PersonalMenuJsonFileParser.readJsonFileAndParse("configList.json", "my");
        // When the parser returns null the page gets an empty list rather than null.
        if (entries == null) return sections;
        for (PersonalMenuBean entry : entries) {
            // Skipped because a Java switch on a null string would throw, and an empty type would
            // give an empty tag.
            if (TextUtils.isEmpty(entry.getType())) continue;
            switch (entry.getType()) {
                case "avatar":
                    sections.add(PersonalCenterModel.getHeadMenu());
                    break;
                case "thirdService":
                    sections.add(PersonalCenterModel.getThirdServiceMenu());
                    break;
                case "setting":
                    sections.add(PersonalCenterModel.getSettingMenu());
                    break;
                case "exit":
                    sections.add(PersonalCenterModel.getTemporaryMenu());
                    break;
                default:
                    // A custom entry without a title is dropped. For example, type "help" with
                    // title "Help" and url "faq" becomes one row tagged "help", with an empty
                    // subtitle and the route RouterConstants.getUri("faq").
                    if (TextUtils.isEmpty(entry.getTitle())) break;
                    IMenuBean row = new IMenuBean(entry.getTitle(), "", entry.getType(), RouterConstants.getUri(entry.getUrl()));
                    row.setTag(entry.getType());
                    row.setIcon(entry.getIcon());
                    List<IMenuBean> section = new ArrayList<>();
                    section.add(row);
                    sections.add(section);
                    break;
            }
        }
        return sections;
    }
}

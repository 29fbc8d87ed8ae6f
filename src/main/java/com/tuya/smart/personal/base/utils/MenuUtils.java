package com.tuya.smart.personal.base.utils;

import com.tuyasmart.stencil.bean.BorderBean;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/** Turns menu sections into the rows of a menu list: a thin divider inside a section, a gap after it. */
public final class MenuUtils {
    /** A model that adjusts each row once it is made (analytics event, red dot). */
    public interface ChangeToMenuBeans {
        void change(MenuBean menuBean, IMenuBean iMenuBean);
    }

    private MenuUtils() {
    }

    /** Sections built from the menu config. */
    public static List<MenuBean> IMenuBeansChangeToMenuBeans(List<List<IMenuBean>> sections, ChangeToMenuBeans change) {
        List<MenuBean> rows = new ArrayList<>();
        if (sections == null) return rows;
        for (List<IMenuBean> section : sections) {
            if (section == null) continue;
            for (int i = 0; i < section.size(); i++) {
                IMenuBean item = section.get(i);
                MenuBean row = new MenuBean(item);
                row.setIcon(item.getIcon());
                row.setIconResId(item.getIconResId());
                row.setUri(item.getTarget());
                row.setItemContentDesc(item.getItemContentDesc());
                row.setTitleSize(item.getTitleSize());
                boolean last = i == section.size() - 1;
                row.setBorderBean(new BorderBean(last, !last));
                if (change != null) change.change(row, item);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The module's own fixed sections, in which a section may be missing (null). */
    public static List<MenuBean> IPersonalMenuBeansChangeToMenuBeans(List<List<IMenuBean>> sections, ChangeToMenuBeans change) {
        return IMenuBeansChangeToMenuBeans(sections, change);
    }
}

package com.tuya.smart.message.base.utils;

import com.tuyasmart.stencil.bean.BorderBean;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/** Turns menu sections into the rows of a menu list: a thin divider inside a section, a gap after it. */
public final class MenuUtils {
    private MenuUtils() {
    }

    public static List<MenuBean> IMenuBeansChangeToMenuBeans(List<List<IMenuBean>> sections) {
        List<MenuBean> rows = new ArrayList<>();
        for (List<IMenuBean> section : sections) {
            for (int i = 0; i < section.size(); i++) {
                MenuBean row = new MenuBean(section.get(i));
                boolean last = i == section.size() - 1;
                row.setBorderBean(new BorderBean(last, !last));
                rows.add(row);
            }
        }
        return rows;
    }
}

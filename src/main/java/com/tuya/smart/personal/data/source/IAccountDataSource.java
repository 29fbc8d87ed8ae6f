package com.tuya.smart.personal.data.source;

import com.tuyasmart.stencil.bean.IMenuBean;

import java.util.List;

/** The account page's menu sections. */
public interface IAccountDataSource {
    List<List<IMenuBean>> getAccountMenuList();
}

package com.tuya.smart.personal.data.source;

import com.tuyasmart.stencil.bean.IMenuBean;

import java.util.List;

/** The Me page's menu sections. */
public abstract class BaseMyPageDataSource {
    public abstract List<List<IMenuBean>> getPageMenuList();
}

package com.brirador.core.base.able;

import android.view.View;

/**
 * 内容布局与 LoadSir 状态视图
 */
public interface IBaseLayout {

    /**
     * @return 页面布局 ID，0 表示使用 baseLayoutView
     */
    int getLayoutId();

    default View baseLayoutView() {
        return null;
    }

    /**
     * @return 页面布局是否铺满内容区域
     */
    default boolean isLayoutMatchParent() {
        return true;
    }

    /**
     * @return 是否用 LoadSir 包裹页面布局（加载、空、错误状态）
     */
    default boolean isAddState() {
        return true;
    }

    void showContent();

    void showLoading();

    void showEmpty();

    void showError();

    void showFailure(String message);

    void onReloadNetwork(View view);
}

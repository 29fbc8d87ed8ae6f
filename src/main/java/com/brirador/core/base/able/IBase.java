package com.brirador.core.base.able;

import android.view.View;

/**
 * 基础 Activity、Fragment 共用的初始化流程与内容视图
 */
public interface IBase {

    /**
     * @return 内容布局 ID，0 表示不使用布局
     */
    int baseContentId();

    /**
     * @return 内容 View，baseContentId 为 0 或加载失败时使用
     */
    View baseContentView();

    void initView();

    void initData();

    void initListener();

    void initObserve();

    void initOther();

    void showToast(String text, Object... formatArgs);

    void showToast(int resId, Object... formatArgs);

    /**
     * 失败提示
     */
    void showFailure(String message);
}

package com.tuya.smart.group.mvp.contract.present;

/** A group page's presenter: the page's confirm, and its end. */
public interface IGroupListPresenter {
    void doConfirm();

    void onDestroy();
}

package com.fennotec.pontexlife.ui.aty.base;

import androidx.fragment.app.Fragment;

import com.fennotec.pontexlife.ui.widget.LoadingDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;

/**
 * Base of the older screens' fragments. Each fragment inflates its own view in onCreateView and
 * calls findViewById, initListener and initView itself; this base holds the shared loading dialog
 * and the toast, like NewBaseAty does for the activities.
 */
public abstract class BaseFragment extends Fragment {

    protected LoadingDialog mLoadingDialog;

    protected abstract void findViewById();

    protected abstract void initView();

    protected abstract void initListener();

    public void showLoading() {
        if (getActivity() == null) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        if (!getActivity().isFinishing())
            mLoadingDialog.show();
    }

    public boolean dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Hands data to a page that its host fills (PlanChildFragment); the others ignore it.
     */
    public void setData(Object... datas) {
    }

    public void toast(String content) {
        NDToast.showToast(content);
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        mLoadingDialog = null;
        super.onDestroy();
    }
}

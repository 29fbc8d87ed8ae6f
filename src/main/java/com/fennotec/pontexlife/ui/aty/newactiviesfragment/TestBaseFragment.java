/*
 * Fragment built on NewBaseFragment that uses frg_child as its layout, only logs start and end
 * markers in initView, and loads no data.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.NewBaseFragment;
import com.fennotec.pontexlife.utils.LogUtils;

public class TestBaseFragment extends NewBaseFragment {
    @Override
    protected void initView() {
        LogUtils.i("TestBaseFragment","start");
        LogUtils.i("TestBaseFragment","end");
    }

    @Override
    public int getLayout() {
        return R.layout.frg_child;
    }

    @Override
    protected void loadData() {

    }

}

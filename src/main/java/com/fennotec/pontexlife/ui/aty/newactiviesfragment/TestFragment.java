/*
 * Minimal fragment on BaseFragment that inflates base_refresh_recyclerview once and reuses that
 * view each time its view is recreated. It only logs the onCreateView and onActivityCreated
 * callbacks; its find-view, listener and view-setup hooks are empty.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.utils.LogUtils;

public class TestFragment extends BaseFragment {

  private View view;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (view == null) {
      view = inflater.inflate(R.layout.base_refresh_recyclerview, container, false);
    }
    // A View can have only one parent, so the cached view is detached from any earlier container
    // before being returned.
    ViewGroup parent = (ViewGroup) view.getParent();
    if (parent != null) {
      parent.removeView(view);
    }
    LogUtils.i("onCreateView", "onCreateView");
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    LogUtils.i("onActivityCreated", "onActivityCreated");

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


  @Override
  protected void findViewById() {

  }

  @Override
  protected void initListener() {
  }

  @Override
  protected void initView() {

  }
}

/*
 * Abstract fragment base that joins BaseFragment with ScrollableHelper's container contract.
 */
package com.fennotec.pontexlife.ui.aty.base;

import com.fennotec.pontexlife.ui.widget.scrolltab.ScrollableHelper;

public abstract class TabBaseFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {
}

/*
 * Assigns the fragment's status view, refresh layout and list fields from the inflated layout, and
 * clears them again. The constructor looks up each id in source; findRequiredViewAsType fails if a
 * view is missing or of another type. unbind nulls the three fields and may run only once per
 * binding.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fennotec.pontexlife.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * describe 使用ButterKnife绑定布局文件中的控件，绑定布局文件中ServiceOrderFragment的控件
 **/
public class ServiceOrderFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; it is null afterwards.
     */
    private ServiceOrderFragment target;

    public ServiceOrderFragment_ViewBinding(ServiceOrderFragment target, View source) {
        this.target = target; // 将绑定的ServiceOrderFragment对象赋值给target变量

        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView,
                "field 'multipleStatusView'", MultipleStatusView.class); // 绑定布局文件中的多状态视图控件

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout,
                "field 'refreshLayout'", SmartRefreshLayout.class); // 绑定布局文件中的智能刷新控件

        target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list,
                "field 'messageList'", RecyclerView.class); // 绑定布局文件中的消息列表控件
    }

    @Override
    public void unbind() {
        ServiceOrderFragment target = this.target; // 将绑定的ServiceOrderFragment对象赋值给target变量
        // A second unbind on the same binding throws here, because target was cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); // 如果target为null，抛出异常

        // target is cleared before the fields, so any later unbind call fails at the check above.
        this.target = null; // 将target置为null

        target.multipleStatusView = null; // 将多状态视图控件置为null
        target.refreshLayout = null; // 将智能刷新控件置为null
        target.messageList = null; // 将消息列表控件置为null
    }
}

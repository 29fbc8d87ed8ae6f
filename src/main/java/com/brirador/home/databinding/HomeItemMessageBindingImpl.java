/*
 * Data binding for a message row that copies a MessageBean's createTime and msgTitle into two
 * TextViews. The constructor collects five views through mapBindings and then calls invalidateAll,
 * so the first binding pass runs even before any message is set. State is held in mDirtyFlags,
 * where 0x1 means the message changed and 0x2 means rebind everything. setMessage and setVariable
 * raise the flags and request a rebind, and executeBindings later reads and clears the flags under
 * the lock, pulls both strings from the bean and writes them to the text views.
 */
package com.brirador.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirador.home.BR;
import com.brirador.home.R;
import com.brirador.home.message.bean.MessageBean;

public class HomeItemMessageBindingImpl extends HomeItemMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found only by id go into slots 3 and 4 of the bindings array. Views that
        // carry binding expressions fill the lower slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_type, 3);
        sViewsWithIds.put(R.id.tv_title_label, 4);
    }

    public HomeItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root, two bound text views and the two views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then marks the
        // root with this binding.
        this.llMessageItem.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x2 alone already passes the 0x3 mask
                // in executeBindings, which rebinds both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A flag value of zero means nothing is waiting to be written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller the variable does not belong
        // to this layout.
        if (BR.message == variableId) {
            setMessage((MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable MessageBean Message) {
        this.mMessage = Message;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so setting the message never drops a full rebind that is
            // already queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        // Only schedules the work. The text views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row observes no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setMessage arriving during this pass
            // sets a fresh bit and causes another pass, rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String messageCreateTime = null;
        String messageMsgTitle = null;
        MessageBean message = mMessage;

        // For example, after only setMessage the flags are 0x1 and 0x1 & 0x3 is non-zero, so both
        // strings are read. If the message is null, both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (message != null) {
                    // read message.createTime
                    messageCreateTime = message.getCreateTime();
                    // read message.msgTitle
                    messageMsgTitle = message.getMsgTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null strings from a null message are passed through as they are.
            TextViewBindingAdapter.setText(this.tvTime, messageCreateTime);
            TextViewBindingAdapter.setText(this.tvTitle, messageMsgTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a UserInfoBean to a screen of one avatar image and several text views. It locates the
 * views once. Then, on each rebind, it reads the bean's sex name, nickname, status and logo URL
 * and writes the derived values into the avatar and four text views. One long bit field,
 * mDirtyFlags, is guarded by this object's lock and shared between the setters and
 * executeBindings. setViewModel sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * takes and clears the whole field before it reads anything. Calling requestRebind asks the
 * data-binding framework to run executeBindings later, so views change only on that later pass.
 */
package com.brirador.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirador.user.BR;
import com.brirador.user.R;

public class UserActivityPersonalBindingImpl extends UserActivityPersonalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the seven views that carry no binding expression at fixed slots 6 to 12 of the
        // bindings array, so the constructor can pick each one by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_person_email, 6);
        sViewsWithIds.put(R.id.tv_person_phone, 7);
        sViewsWithIds.put(R.id.tv_person_name, 8);
        sViewsWithIds.put(R.id.tv_person_id, 9);
        sViewsWithIds.put(R.id.tv_person_cancellation, 10);
        sViewsWithIds.put(R.id.tv_person_change_pwd, 11);
        sViewsWithIds.put(R.id.tv_person_log_out, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserActivityPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, indices 0 to 12. mapBindings fills it from the root's view tree
        // before the private constructor reads views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or building the binding
        // fails with ClassCastException. The arguments follow the order of the superclass
        // constructor, not the slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.brirador.core.ui.widget.XTextView) bindings[10]
            , (com.brirador.core.ui.widget.XTextView) bindings[11]
            , (com.brirador.core.ui.widget.XTextView) bindings[6]
            , (com.brirador.core.ui.widget.XTextView) bindings[9]
            , (com.brirador.core.ui.widget.XTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.brirador.core.ui.widget.XTextView) bindings[8]
            , (com.brirador.core.ui.widget.XTextView) bindings[4]
            , (com.brirador.core.ui.widget.XTextView) bindings[7]
            , (com.brirador.core.ui.widget.XTextView) bindings[5]
            );
        // Clears the tags on the root and on the five views that executeBindings writes to, once
        // the lookup has placed them in the array.
        this.ivPersonAvatar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNickname.setTag(null);
        this.tvPersonIdentity.setTag(null);
        this.tvPersonNickName.setTag(null);
        this.tvPersonSex.setTag(null);
        // Stores this binding on the root view so the framework can find the binding from the
        // view.
        setRootTag(root);
        // Forces a first full pass even when no bean is set. With a null bean, every string stays
        // null, the status test gives false and the nickname falls back to the placeholder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x2 alone is enough for a full pass, because executeBindings tests
                // against the mask 0x3, which covers this bit and the view-model bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a pass was requested and executeBindings has not yet taken
            // and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout, and any other ID stores nothing and
        // returns false. A value that is not a UserInfoBean makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.brirador.common.bean.user.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brirador.common.bean.user.UserInfoBean ViewModel) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
        // bean. Null is accepted and sends every bound view to its fallback text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs during this pass then
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSexName = null;
        java.lang.String viewModelNickName = null;
        // Reads the field once into a local, so the whole pass uses a single bean even if
        // setViewModel runs meanwhile.
        com.brirador.common.bean.user.UserInfoBean viewModel = mViewModel;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelIdentity = null;
        java.lang.String viewModelLogoUrl = null;
        int viewModelNickNameLength = 0;
        boolean viewModelStatus1 = false;
        boolean viewModelNickNameLengthInt0 = false;
        java.lang.String tvNicknameJavaLangStringTvNickname = null;

        // Either the view-model bit or the full-invalidate bit leads here. With neither bit set,
        // the pass computes and writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, all four strings stay null and the derived values fall to
                // their defaults.
                if (viewModel != null) {
                    // read viewModel.sexName
                    viewModelSexName = viewModel.getSexName();
                    // read viewModel.nickName
                    viewModelNickName = viewModel.getNickName();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.logoUrl
                    viewModelLogoUrl = viewModel.getLogoUrl();
                }


                // A null nickname keeps the length at 0, and so does an empty string, and both
                // select the placeholder. For example, "abc" has length 3, which is greater than
                // 0, so it is shown as is.
                if (viewModelNickName != null) {
                    // read viewModel.nickName.length()
                    viewModelNickNameLength = viewModelNickName.length();
                }


                // read "1".equals(viewModel.status)
                viewModelStatus1 = (viewModelStatus)!=null?("1".equals(viewModelStatus)):false;
            if((dirtyFlags & 0x3L) != 0) {
                // The status is matched against the exact literal "1". "1" selects the fixed
                // label, while "0", " 1" or null give an empty string.
                if(viewModelStatus1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // verified label when the status is "1", otherwise empty
                viewModelIdentity = viewModelStatus1 ? "\u5df2\u8ba4\u8bc1" : "";


                // read viewModel.nickName.length() > 0
                viewModelNickNameLengthInt0 = (viewModelNickNameLength) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelNickNameLengthInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the nickname if it is not empty, otherwise the "no nickname" placeholder
                viewModelNickName = viewModelNickNameLengthInt0 ? viewModelNickName : "\u6682\u65e0\u6635\u79f0";
                // the nickname if it is not empty, otherwise the "no nickname" placeholder
                tvNicknameJavaLangStringTvNickname = viewModelNickNameLengthInt0 ? viewModelNickName : "\u6682\u65e0\u6635\u79f0";
        }
        // Writes all five views together from the values computed above, so no view is left
        // showing data from an older bean.
        if ((dirtyFlags & 0x3L) != 0) {

            // The raw logo URL, which may be null, goes straight to
            // CommonBindingAdapters.loadCircleImage.
            com.brirador.common.adapter.CommonBindingAdapters.loadCircleImage(this.ivPersonAvatar, viewModelLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, tvNicknameJavaLangStringTvNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonIdentity, viewModelIdentity);
            // tvPersonNickName gets the same resolved text as tvNickname, placeholder included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonNickName, viewModelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonSex, viewModelSexName);
        }
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll then replaces this value
     * with 0x2 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binding for an item layout without variables. The constructor attaches it to the root view, and
 * each lifecycle hook is empty.
 */
package com.brirador.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of home_item_activity_view: the layout declares no variables, so there is nothing to bind.
 */
public class HomeItemActivityViewBindingImpl extends ViewDataBinding {

    public HomeItemActivityViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero local fields, so there are no observable changes to track.
        super(bindingComponent, root, 0);
        // Drops the inflater's layout tag from the root; setRootTag then places this binding there
        // so it can be looked up later.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Concrete login-layout binding. It resolves the login views into an array by view ID and passes
 * them to the abstract parent's constructor. The layout has no binding variables or observed
 * fields, so the dirty-flag methods only track whether a rebind is due, and executeBindings just
 * clears that flag.
 */
package com.talvirex.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.WidgetIds;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each named view's ID to its slot in the bindings array. Slot 0 is left for the root and
     * the 13 named views take slots 1 to 13, which is why mapBindings is asked for 14 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(WidgetIds.cl_account, 1);
        sViewsWithIds.put(WidgetIds.tv_account_prefix, 2);
        sViewsWithIds.put(WidgetIds.view_middle_line, 3);
        sViewsWithIds.put(WidgetIds.et_account, 4);
        sViewsWithIds.put(WidgetIds.view_phone_line, 5);
        sViewsWithIds.put(WidgetIds.cl_password, 6);
        sViewsWithIds.put(WidgetIds.tv_password_prefix, 7);
        sViewsWithIds.put(WidgetIds.view_middle_line_password, 8);
        sViewsWithIds.put(WidgetIds.et_password, 9);
        sViewsWithIds.put(WidgetIds.iv_password_toggle, 10);
        sViewsWithIds.put(WidgetIds.cl_login_agreement, 11);
        sViewsWithIds.put(WidgetIds.cb_agreement, 12);
        sViewsWithIds.put(WidgetIds.tv_login, 13);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll runs. After
     * that only bit 0x1 is ever set, and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout boundRoot;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the parent constructor's parameter order, not slot order:
        // cbAgreement comes from slot 12 and clAccount from slot 1. Changing sViewsWithIds without
        // updating these indices would hand views to the wrong fields or make a cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.talvirex.smart.widget.ClearEditText) bindings[4]
            , (com.talvirex.smart.widget.ClearEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            );
        // Slot 0 holds the root. Its tag is cleared once mapping is done, and setRootTag then
        // registers this binding on the root view.
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag( null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings take the same lock, so the flag write stays
        // consistent with them. requestRebind then schedules the pass that calls executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every ID and value and reports it as set. Nothing is stored, because no variable
        // feeds these views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

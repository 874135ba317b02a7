/*
 * Fills the abstract binding from an inflated webview_activity_normal_web view tree. Four view ids
 * map to slots 1 to 4 of the bindings array, and slot 0 holds the root LinearLayout. The
 * constructor casts each slot into the superclass fields. With no variables or expressions, the
 * dirty flags only record whether a rebind is pending, and executeBindings just clears them.
 */
package com.velsatro.driver.plugin.webview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.plugin.webview.R;

public class WebviewActivityNormalWebBindingImpl extends WebviewActivityNormalWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view_page_title, 1);
        sViewsWithIds.put(R.id.web_view_container, 2);
        // For example, R.id.webview maps to 3, so bindings[3] becomes the webview field.
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.pb_webview_loading, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WebviewActivityNormalWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebviewActivityNormalWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so slot 4, the progress bar, comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.velsatro.driver.ui.view.TitleView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit marks a rebind as pending.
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
        // Nothing is stored; every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to write into views, only the flags are reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then sets it to 1 until the
     * first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

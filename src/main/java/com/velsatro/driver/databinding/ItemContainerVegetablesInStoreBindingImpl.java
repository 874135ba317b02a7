/*
 * Binds one row of a container list: the container number is shown in a text view, a tap on the
 * row header is forwarded to a click listener, and the arrow and details panel are only exposed as
 * fields. Each setter stores its value, sets its own dirty bit, notifies observers and schedules a
 * rebind. executeBindings then copies and clears the flags under a lock and rewrites only the
 * views whose inputs changed. One OnClickListenerImpl is kept and reused, so later binds do not
 * create a new click handler.
 */
package com.velsatro.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsatro.driver.BR;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.adapter.CheckStationVegetableAdapter.OnContainerClickListener;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean;

public class ItemContainerVegetablesInStoreBindingImpl extends ItemContainerVegetablesInStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow and the details panel have IDs; slots 1 and 2, the header layout and its
        // text, are located during the tree walk without the table and kept as private views.
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.llContainerDetails, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mListenerOnContainerClickListenerAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ItemContainerVegetablesInStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root, the header, its text, the arrow and the details panel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemContainerVegetablesInStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it matches both masks in executeBindings (0x5 and
                // 0x6), so every bound view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Dispatches by BR id; a value of the wrong type throws ClassCastException at the cast,
        // and an unknown id returns false so the caller knows nothing was set.
        if (BR.container == variableId) {
            setContainer((ContainerListBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnContainerClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainer(@Nullable ContainerListBean Container) {
        this.mContainer = Container;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's container property are told first; requestRebind then
        // schedules executeBindings, which reads the stored mContainer.
        notifyPropertyChanged(BR.container);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnContainerClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 marks the listener, so only the header's click handler is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so both branches below work from the same values.
        ContainerListBean container = mContainer;
        OnContainerClickListener listener = mListener;
        java.lang.String containerContainerNo = null;
        View.OnClickListener listenerOnContainerClickListenerAndroidViewViewOnClickListener = null;

        // 0x5 means either the container (0x1) or a full refresh (0x4) is dirty. For example,
        // after setContainer alone the flags are 0x1: 0x1 & 0x5 is nonzero so the text is
        // rewritten, while 0x1 & 0x6 is 0 so the click listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null container leaves containerContainerNo null, and the text view is then set
                // to null instead of keeping an earlier number.
                if (container != null) {
                    // read container.containerNo
                    containerContainerNo = container.getContainerNo();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null listener the local stays null and the header's click handler is set
                // to null below; otherwise the cached wrapper is created on first use and then
                // only gets its value replaced.
                if (listener != null) {
                    // read listener::onContainerClickListener
                    listenerOnContainerClickListenerAndroidViewViewOnClickListener = (((mListenerOnContainerClickListenerAndroidViewViewOnClickListener == null) ? (mListenerOnContainerClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnContainerClickListenerAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(listenerOnContainerClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, containerContainerNo);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The listener that onClick forwards to; it is replaced whenever the listener bit is
         * dirty.
         */
        private OnContainerClickListener value;
        public OnClickListenerImpl setValue(OnContainerClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller pass null to setOnClickListener
            // instead of a wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view, which is the header layout, to the row listener.
            this.value.onContainerClickListener(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

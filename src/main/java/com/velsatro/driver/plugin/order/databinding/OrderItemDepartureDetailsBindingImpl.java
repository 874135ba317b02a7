/*
 * Binds one departure-details row: it copies fields of a DepartureDetailsListInfo into TextViews,
 * shows or hides views from the waybill type and promise flag, and routes clicks on three views to
 * a TouchHandler. Each setter records a bit in mDirtyFlags and requests a rebind, and
 * executeBindings later takes and clears those bits and writes only what they call for. Bit 0x1 is
 * item, 0x2 position, 0x4 handler and 0x8 a full invalidate. Click callbacks read the handler and
 * position at click time, so changing only those two never touches a view.
 */
package com.velsatro.driver.plugin.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.plugin.order.BR;
import com.velsatro.driver.plugin.order.R;

public class OrderItemDepartureDetailsBindingImpl extends OrderItemDepartureDetailsBinding implements com.velsatro.driver.plugin.order.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two labels with no bound expression are found by id at slots 11 and 12; the root and
        // the ten bound views fill slots 0 to 10.
        sViewsWithIds.put(R.id.tvLabelTel, 11);
        sViewsWithIds.put(R.id.tvLabelAddress, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    // status bit map
    private long mDirtyFlags = -1L;

    public OrderItemDepartureDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 through 12, each of which the constructor
        // below casts to a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OrderItemDepartureDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the parent constructor, not slot order:
        // tvAddress is slot 6, tvRouteNoName slot 1 and so on, so reordering either side silently
        // swaps views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find the root and the ten bound views; the two
        // labels found by id are left alone.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvArriveTime.setTag(null);
        this.tvJiSuDa.setTag(null);
        this.tvLabelArriveTime.setTag(null);
        this.tvLabelSeller.setTag(null);
        this.tvPickTag.setTag(null);
        this.tvRouteNoName.setTag(null);
        this.tvSellerName.setTag(null);
        this.tvSellerPhone.setTag(null);
        this.tvTel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.velsatro.driver.plugin.order.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.velsatro.driver.plugin.order.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.velsatro.driver.plugin.order.generated.callback.OnClickListener(this, 3);
        // Sets the full-invalidate bit so that the first rebind also attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only 0x8; that bit alone
                // passes both the 0x9 check for texts and visibility and the 0x8 check for
                // listeners.
                mDirtyFlags = 0x8L;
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
        // Maps BR ids to setters; a value of the wrong type fails the cast with
        // ClassCastException, and an unknown id returns false with nothing stored.
        if (BR.item == variableId) {
            setItem((com.velsatro.driver.plugin.order.entity.DepartureDetailsListInfo) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.velsatro.driver.plugin.order.adapter.DepartureDetailsListAdapter.TouchHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.velsatro.driver.plugin.order.entity.DepartureDetailsListInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks item dirty under the same lock executeBindings uses to take the flags, so a
            // set that races with a rebind lands either in that pass or in the next one.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the item changed, then schedules a rebind; several
        // setter calls before it runs share one executeBindings pass.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position only feeds the click handler, so bit 0x2 is never tested in executeBindings
            // and setting it alone rewrites no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.velsatro.driver.plugin.order.adapter.DepartureDetailsListAdapter.TouchHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Like position, the handler is read at click time, so bit 0x4 triggers no view
            // writes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can report a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so bits set while the views are
            // being written start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSellerName = null;
        java.lang.String itemReceiverDetailAddress = null;
        java.lang.String itemSellerPhone = null;
        java.lang.String itemExpectReceiveTime = null;
        java.lang.String itemReceiverShowPhone = null;
        boolean itemSellerNameNull = false;
        boolean itemReceiverDetailAddressNull = false;
        boolean itemSellerPhoneNull = false;
        boolean itemExpectReceiveTimeNull = false;
        boolean itemReceiverShowPhoneNull = false;
        int waybillTypeOneVisibility = 0;
        int pickTagVisibility = 0;
        int jiSuDaVisibility = 0;
        java.lang.String routeNoName = null;
        com.velsatro.driver.plugin.order.entity.DepartureDetailsListInfo item = mItem;
        java.lang.Integer position = mPosition;
        com.velsatro.driver.plugin.order.adapter.DepartureDetailsListAdapter.TouchHandler handler = mHandler;

        // Item data is read only when the item changed or everything was invalidated; with a null
        // item all strings stay null and the ints stay 0, so both the waybill and promise tests
        // come out false.
        if ((dirtyFlags & 0x9L) != 0) {
                int itemSeq = 0;
                java.lang.String itemReceiveCustomerName = null;
                int itemWaybillType = 0;
                java.lang.String itemReceiveCustomerId = null;
                int itemIsPromise = 0;

                if (item != null) {
                    // read item.seq
                    itemSeq = item.getSeq();
                    // read item.sellerName
                    itemSellerName = item.getSellerName();
                    // read item.receiveCustomerName
                    itemReceiveCustomerName = item.getReceiveCustomerName();
                    // read item.receiverDetailAddress
                    itemReceiverDetailAddress = item.getReceiverDetailAddress();
                    // read item.sellerPhone
                    itemSellerPhone = item.getSellerPhone();
                    // read item.expectReceiveTime
                    itemExpectReceiveTime = item.getExpectReceiveTime();
                    // read item.waybillType
                    itemWaybillType = item.getWaybillType();
                    // read item.receiveCustomerId
                    itemReceiveCustomerId = item.getReceiveCustomerId();
                    // read item.receiverShowPhone
                    itemReceiverShowPhone = item.getReceiverShowPhone();
                    // read item.isPromise
                    itemIsPromise = item.getIsPromise();
                }
                itemSellerNameNull = itemSellerName == null;
                itemReceiverDetailAddressNull = itemReceiverDetailAddress == null;
                itemSellerPhoneNull = itemSellerPhone == null;
                itemExpectReceiveTimeNull = itemExpectReceiveTime == null;
                boolean itemWaybillTypeOne = itemWaybillType == 1;
                itemReceiverShowPhoneNull = itemReceiverShowPhone == null;
                boolean itemIsPromiseOne = itemIsPromise == 1;

                if((dirtyFlags & 0x9L) != 0) {
                    if(itemSellerNameNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemReceiverDetailAddressNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemSellerPhoneNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemExpectReceiveTimeNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemWaybillTypeOne) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemReceiverShowPhoneNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemIsPromiseOne) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // With seq 3, customer id C12 and name Store this gives 3#C12#Store; a null item
                // gives 0#null#null, since string concatenation writes null as text.
                routeNoName = itemSeq + "#" + itemReceiveCustomerId + "#" + itemReceiveCustomerName;
                // waybillType 1 shows the arrive-time label and value, the seller label, seller
                // name and seller phone, and hides the pick tag; any other value, including 0 from
                // a null item, does the reverse.
                waybillTypeOneVisibility = itemWaybillTypeOne ? android.view.View.VISIBLE : android.view.View.GONE;
                pickTagVisibility = itemWaybillTypeOne ? android.view.View.GONE : android.view.View.VISIBLE;
                // tvJiSuDa is shown only when isPromise is exactly 1.
                jiSuDaVisibility = itemIsPromiseOne ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        java.lang.String sellerNameText = null;
        java.lang.String addressText = null;
        java.lang.String sellerPhoneText = null;
        java.lang.String telText = null;
        java.lang.String arriveTimeText = null;

        // missing values fall back to the "empty" placeholder text
        if ((dirtyFlags & 0x9L) != 0) {
            // Only null falls back to the placeholder; an empty string is written as it is, and
            // the route name has no fallback at all.
            sellerNameText = itemSellerNameNull ? tvSellerName.getResources().getString(R.string.order_empty) : itemSellerName;
            addressText = itemReceiverDetailAddressNull ? tvAddress.getResources().getString(R.string.order_empty) : itemReceiverDetailAddress;
            sellerPhoneText = itemSellerPhoneNull ? tvSellerPhone.getResources().getString(R.string.order_empty) : itemSellerPhone;
            telText = itemReceiverShowPhoneNull ? tvTel.getResources().getString(R.string.order_empty) : itemReceiverShowPhone;
            arriveTimeText = itemExpectReceiveTimeNull ? tvArriveTime.getResources().getString(R.string.order_empty) : itemExpectReceiveTime;
        }
        // setText through TextViewBindingAdapter skips the write when the text is unchanged, so
        // rebinding the same item does not reset the views.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, addressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArriveTime, arriveTimeText);
            // The waybillType visibility goes to five views: arrive time, its label, the seller
            // label, seller name and seller phone; tvAddress and tvTel get no visibility call
            // here.
            this.tvArriveTime.setVisibility(waybillTypeOneVisibility);
            this.tvJiSuDa.setVisibility(jiSuDaVisibility);
            this.tvLabelArriveTime.setVisibility(waybillTypeOneVisibility);
            this.tvLabelSeller.setVisibility(waybillTypeOneVisibility);
            this.tvPickTag.setVisibility(pickTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteNoName, routeNoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerName, sellerNameText);
            this.tvSellerName.setVisibility(waybillTypeOneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerPhone, sellerPhoneText);
            this.tvSellerPhone.setVisibility(waybillTypeOneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTel, telText);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers; they
        // need no rebinding because they look up the handler and position when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvRouteNoName.setOnClickListener(mCallback1);
            this.tvSellerPhone.setOnClickListener(mCallback3);
            this.tvTel.setOnClickListener(mCallback2);
        }
    }

    /**
     * Runs on a click and reads mHandler and mPosition at that moment; a null handler drops the
     * click, and a null position is passed through unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.velsatro.driver.plugin.order.adapter.DepartureDetailsListAdapter.TouchHandler handler = mHandler;
        // position
        java.lang.Integer position = mPosition;



        switch(sourceId) {
            // Source 2 is tvTel, the receiver phone, reported through onPhoneClick.
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onPhoneClick(position);
                }
                break;
            }
            // Source 1 is tvRouteNoName, reported through onGoToMap.
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onGoToMap(position);
                }
                break;
            }
            // Source 3 is the seller phone; that view is GONE unless waybillType is 1, and a gone
            // view receives no clicks.
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSellPhoneClick(position);
                }
                break;
            }
        }
    }
}

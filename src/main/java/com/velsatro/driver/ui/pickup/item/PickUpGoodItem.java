/*
 * Builds and fills one row of a pickup's commodity list, with an optional packing sub-row beneath
 * it. The constructor inflates the layout, binds the views and tags the root view with this
 * holder, so every view exists before onUpdateViews runs. onUpdateViews writes the commodity name,
 * format and quantities, fills or hides the packing row, and installs a click handler. A click
 * does nothing when the item was built as done, shows a toast for status 520, and otherwise opens
 * the adjust screen for that commodity.
 */
package com.velsatro.driver.ui.pickup.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.pickup.activity.PickUpDetailAdjustActivity;
import com.velsatro.driver.ui.pickup.entity.PickupDetailVo;

/**
 * Description：取件商品列表Item
 */
public class PickUpGoodItem implements AdapterItem<PickupDetailVo.CommodityList> {

    private Context context;
    private View rootView;

    private TextView tv_item_name;

    private TextView tv_begin;
    private TextView tv_actual;
    private TextView tv_end;

    private LinearLayout llPack;
    private TextView tv_item_name_pack;

    private TextView tv_begin_pack;
    private TextView tv_actual_pack;
    private TextView tv_end_pack;
    /**
     * Fixed at construction; when true, row clicks are ignored whatever the commodity status.
     */
    private boolean isDone;

    private LinearLayout llItem;

    public PickUpGoodItem(Context context,boolean isDone) {
        this.context = context;
        this.isDone = isDone;
        // Inflated with no parent, so the caller must attach getRootView() to a container;
        // onBindViews needs this view before any lookup.
        this.rootView = View.inflate(context, getLayoutResId(), null);
        this.onBindViews(rootView);
        this.onSetViews();
        // Stores this holder on the view so code holding only the view can reach it through
        // getTag().
        rootView.setTag(this);
    }

    @Override
    public void onBindViews(View view) {
        tv_item_name = view.findViewById(R.id.tv_item_name);
        tv_begin = view.findViewById(R.id.tv_begin);
        tv_actual = view.findViewById(R.id.tv_actual);
        tv_end = view.findViewById(R.id.tv_end);

        llPack = view.findViewById(R.id.ll_pack);
        tv_item_name_pack = view.findViewById(R.id.tv_item_name_pack);
        tv_begin_pack = view.findViewById(R.id.tv_begin_pack);
        tv_actual_pack = view.findViewById(R.id.tv_actual_pack);
        tv_end_pack = view.findViewById(R.id.tv_end_pack);

        llItem = view.findViewById(R.id.ll_item);

    }

    public View getRootView(){
        return rootView;
    }


    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(final PickupDetailVo.CommodityList model, int position) {
        final int status = model.getStatus();
        PickupDetailVo.PickUpPackingVo pickUpPackingVo = model.getPickUpPackingVo();
        // The packing row shows only when a packing object exists and carries an order id;
        // otherwise it is hidden, though the pack text views below are still written.
        if(pickUpPackingVo != null && pickUpPackingVo.getOmcOrderId() != null){
            llPack.setVisibility(View.VISIBLE);
            tv_item_name_pack.setText(pickUpPackingVo.getPackingName());
            tv_begin_pack.setText(String.valueOf(pickUpPackingVo.getReturnApplyNum()));
        }else{
            llPack.setVisibility(View.GONE);
        }
        // Name and format are joined as name(format), e.g. "Milk" and "500g" give "Milk(500g)".
        tv_item_name.setText(model.getCiName() + "(" + model.getCiFormat() + ")");

        tv_begin.setText(model.getReturnApplyNum() + "(" + model.getCiUnit() + ")");

        // Status 520 blanks the returned-quantity label and shows the terminated-return text in
        // both the main and packing rows.
        if (status == 520){
            tv_actual.setText("");
            tv_end.setText("终止退货");

            tv_actual_pack.setText("");
            tv_end_pack.setText("终止退货");
        }else{
            tv_actual.setText("退货：");
            tv_end.setText(model.getReturnNum() + "(" + model.getCiUnit() + ")");

            tv_actual_pack.setText("退货：");
            // The packing return number falls back to empty text when there is no packing object.
            tv_end_pack.setText(pickUpPackingVo != null ? String.valueOf(pickUpPackingVo.getReturnNum()) : "" );

        }



        // Each update replaces the previous listener, which captures this call's model and status.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDone){
                    return ;
                }else{
                    if (status == 520){
                        Toast.makeText(context, "已经终止退货，无法调整", Toast.LENGTH_SHORT).show();
                    }else{
                        PickUpDetailAdjustActivity.goFromPickupDetail(context, model);
                    }
                }

            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_pick_up_goods_list;
    }
}

/*
 * Builds and fills one row of a pickup's material list. Construction inflates the layout, binds
 * four text views and tags the root view with this holder. onUpdateViews then writes the packing
 * name and the applied and returned quantities, and sets a click handler on the whole row. A click
 * does nothing when the item was built as done, shows a toast for status 520, and otherwise opens
 * the material adjust screen for the model.
 */
package com.velsatro.driver.ui.pickup.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.pickup.activity.PickupMaterialAdjustActivity;
import com.velsatro.driver.ui.pickup.entity.PickupDetailVo;

/**
 * Description：取件物料列表Item
 */
public class PickUpMaterialItem implements AdapterItem<PickupDetailVo.MaterialList> {

    private Context context;
    private View rootView;

    private TextView tv_item_name;
    private TextView tv_begin;
    private TextView tv_actual;
    private TextView tv_end;
    private boolean isDone;




    public PickUpMaterialItem(Context context,boolean isDone) {
        this.context = context;
        this.isDone = isDone;
        // Inflated without a parent, so callers attach getRootView() themselves.
        this.rootView = View.inflate(context, getLayoutResId(), null);
        this.onBindViews(rootView);
        this.onSetViews();
        rootView.setTag(this);
    }

    @Override
    public void onBindViews(View view) {
        tv_item_name = view.findViewById(R.id.tv_item_name);
        tv_begin = view.findViewById(R.id.tv_begin);
        tv_actual = view.findViewById(R.id.tv_actual);
        tv_end = view.findViewById(R.id.tv_end);
    }

    public View getRootView(){
        return rootView;
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(final PickupDetailVo.MaterialList model, int position) {
        final int status = model.getStatus();
        tv_item_name.setText(model.getPackingName());
        tv_begin.setText(String.valueOf(model.getReturnApplyNum()));
        // Status 520 blanks the returned label and shows the terminated-return text in place of a
        // number.
        if (status == 520){
            tv_actual.setText("");
            tv_end.setText("终止退货");
        }else{
            tv_actual.setText("实退：");
            tv_end.setText(String.valueOf(model.getReturnNum()));
        }

        // The listener sits on the root view itself and is replaced on every update with the
        // current model and status.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDone){
                    return ;
                }else{
                    if (status == 520){
                        Toast.makeText(context, "已经终止退货，无法调整", Toast.LENGTH_SHORT).show();
                    }else{
                        PickupMaterialAdjustActivity.goFrom(context, model);
                    }
                }

            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_pick_up_material_list;
    }
}

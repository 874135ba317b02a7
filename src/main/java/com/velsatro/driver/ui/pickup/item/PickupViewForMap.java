/*
 * Shows one pickup task by inflating its layout into itself, a LinearLayout. onUpdateViews stores
 * the item and its index; the click listeners, which are set once in onSetViews, read these at
 * click time, so an update must happen before any click. Tapping the row opens the pickup detail
 * with the current done flag and index. Tapping the address starts map navigation to the
 * customer's coordinates. The done flag is recomputed for each item from the constructor flag and
 * the item's status.
 */
package com.velsatro.driver.ui.pickup.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.ui.delivery.activity.MapNavigationActivity;
import com.velsatro.driver.ui.pickup.activity.PickUpDetailActivity;
import com.velsatro.driver.ui.pickup.entity.PickUpListInfo;

public class PickupViewForMap extends LinearLayout implements AdapterItem<PickUpListInfo> {
    /**
     * Recomputed in each update and passed to the detail screen on row clicks.
     */
    private boolean isDone = false;
    /**
     * Keeps the constructor value, so a list-wide done state overrides any item status.
     */
    private boolean listDone = false;
    private Context context;
    private View rootView;

    private TextView tv_task_bill_id;
    private TextView tv_pick_up_id;
    private TextView tv_cash;

    private LinearLayout ll_name;
    private TextView tv_name;
    private TextView tv_business_no;

    private LinearLayout ll_to;
    private ImageView iv_to_pic;
    private TextView tv_to_address;

    private LinearLayout ll_sum_pick_up;
    private TextView tv_sum_materials;
    private TextView tv_sum_goods;

    private ImageView iv_pic_done;
    private LinearLayout llItem;
    private TextView tv_batch;

    private PickUpListInfo data;




    /**
     * Position from the last onUpdateViews, forwarded to the detail screen.
     */
    private int index;

    public PickupViewForMap(Context context, boolean isDone) {
        super(context);
        this.context = context;
        this.isDone = isDone;
        this.listDone = isDone;
        LayoutInflater mInflater =  LayoutInflater.from(context);
        // Inflating with this view as parent attaches the layout and returns this view, so
        // rootView is the layout itself.
        rootView = mInflater.inflate(getLayoutResId(), this);
        this.onBindViews(rootView);
        this.onSetViews();
        rootView.setTag(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_pick_up;

    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onBindViews(View view) {
        tv_task_bill_id = (TextView) view.findViewById(R.id.tv_task_bill_id);
        tv_pick_up_id = (TextView) view.findViewById(R.id.tv_pick_up_id);
        tv_business_no = (TextView) view.findViewById(R.id.tv_business_no);
        tv_cash = (TextView) view.findViewById(R.id.tv_cash);

        ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
        tv_name = (TextView) view.findViewById(R.id.tv_name);

        ll_to = (LinearLayout) view.findViewById(R.id.ll_to);
        iv_to_pic = (ImageView) view.findViewById(R.id.iv_to_pic);
        tv_to_address = (TextView) view.findViewById(R.id.tv_to_address);

        ll_sum_pick_up = (LinearLayout) view.findViewById(R.id.ll_sum_pick_up);
        tv_sum_materials = (TextView) view.findViewById(R.id.tv_sum_materials);
        tv_sum_goods = (TextView) view.findViewById(R.id.tv_sum_goods);
        iv_pic_done = (ImageView) view.findViewById(R.id.iv_pic_done);

        tv_batch = (TextView) view.findViewById(R.id.tv_batch);


        llItem = (LinearLayout) view.findViewById(R.id.ll_item);
    }

    @Override
    public void onSetViews() {
        // Reads data and index when clicked, so it always uses the most recently bound item.
        llItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PickUpDetailActivity.goFrom(context,data,isDone, index);
            }
        });
        tv_to_address.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The destination title joins the pickup number and customer name, e.g. "P01 #
                // Shop".
                String toName = data.getPickUpNo() + " # " + data.getCustomerName();
                // Coordinates arrive as strings; non-numeric text makes parseDouble throw
                // NumberFormatException.
                MCLocation mcLocation = new MCLocation(Double.parseDouble(data.getCustomerLatitude()), Double.parseDouble
                        (data.getCustomerLongitude()), data.getAddress(), toName);
                MapNavigationActivity.goFrom(context, mcLocation);

            }
        });

    }

    @Override
    public void onUpdateViews(PickUpListInfo item, int index) {
        this.index = index;
        this.data = item;
        // 200: 已完成, 520: 终止
        if (listDone || item.getStatus() >= 200) {
            isDone=true;
            iv_pic_done.setVisibility(View.VISIBLE);
            if(item.getStatus()==200) {
                iv_pic_done.setBackgroundResource(R.drawable.task_done);
            }else if(item.getStatus()==520) {
                iv_pic_done.setBackgroundResource(R.drawable.img_stop);
            }
        } else {
             // Resets the flag so a done item bound earlier does not leave this view in done mode.
             isDone=false;
            iv_pic_done.setVisibility(View.GONE);
        }

        tv_task_bill_id.setText("任务单号: "+item.getTaskbillNo());
        tv_pick_up_id.setText("取件号  : "+item.getPickUpNo());
         // Payment type picks the label: 1001 shows a cash label with the applied amount, 2005 and
         // 1000 show fixed labels, and any other value shows an error label.
         if (item.getPaymentType() == 1001) {
            tv_cash.setText("现金:"+StringUtil.nullReplace(item.getReturnApplyAmount()));
        } else if (item.getPaymentType() == 2005) {
             tv_cash.setText("余额退款");
         }else if (item.getPaymentType() == 1000) {
             tv_cash.setText("账期");
         } else {
            tv_cash.setText("状态错误");
        }
        tv_name.setText(item.getCustomerName());
        tv_business_no.setText(item.getCustomerId());
        tv_to_address.setText(item.getAddress());    //地址
        tv_to_address.setTextColor(context.getResources().getColor(R.color.text_color));

        tv_sum_materials.setText(""+item.getMaterialCount());
        tv_sum_goods.setText(""+item.getCommodityCount());
        // The batch line joins the delivery date formatted as yyyyMMdd, the service name and the
        // batch name, separated by spaces.
        tv_batch.setText(StringUtil.timeStamp2Date(item.getDeliveryTime(),"yyyyMMdd")+
                " "+item.getServiceName()+" "+item.getBatchName());
    }
}

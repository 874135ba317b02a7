/*
 * Builds one row of the map-mode departure list: the constructor inflates item_departure_list into
 * this LinearLayout, and initView fills it once from a DepartureDetailsListInfo. initView binds
 * the child views, then sets the index badge, the icons, the customer, seller and address lines,
 * and the labels. The click handlers read the same info: the two phone icons open
 * PhoneCallHelper's call dialog on the host activity, and the evaluation link starts
 * MerchantsEvaluationListActivity with the info attached under the key "info".
 */
package com.velsatro.driver.ui.delivery.view;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.component.phonecall.PhoneCallHelper;
import com.velsatro.driver.ui.legacy.activity.DepartureListForMapActivity;
import com.velsatro.driver.ui.legacy.activity.MerchantsEvaluationListActivity;
import com.velsatro.driver.ui.legacy.entity.DepartureDetailsListInfo;

/**
 * 待出发-地图模式
 */
public class DepartureViewForMap extends LinearLayout {

    /**
     * Source of every text, icon and click action in the row; it is read during initView and again
     * whenever a handler fires.
     */
    private DepartureDetailsListInfo info;

    private DepartureListForMapActivity activity;

    public TextView tv_index;//序号
    public TextView tv_batch_name;//商户名称
    public TextView tv_phone;//联系电话
    public TextView tv_address;//商户地址
    public CardView cardView;
    public ImageView iv_seller_phone;//卖家手机号
    private ImageView iv_receiver_phone;//买家手机号
    private ImageView imgDistributeType;
    private TextView tv_way_bill_type;

    private TextView tv_evaluation;//商家评价

    private ImageView ivReplenishment;

    private int position;//第几条数据

    public DepartureViewForMap(DepartureListForMapActivity activity, DepartureDetailsListInfo info, int position) {
        super(activity);
        this.info = info;
        this.activity = activity;
        this.position = position;
        // Passing this as the root attaches the inflated children to this view, which is what lets
        // getViewById find them, so it has to run before initView.
        LayoutInflater.from(activity).inflate(R.layout.item_departure_list, this);
        initView();
    }


    private void initView() {
        tv_index = getViewById(R.id.tv_index);
        tv_batch_name = getViewById(R.id.tv_batch_name);
        tv_phone = getViewById(R.id.tv_phone);
        tv_address = getViewById(R.id.tv_address);
        cardView = getViewById(R.id.cardView);
        iv_seller_phone = getViewById(R.id.iv_seller_phone);
        iv_receiver_phone = getViewById(R.id.iv_receiver_phone);
        ivReplenishment = getViewById(R.id.iv_replenishment);
        imgDistributeType = getViewById(R.id.img_distribute_type);
        tv_way_bill_type = getViewById(R.id.tv_way_bill_type);
        tv_evaluation = getViewById(R.id.tv_evaluation);

        // 补货标识展示
        if ("99".equals(info.getOrderSource())) {
            ivReplenishment.setVisibility(View.VISIBLE);
        } else {
            ivReplenishment.setVisibility(View.GONE);
        }

        // Type 1 shows the sequence number and a night-delivery icon; every other type shows 取
        // instead and leaves the icon as the layout defines it. Both branches set the same card
        // colour.
        if (info.getWaybillType() == 1) {
            tv_index.setText(String.valueOf(info.getSeq()));
            cardView.setCardBackgroundColor(getResources().getColor(R.color.text_color_revert));
            // A1, A2, B and C each pick their own drawable, and an empty string picks the not-set
            // drawable; null or any other code matches no branch and keeps the layout's image.
            if ("A1".equals(info.getNightDistributeType())) {
                imgDistributeType.setImageResource(R.drawable.deliver_icon_night_need_key);
            } else if ("A2".equals(info.getNightDistributeType())) {
                imgDistributeType.setImageResource(R.drawable.deliver_icon_night_need_door);
            } else if ("B".equals(info.getNightDistributeType())) {
                imgDistributeType.setImageResource(R.drawable.deliver_icon_night_need_tent);
            } else if ("C".equals(info.getNightDistributeType())) {
                imgDistributeType.setImageResource(R.drawable.deliver_icon_night_need_day);
            } else if ("".equals(info.getNightDistributeType())) {
                imgDistributeType.setImageResource(R.drawable.deliver_icon_night_not_set);
            }
        } else {
            tv_index.setText("取");
            cardView.setCardBackgroundColor(getResources().getColor(R.color.text_color_revert));
        }
        // Shows the id and name joined by #, e.g. id 1024 and name Store give "1024#Store".
        tv_batch_name.setText(info.getReceiveCustomerId() + "#" + info.getReceiveCustomerName());
        // The seller name and two spaces are added only when a name exists, then the phone; name
        // Store with no phone gives "Store  ", and with neither the line is empty.
        StringBuilder builder = new StringBuilder();
        if (!StringUtil.isEmpty(info.getSellerName())) {
            builder.append(info.getSellerName());
            builder.append("  ");
        }

        if (!StringUtil.isEmpty(info.getSellerPhone())) {
            builder.append(info.getSellerPhone());
        }

        tv_phone.setText(builder.toString());

        if (StringUtil.isEmpty(info.getExpectReceiveTime())) {
            tv_address.setText(info.getReceiverDetailAddress());
        } else {
            // A non-empty expected time is put in brackets before the address, e.g. 10:00 and Road
            // 1 give "[10:00]Road 1".
            tv_address.setText("[" + info.getExpectReceiveTime() + "]" + info.getReceiverDetailAddress());
        }

        if ("60".equals(info.getWaybillTaskType())) {
            tv_way_bill_type.setText("【收款单】");
            tv_way_bill_type.setVisibility(View.VISIBLE);
        } else {
            tv_way_bill_type.setVisibility(View.GONE);
        }

        if (StringUtil.isEmpty(info.getSellerPhone())) {
            // INVISIBLE keeps the icon's space so the rest of the row does not shift; no click
            // listener is attached when there is no number.
            iv_seller_phone.setVisibility(View.INVISIBLE);
        } else {
            iv_seller_phone.setVisibility(View.VISIBLE);
            iv_seller_phone.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    goSellTel(info);
                }
            });
        }

        if (StringUtil.isEmpty(info.getReceiverPhone())) {
            iv_receiver_phone.setVisibility(View.INVISIBLE);
        } else {
            iv_receiver_phone.setVisibility(View.VISIBLE);
            iv_receiver_phone.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    goTel(info);
                }
            });
        }

        SpannableString spannable = new SpannableString("商户评价");
        // Indices 0 to 4 cover all four characters, so the whole label is underlined.
        spannable.setSpan(new UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_evaluation.setText(spannable);
        tv_evaluation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MerchantsEvaluationListActivity.class);
                // This putExtra overload compiles only because DepartureDetailsListInfo is
                // Serializable or Parcelable.
                intent.putExtra("info", info);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * 拨打电话
     *
     * @param info
     */
    private void goTel(DepartureDetailsListInfo info) {
        // Opens the call dialog for the receiver's phone. The customer id must parse as a long, or
        // Long.parseLong throws NumberFormatException before any dialog appears.
        PhoneCallHelper.showCallDialog(activity, info.getReceiverPhone(), Long.parseLong(info.getReceiveCustomerId()), 1);
    }

    /**
     * 拨打电话
     *
     * @param info
     */
    private void goSellTel(DepartureDetailsListInfo info) {
        // Works like goTel but dials the seller's phone, while still passing the receiving
        // customer's id.
        PhoneCallHelper.showCallDialog(activity, info.getSellerPhone(), Long.parseLong(info.getReceiveCustomerId()),1);
    }


    //泛型返回
    @SuppressWarnings("unchecked")
    private <T extends View> T getViewById(int id) {
        // The unchecked cast lets callers assign the result to any View subtype; if the real view
        // has another type, ClassCastException is thrown at the caller's assignment, not here.
        return (T) super.findViewById(id);
    }


}

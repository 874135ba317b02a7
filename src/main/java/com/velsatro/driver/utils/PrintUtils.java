/*
 * Renders delivery receipts as bitmaps for printing. Each entry point inflates a receipt layout
 * without a parent, fills its TextViews from a bill entity, then passes the view to
 * BitmapUtil.layoutView at a width of 182 dp and returns what BitmapUtil.loadBitmapFromView
 * captures. getWaybillBitmap handles one waybill and delegates all filling to fillDatas, which
 * builds a header row, the goods rows and their packing rows. printPopOrdersBitmap lists several
 * waybills with their package counts. Both use the one Context held by the shared singleton.
 */
package com.velsatro.driver.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.DisplayUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.bitmap.BitmapUtil;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.ui.delivery.entity.DeliverPopPrintEntity;

import java.util.ArrayList;
import java.util.List;

public class PrintUtils {
    /**
     * Process-wide single instance; it is created on the first getInstance call and never
     * replaced.
     */
    private static PrintUtils printUtils;
    private Context context;

    private PrintUtils(Context context) {
        this.context = context;
    }

    /**
     * Only the Context passed on the first call is stored; contexts passed on later calls are
     * ignored, so every inflation uses that first context.
     */
    public static PrintUtils getInstance(Context context) {
        if (printUtils == null) {
            printUtils = new PrintUtils(context);
        }
        return printUtils;
    }

    public Bitmap getWaybillBitmap(PrintReceiveBillInfo print) {
        System.out.println(print.toString());
        // Inflated with a null parent, so the view has no size until it is laid out explicitly
        // below.
        View mAddView = LayoutInflater.from(context).inflate(R.layout.layout_receipt_configuration, null);
        fillDatas(print, mAddView);
        // Width is fixed at 182 dp converted to pixels, so every receipt bitmap has the same width
        // whatever the screen.
        BitmapUtil.layoutView(mAddView, DisplayUtil.dp2px(182.0F), 536870911);
        return BitmapUtil.loadBitmapFromView(mAddView);
    }


    /**
     * 加载数据
     *
     * @param print    打印对象
     * @param mAddView 效果控件
     */
    private void fillDatas(PrintReceiveBillInfo print, View mAddView) {
        // Fills the inflated receipt view in place. Optional text lines are hidden when their
        // value is empty. Other values go through String.format with %s, so a null field prints as
        // the text "null".
        LayoutInflater mLayoutInflater = LayoutInflater.from(this.context);
        LinearLayout llGoodsList = (LinearLayout) mAddView.findViewById(R.id.llGoodsList);
        // A null or empty goods list hides the goods section entirely. Nothing is added to it in
        // that case.
        if (print.getOiList() != null && print.getOiList().size() > 0) {
            llGoodsList.setVisibility(View.VISIBLE);
            // The items are copied into a new list, so the null inserted next changes only the
            // copy and not the bill's own list.
            List<PrintReceiveBillInfo.OiListBean> oiList = new ArrayList<>();
            oiList.addAll(print.getOiList());
            // The leading null marks the header row. For items [a, b] the loop sees [null, a, b]
            // and adds rows in this order: labels, a, a's packing rows, b, b's packing rows.
            oiList.add(0, null);
            for (PrintReceiveBillInfo.OiListBean info : oiList) {
                View view = mLayoutInflater.inflate(R.layout.item_receipt_goods, null);
                ItemViewHolder holder = new ItemViewHolder(view);
                if (info == null) {
                    // Header and item rows share one layout; showLabel shows only the column
                    // labels, and the row gets no data.
                    holder.showLabel();
                    llGoodsList.addView(view);
                } else {
                    holder.showText();
                    holder.tvMerchantName.setText(String.format("%s %s %s", info.getSkuName(), info.getSkuFormat(), info.getPackageNos()));
                    holder.tvSinglePrice.setText(info.getPrice());
                    // Money text is the item money alone when there is no reduction. Otherwise a
                    // second line is appended, for example money "10.00" and reduction "2.00" give
                    // "10.00\n直减:2.00".
                    StringBuilder strBuffer = new StringBuilder("");
                    if (!TextUtils.isEmpty(info.getReduceMoney())) {
                        strBuffer.append(info.getMoney());
                        if (!TextUtils.isEmpty(info.getReduceMoney())) {
                            strBuffer.append("\n");
                            strBuffer.append("直减:");
                            strBuffer.append(info.getReduceMoney());
                        }
                    } else {
                        strBuffer.append(info.getMoney());
                    }
                    holder.tvMoney.setText(strBuffer.toString());
                    holder.tvSendAmount.setText(String.format("%s %s", info.getDistributeWeight(), info.getSkuPriceUnit()));
                    llGoodsList.addView(view);

                    // Packing rows are added directly after their goods row, so they appear
                    // beneath it in the printed list.
                    if (info.getOutPackingList() != null && info.getOutPackingList().size() > 0) {
                        for (PrintReceiveBillInfo.PackingInfo packingInfo : info.getOutPackingList()) {
                            View viewPack = mLayoutInflater.inflate(R.layout.item_receipt_packing_info, null);
                            TextView tvPackingMerchantName = (TextView) viewPack.findViewById(R.id.tvPackingMerchantName);
                            TextView tvPackingSendAmount = (TextView) viewPack.findViewById(R.id.tvPackingSendAmount);
                            TextView tvPackingSinglePrice = (TextView) viewPack.findViewById(R.id.tvPackingSinglePrice);
                            TextView tvPackingMoney = (TextView) viewPack.findViewById(R.id.tvPackingMoney);
                            String packingName = packingInfo.getPackingName();
                            // An empty packing format gives "name (包装物)". Otherwise the format
                            // goes in brackets: name "Crate" and format "L" give "Crate【L】(包装物)".
                            tvPackingMerchantName.setText(TextUtils.isEmpty(packingInfo.getPackingFormat()) ? packingName + " (包装物)" : packingName + "【" + packingInfo.getPackingFormat() + "】" + "(包装物)");
                            tvPackingMoney.setText(String.format("%s", packingInfo.getMoney()));
                            tvPackingSinglePrice.setText(String.format("%s", packingInfo.getPrice()));
                            tvPackingSendAmount.setText(String.format("%s %s", packingInfo.getDistributeNum(), packingInfo.getPackingPriceUnit()));
                            llGoodsList.addView(viewPack);
                        }
                    }
                }
            }
        } else {
            llGoodsList.setVisibility(View.GONE);
        }
        TextView tvTelbeVik = (TextView) mAddView.findViewById(R.id.tvTelbeVik);
        // Only the value 1 selects the first header text; any other value, including 0, selects
        // the second.
        if (print.getIsToC() == 1) {
            tvTelbeVik.setText("乐购生活");
        } else {
            tvTelbeVik.setText("鲜达 FRESHDA.EXAMPLE");
        }
        TextView tvMerchantName = (TextView) mAddView.findViewById(R.id.tvMerchantName);
        tvMerchantName.setText(String.format("门店:%s#%s", print.getCustomerId(), print.getCustomerName()));

        TextView tvWaybillNo = (TextView) mAddView.findViewById(R.id.tvWaybillNo);
        tvWaybillNo.setText(String.format("运单号:%s", print.getWaybillNo()));

        TextView tvAppointGroupId = (TextView) mAddView.findViewById(R.id.tvAppointGroupId);
        // TextUtils.isEmpty treats both null and "" as empty, so this line is hidden in either
        // case.
        if (TextUtils.isEmpty(print.getAppointGroupId())) {
            tvAppointGroupId.setVisibility(View.GONE);
        } else {
            tvAppointGroupId.setText(String.format("协议客户id:%s", print.getAppointGroupId()));
            tvAppointGroupId.setVisibility(View.VISIBLE);
        }

        TextView tvReceiverName = (TextView) mAddView.findViewById(R.id.tvReceiverName);
        tvReceiverName.setText(String.format("收货人:%s(%s)", print.getReceiverName(), print.getReceiverPhone()));

        TextView tvReceiveAddress = (TextView) mAddView.findViewById(R.id.tvReceiveAddress);
        tvReceiveAddress.setText(String.format("地址:%s", print.getReceiverAddress()));

        TextView tvDeliveryDate = (TextView) mAddView.findViewById(R.id.tvDeliveryDate);
        tvDeliveryDate.setText(String.format("配送日期: %s %s %s", print.getDeliveryTime(), print.getBatchName(), print.getRouteName()));

        TextView tvPrintTime = (TextView) mAddView.findViewById(R.id.tvPrintTime);
        tvPrintTime.setText(String.format("打印时间: %s", print.getPrintTime()));

        TextView tvSumMoney = (TextView) mAddView.findViewById(R.id.tvSumMoney);
        tvSumMoney.setText(String.format("货物总金额:%s", print.getTotalMoney()));

        TextView tvPayedOnline = (TextView) mAddView.findViewById(R.id.tvPayedOnline);
        tvPayedOnline.setText(String.format("在线支付: %s", print.getAlreadyPayMoney()));

        TextView tvAlreadyPayed = (TextView) mAddView.findViewById(R.id.tvAlreadyPayed);
        tvAlreadyPayed.setText(String.format("现场已付: %s", print.getOnSiteAlreadyPayMoney()));

        TextView tvWaitToPay = (TextView) mAddView.findViewById(R.id.tvWaitToPay);
        tvWaitToPay.setText(String.format("待支付: %s", print.getWaitPayMoney()));

        TextView tvDriver = (TextView) mAddView.findViewById(R.id.tvDriver);
        tvDriver.setText(String.format("配送司机: %s(%s)", print.getDriverName(), print.getDriverPhone()));

        TextView tvSellerName = (TextView) mAddView.findViewById(R.id.tvSellerName);
        // Each of the three seller lines is shown only when its name is non-empty. The phone
        // number is not checked, so a present name with a null phone prints "(null)".
        if (TextUtils.isEmpty(print.getSellerName())) {
            tvSellerName.setVisibility(View.GONE);
        } else {
            tvSellerName.setVisibility(View.VISIBLE);
            tvSellerName.setText(String.format("销售: %s(%s)", print.getSellerName(), print.getSellerPhone()));
        }

        TextView tvFreshSeller = (TextView) mAddView.findViewById(R.id.tvFreshSeller);
        if (TextUtils.isEmpty(print.getFreshName())) {
            tvFreshSeller.setVisibility(View.GONE);
        } else {
            tvFreshSeller.setVisibility(View.VISIBLE);
            tvFreshSeller.setText(String.format("生鲜销售: %s(%s)", print.getFreshName(), print.getFreshPhone()));
        }

        TextView tvStandardSeller = (TextView) mAddView.findViewById(R.id.tvStandardSeller);
        if (TextUtils.isEmpty(print.getScantlingName())) {
            tvStandardSeller.setVisibility(View.GONE);
        } else {
            tvStandardSeller.setVisibility(View.VISIBLE);
            tvStandardSeller.setText(String.format("标品销售:%s(%s)", print.getScantlingName(), print.getScantlingPhone()));
        }

        TextView tvVipSeller = (TextView) mAddView.findViewById(R.id.tvVipSeller);
        TextView tvTip = (TextView) mAddView.findViewById(R.id.tvTip);
        tvTip.setText(String.format("备注: %s", print.getRemark()));

        TextView tvCustomerService = (TextView) mAddView.findViewById(R.id.tvCustomerService);
        tvCustomerService.setText(String.format("客服: %s", print.getServicePhone()));

        TextView tvSmallMoneyRule = (TextView) mAddView.findViewById(R.id.tvSmallMoneyRule);
        tvSmallMoneyRule.setText(String.format("零钱规则: %s", print.getMoneyRemark()));

        TextView tvFreight = (TextView) mAddView.findViewById(R.id.tvFreightFee);
        tvFreight.setText(String.format("下单日运费: %s", print.getFreightFee()));

        TextView tvDistSeq = (TextView) mAddView.findViewById(R.id.tvDistSeq);
        tvDistSeq.setText(String.format("序号:%s", print.getDistSeq()));

        ImageView barcode = (ImageView) mAddView.findViewById(R.id.barcode);
        // The barcode is built from the waybill number at 400 by 85. Both exceptions and
        // OutOfMemoryError are caught and only logged, so the receipt still renders, just with no
        // barcode image.
        try {
            Bitmap bitmap = QRCode.createBarcode(print.getWaybillNo(), 400, 85);
            barcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            LogUtils.i("条形码生成异常");
        } catch (OutOfMemoryError e) {
            LogUtils.i("条形码生成内存溢出");
        }
        TextView tv_bar_code = (TextView) mAddView.findViewById(R.id.tv_bar_code);
        // The waybill number is also printed as text under the barcode, so it stays readable if
        // barcode generation failed.
        tv_bar_code.setText(print.getWaybillNo());
    }

    /**
     * Caches the eight TextViews of one goods row. The label views and value views sit in the same
     * layout, and a row shows one set or the other.
     */
    static class ItemViewHolder {
        TextView labelMerchantName;
        TextView labelSendAmount;
        TextView labelSinglePrice;
        TextView labelMoney;
        TextView tvMerchantName;
        TextView tvSendAmount;
        TextView tvSinglePrice;
        TextView tvMoney;


        /**
         * Looks up all eight views once per inflated row. The ids must exist in the goods item
         * layout, or the show methods fail on a null view.
         */
        ItemViewHolder(View view) {
            this.labelMerchantName = (TextView) view.findViewById(R.id.tvLabelMerchantName);
            this.labelSendAmount = (TextView) view.findViewById(R.id.tvLabelSendAmount);
            this.labelSinglePrice = (TextView) view.findViewById(R.id.tvLabelSinglePrice);
            this.labelMoney = (TextView) view.findViewById(R.id.tvLabelMoney);

            this.tvMerchantName = (TextView) view.findViewById(R.id.tvMerchantName);
            this.tvSendAmount = (TextView) view.findViewById(R.id.tvSendAmount);
            this.tvSinglePrice = (TextView) view.findViewById(R.id.tvSinglePrice);
            this.tvMoney = (TextView) view.findViewById(R.id.tvMoney);
        }

        /**
         * Data row mode: hides the four labels and shows the four value fields.
         */
        void showText() {
            labelMoney.setVisibility(View.GONE);
            labelSendAmount.setVisibility(View.GONE);
            labelSinglePrice.setVisibility(View.GONE);
            labelMerchantName.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            tvSendAmount.setVisibility(View.VISIBLE);
            tvSinglePrice.setVisibility(View.VISIBLE);
            tvMerchantName.setVisibility(View.VISIBLE);
        }

        /**
         * Header row mode: the exact inverse of showText, so calling either one fully decides what
         * the row shows.
         */
        void showLabel() {
            labelMoney.setVisibility(View.VISIBLE);
            labelSendAmount.setVisibility(View.VISIBLE);
            labelSinglePrice.setVisibility(View.VISIBLE);
            labelMerchantName.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.GONE);
            tvSendAmount.setVisibility(View.GONE);
            tvSinglePrice.setVisibility(View.GONE);
            tvMerchantName.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a summary receipt for several waybills: shared customer, receiver, delivery and
     * driver lines, plus one row per waybill giving its number and package count.
     */
    public Bitmap printPopOrdersBitmap(DeliverPopPrintEntity info) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.layout_print_pop_orders, null);
        TextView tvMerchantName = (TextView) view.findViewById(R.id.tvMerchantName);
        tvMerchantName.setText(String.format("门 店:%s#%s", info.getCustomerId(), info.getCustomerName()));
        TextView tvReceiverName = (TextView) view.findViewById(R.id.tvReceiverName);
        tvReceiverName.setText(String.format("收货人:%s(%s)", info.getReceiverName(), info.getReceiverPhone()));
        TextView tvReceiveAddress = (TextView) view.findViewById(R.id.tvReceiveAddress);
        tvReceiveAddress.setText(String.format("地 址:%s", info.getReceiverAddress()));
        TextView tvDeliveryDate = (TextView) view.findViewById(R.id.tvDeliveryDate);
        tvDeliveryDate.setText(String.format("配送日期: %s", info.getDeliveryTime()));
        TextView tvPrintTime = (TextView) view.findViewById(R.id.tvPrintTime);
        tvPrintTime.setText(String.format("打印时间: %s", info.getPrintTime()));

        LinearLayout llGoodsList = (LinearLayout) view.findViewById(R.id.llGoodsList);
        List<DeliverPopPrintEntity.DeliverPopPrintWayBillEntity> waybillList = info.getWaybillList();
        // A null or empty list adds no rows, but unlike fillDatas it leaves the list container
        // visible.
        if (waybillList != null && waybillList.size() > 0) {
            for (DeliverPopPrintEntity.DeliverPopPrintWayBillEntity wayBillEntity : waybillList) {
                View item = View.inflate(context, R.layout.item_print_pop_bill, null);
                TextView tv_print_pop_bill_no = (TextView) item.findViewById(R.id.tv_print_pop_bill_no);
                TextView tv_print_pop_package_num = (TextView) item.findViewById(R.id.tv_print_pop_package_num);
                tv_print_pop_bill_no.setText(wayBillEntity.getWaybillNo());
                // The package count is turned into text with String.valueOf, because passing a
                // number straight to setText would be taken as a resource id.
                tv_print_pop_package_num.setText(String.valueOf(wayBillEntity.getPackageNum()));
                llGoodsList.addView(item);
            }
        }
        TextView tvDriver = (TextView) view.findViewById(R.id.tvDriver);
        tvDriver.setText(String.format("配送司机: %s(%s)", info.getDriverName(), info.getDriverPhone()));
        TextView tvCustomerService = (TextView) view.findViewById(R.id.tvCustomerService);
        tvCustomerService.setText(String.format("客服: %s", info.getServicePhone()));
        // Same fixed-width layout and capture as getWaybillBitmap, so both kinds of receipt print
        // at one width.
        BitmapUtil.layoutView(view, DisplayUtil.dp2px(182.0F), 536870911);
        return BitmapUtil.loadBitmapFromView(view);


    }

}

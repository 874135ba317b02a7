/*
 * Pager adapter that builds one page view per customer up front: addLineView inflates and fills
 * every page whenever the list is set, and instantiateItem and destroyItem only attach and detach
 * those stored views. Each page shows the customer's sequence tag on a colored rounded badge, a
 * status badge, address, amount, a three-column grid of sub-quotas, and action buttons driven by
 * the customer's button list. Because getItemPosition always returns POSITION_NONE, calling
 * notifyDataSetChanged after setCustomerList makes the pager drop every page and attach the newly
 * built ones.
 */
package com.velsatro.driver.newui.line.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.line.entity.HandlerButton;
import com.velsatro.driver.newui.line.entity.SiteCustomerInfo;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.view.ClickButton;

import java.util.ArrayList;
import java.util.List;

public class CustomerViewPageAdapter extends PagerAdapter {

    private Context context;
    /**
     * Replaced by the constructor's argument; it must be non-null since addLineView and getCount
     * read its size.
     */
    private List<SiteCustomerInfo> customerList = new ArrayList<>();
    /**
     * Parallel to customerList: index i holds the page built for customer i, so both sizes match
     * after addLineView.
     */
    private List<View> customerViewList = new ArrayList<>();

    public CustomerViewPageAdapter(Context context, List<SiteCustomerInfo> customerList) {
        this.context = context;
        this.customerList = customerList;
        addLineView();
    }

    public List<SiteCustomerInfo> getCustomerList() {
        return customerList;
    }

    /**
     * Rebuilds all pages but does not notify the pager; callers call notifyDataSetChanged for the
     * new pages to appear.
     */
    public void setCustomerList(List<SiteCustomerInfo> customerList) {
        this.customerList = customerList;
        addLineView();
    }

    private void addLineView() {
        // Cleared first so a rebuild does not append onto the previous pages.
        customerViewList.clear();
        for (int i = 0; i < customerList.size(); i++) {
            View viewItem = View.inflate(context, R.layout.line_item_customer, null);
            TextView tvCustomerTag = viewItem.findViewById(R.id.tvCustomerTag);
            TextView tvAddress = viewItem.findViewById(R.id.tvAddress);
            TextView tvUnReadNum = viewItem.findViewById(R.id.tvUnReadNum);
            TextView tvCustomerName = viewItem.findViewById(R.id.tvCustomerName);
            TextView tvMoneyNum = viewItem.findViewById(R.id.tvMoneyNum);

            RecyclerView quotasRecycle = viewItem.findViewById(R.id.quotasRecycle);
            //操作按钮
            ClickButton btnAllWaybill = viewItem.findViewById(R.id.btnAllWaybill);
            ClickButton btnChangeSite = viewItem.findViewById(R.id.btnChangeSite);
            ClickButton btnChangeLine = viewItem.findViewById(R.id.btnChangeLine);
            ClickButton btnChangeSiteToast = viewItem.findViewById(R.id.btnChangeSiteToast);
            ClickButton btnChangeLineToast = viewItem.findViewById(R.id.btnChangeLineToast);

            SiteCustomerInfo customerItem = customerList.get(i);

            tvCustomerTag.setText(customerItem.getSeq());

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the customer color must be in a form it accepts, such as #RRGGBB.
            shape.setColor(Color.parseColor(customerItem.getCustomerColor()));
            shape.setCornerRadius(ScreenUtil.dip2px(context, 2.0F));
            tvCustomerTag.setBackground(shape);

            tvCustomerName.setText(customerItem.getCustomerName());
            // 0 hides the status badge, 1 shows a submitted badge, 2 a new-waybill badge; any
            // other value leaves the badge as the layout inflates it.
            if (customerItem.getConfirmWaybill() == 0) {
                //不显示角标
                tvUnReadNum.setVisibility(View.GONE);
            } else if (customerItem.getConfirmWaybill() == 1) {
                //已提交
                tvUnReadNum.setVisibility(View.VISIBLE);
                tvUnReadNum.setBackground(context.getResources().getDrawable(R.drawable.ui_common_over_16));
                tvUnReadNum.setText("已提交");
            } else if (customerItem.getConfirmWaybill() == 2) {
                //新运单
                tvUnReadNum.setVisibility(View.VISIBLE);
                tvUnReadNum.setBackground(context.getResources().getDrawable(R.drawable.ui_common_unread_16));
                tvUnReadNum.setText("新运单");
            }

            tvAddress.setText(customerItem.getAddress());
            tvMoneyNum.setText(customerItem.getMoneyNum());

            SubQuotasAdapter quotasAdapter = new SubQuotasAdapter(customerItem.getSubQuotas());
            // Sub-quotas are laid out three per row.
            quotasRecycle.setLayoutManager(new GridLayoutManager(context, 3));
            quotasRecycle.setAdapter(quotasAdapter);

            // The three navigation buttons start hidden and are shown only when the button list
            // has a matching action type; buttons with other types are ignored.
            btnAllWaybill.setVisibility(View.GONE);
            btnChangeSite.setVisibility(View.GONE);
            btnChangeLine.setVisibility(View.GONE);

            List<HandlerButton> handlerButtons = customerItem.getButtons();
            if (null != handlerButtons && handlerButtons.size() > 0) {
                for (HandlerButton button : handlerButtons) {
                    if ("allWaybill".equals(button.getActionType())) {
                        btnAllWaybill.setVisibility(View.VISIBLE);
                        btnAllWaybill.setText(StringUtil.getNoNull(button.getName()));
                        // A disabled button stays visible but gets no click listener; otherwise a
                        // tap navigates to the route held in the button's action content.
                        if ("disabled".equals(button.getButtonType())) {
                            btnAllWaybill.setEnabled(false);
                        } else {
                            btnAllWaybill.setEnabled(true);
                            //查看所有运单
                            btnAllWaybill.setOnClickListener(v -> {
                                MCRouterUtils.navigation(button.getActionContent());
                            });
                        }
                    } else if ("changeLine".equals(button.getActionType())) {
                        btnChangeLine.setVisibility(View.VISIBLE);
                        btnChangeLine.setText(StringUtil.getNoNull(button.getName()));
                        if ("disabled".equals(button.getButtonType())) {
                            btnChangeLine.setEnabled(false);
                        } else {
                            btnChangeLine.setEnabled(true);
                            //更换线路
                            btnChangeLine.setOnClickListener(v -> {
                                MCRouterUtils.navigation(button.getActionContent());
                            });
                        }
                    } else if ("changeSite".equals(button.getActionType())) {
                        btnChangeSite.setVisibility(View.VISIBLE);
                        btnChangeSite.setText(StringUtil.getNoNull(button.getName()));
                        if ("disabled".equals(button.getButtonType())) {
                            btnChangeSite.setEnabled(false);
                        } else {
                            btnChangeSite.setEnabled(true);
                            //更换站区
                            btnChangeSite.setOnClickListener(v -> {
                                MCRouterUtils.navigation(button.getActionContent());
                            });
                        }
                    } else if ("toast".equals(button.getActionType())) {
                        // Two toast slots are filled in order, with btnChangeSiteToast's
                        // visibility as the marker: if it is not visible the button goes there,
                        // otherwise into btnChangeLineToast. Example: three toast buttons fill the
                        // site slot, then the line slot, and the third overwrites the line slot's
                        // text and listener.
                        if (btnChangeSiteToast.getVisibility() == View.VISIBLE) {
                            btnChangeLineToast.setVisibility(View.VISIBLE);
                            btnChangeLineToast.setText(StringUtil.getNoNull(button.getName()));
                            btnChangeLineToast.setOnClickListener(v -> {
                                // The toast text is the button's action content, passed through
                                // getNoNull before display.
                                ToastUtils.showShortToast(StringUtil.getNoNull(button.getActionContent()));
                            });
                        } else {
                            btnChangeSiteToast.setVisibility(View.VISIBLE);
                            btnChangeSiteToast.setText(StringUtil.getNoNull(button.getName()));
                            btnChangeSiteToast.setOnClickListener(v -> {
                                ToastUtils.showShortToast(StringUtil.getNoNull(button.getActionContent()));
                            });
                        }
                    }
                }
            }
            customerViewList.add(viewItem);
        }

    }


    @Override
    public int getCount() {
        return customerList.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, because instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are never created here, only attached; the view is the one addLineView stored, so
        // position must be below customerViewList's size.
        container.addView(customerViewList.get(position), 0);
        return customerViewList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces the pager to re-instantiate all pages on
        // notifyDataSetChanged, which is needed because rebuilt pages are new view objects.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in customerViewList and is attached again when the page
        // comes back.
        container.removeView((View) object);
    }
}

/*
 * Builds one page view per route up front and serves the stored views to a ViewPager. addLineView
 * inflates each page, then fills in the color dot, name, status badge, driver, customer, money and
 * freight fields. It also sets up a three-column grid of sub-quotas and shows and wires the action
 * buttons from the route's button list. Pages sit in lineViewList in the same order as lineList,
 * and instantiateItem and destroyItem only attach and detach these stored views. Because
 * getItemPosition returns POSITION_NONE, calling notifyDataSetChanged after setLineList makes the
 * pager drop every page and take the rebuilt ones.
 */
package com.velsatro.driver.newui.line.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.line.entity.HandlerButton;
import com.velsatro.driver.newui.line.entity.SiteLineInfo;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.view.ClickButton;

import java.util.ArrayList;
import java.util.List;

public class LineViewPageAdapter extends PagerAdapter {

    private List<SiteLineInfo> lineList = new ArrayList<>();

    /**
     * Prebuilt page views, where index i belongs to lineList item i; getCount reads this list, not
     * lineList.
     */
    private List<View> lineViewList = new ArrayList<>();

    private Context context;

    public LineViewPageAdapter(Context context, List<SiteLineInfo> lineList) {
        this.context = context;
        this.lineList = lineList;
        addLineView();
    }

    public List<SiteLineInfo> getLineList() {
        return lineList;
    }

    public void setLineList(List<SiteLineInfo> lineList) {
        // Rebuilds all page views at once, but the pager keeps its current pages until
        // notifyDataSetChanged is called.
        this.lineList = lineList;
        addLineView();
    }

    private void addLineView() {
        // Cleared first so that a rebuild replaces the old pages instead of appending to them.
        lineViewList.clear();
        for (int i = 0; i < lineList.size(); i++) {
            View lineView = View.inflate(context, R.layout.line_item_line, null);
            TextView tvLineTag = lineView.findViewById(R.id.tvLineTag);
            TextView tvLineName = lineView.findViewById(R.id.tvLineName);
            TextView tvUnReadNum = lineView.findViewById(R.id.tvUnReadNum);
            TextView tvDriver = lineView.findViewById(R.id.tvDriver);
            TextView tvCustomerCount = lineView.findViewById(R.id.tvCustomerCount);
            TextView tvMoneyNum = lineView.findViewById(R.id.tvMoneyNum);
            TextView tvForecastFreight = lineView.findViewById(R.id.tvForecastFreight);
            RecyclerView quotasRecycle = lineView.findViewById(R.id.quotasRecycle);
            ClickButton btnAllLine = lineView.findViewById(R.id.btnAllLine);
            ClickButton btnChangeDriver = lineView.findViewById(R.id.btnChangeDriver);
            ClickButton btnChangeDriverToast = lineView.findViewById(R.id.btnChangeDriverToast);
            ImageView ivArrow = lineView.findViewById(R.id.ivArrow);
            // The arrow is hidden on every page.
            ivArrow.setVisibility(View.GONE);

            //设置路线的颜色
            final SiteLineInfo info = lineList.get(i);
            GradientDrawable drawable = new GradientDrawable();
            // A 12dp by 12dp oval in the route color; getLineColor must be parseable by
            // Color.parseColor or this throws.
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(Color.parseColor(info.getLineColor()));
            drawable.setSize(ScreenUtil.dip2px(context, 12), ScreenUtil.dip2px(context, 12));
            tvLineTag.setBackground(drawable);

            //设置路线名称
            tvLineName.setText(info.getLineName());
            //设置运单状态
            if (info.getConfirmLine() == 0) {
                tvUnReadNum.setVisibility(View.GONE);

            } else if (info.getConfirmLine() == 1) {
                tvUnReadNum.setVisibility(View.VISIBLE);
                tvUnReadNum.setBackground(context.getResources().getDrawable(R.drawable.ui_common_over_16));
                tvUnReadNum.setText("已提交");
            } else if (info.getConfirmLine() == 2) {
                tvUnReadNum.setVisibility(View.VISIBLE);
                tvUnReadNum.setText("新运单" + info.getNoConfirmWaybills());
                tvUnReadNum.setBackground(context.getResources().getDrawable(R.drawable.ui_common_unread_16));
            }
            //设置司机
            tvDriver.setText(info.getDriver());
            //设置顾客数
            tvCustomerCount.setText(info.getCustomerCount());
            //设置收款金额
            tvMoneyNum.setText(info.getMoneyNum());
            //设置预估运费
            tvForecastFreight.setText(info.getForecastFreight());
            // Each page gets its own SubQuotasAdapter in a three-column grid, so quotas wrap every
            // three items: six quotas fill two rows, seven fill three.
            SubQuotasAdapter adapter = new SubQuotasAdapter(info.getSubQuotas());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            quotasRecycle.setLayoutManager(gridLayoutManager);
            quotasRecycle.setAdapter(adapter);
            // Both buttons start hidden and appear only if a matching entry is found below, so a
            // route with a null or empty button list shows neither.
            btnAllLine.setVisibility(View.GONE);
            btnChangeDriver.setVisibility(View.GONE);
            //更改按钮状态
            List<HandlerButton> handlerButtons = info.getButtons();
            if (handlerButtons != null && handlerButtons.size() > 0) {
                // Entries are applied in list order, so if two share an actionType, the later one
                // decides that button's text and state. A "disabled" buttonType disables the
                // button without a listener. Any other type enables it and routes actionContent
                // through MCRouterUtils.navigation.
                for (final HandlerButton handlerButton : handlerButtons) {
                    if ("allLine".equals(handlerButton.getActionType())) {
                        btnAllLine.setVisibility(View.VISIBLE);
                        btnAllLine.setText(StringUtil.getNoNull(handlerButton.getName()));
                        if ("disabled".equals(handlerButton.getButtonType())) {
                            btnAllLine.setEnabled(false);
                        } else {
                            btnAllLine.setEnabled(true);
                            btnAllLine.setOnClickListener(v -> MCRouterUtils.navigation(handlerButton.getActionContent()));
                        }
                    } else if ("changeDriver".equals(handlerButton.getActionType())) {
                        btnChangeDriver.setVisibility(View.VISIBLE);
                        btnChangeDriver.setText(StringUtil.getNoNull(handlerButton.getName()));
                        if ("disabled".equals(handlerButton.getButtonType())) {
                            btnChangeDriver.setEnabled(false);
                        } else {
                            btnChangeDriver.setEnabled(true);
                            btnChangeDriver.setOnClickListener(v -> MCRouterUtils.navigation(handlerButton.getActionContent()));
                        }
                    } else if ("toast".equals(handlerButton.getActionType())) {
                        // The toast action never disables its button; a tap shows actionContent as
                        // a short toast.
                        btnChangeDriverToast.setVisibility(View.VISIBLE);
                        btnChangeDriverToast.setText(StringUtil.getNoNull(handlerButton.getName()));
                        btnChangeDriverToast.setOnClickListener(v -> ToastUtils.showShortToast(StringUtil.getNoNull(handlerButton.getActionContent())));
                    }
                }
            }

            lineViewList.add(lineView);
        }
    }

    @Override
    public int getCount() {
        return lineViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by the view object itself, which is what instantiateItem returns.
        return view == object;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The stored view is attached rather than inflated, so a destroyItem followed by
        // instantiateItem re-adds the same view with its state. Index 0 only sets child order;
        // ViewPager places children by page position.
        container.addView(lineViewList.get(position), 0);
        return lineViewList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as gone on a data change, so the pager destroys and re-creates
        // all of them instead of matching old pages to new positions.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; it stays in lineViewList and is added again when the pager needs
        // that page.
        container.removeView((View) object);
    }
}

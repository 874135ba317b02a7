/*
 * Lists PackData records for a pack query, one fixed layout per row. Each field goes through
 * Html.fromHtml as a plain label followed by the value wrapped in a dark grey font tag, and the
 * status code string is turned into a readable status word. Click handling is left to the
 * ViewClick set on the adapter, which is handed each holder as it binds.
 */
package com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.PackData;

import java.util.List;

public class PackQueryAdapter extends RecyclerView.Adapter<PackQueryAdapter.ViewHolder> {

    /**
     * Held as given to the constructor and read on every bind and count, so it must not be null.
     */
    private List<PackData> mList;
    private ViewClick mViewClick;

    public PackQueryAdapter(List<PackData> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pack_query, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PackData data = mList.get(position);

        holder.packCode.setText(Html.fromHtml("编号: " + " <font color='#333333'>" + data.getPackCode() + "</font>"));
        holder.ssuName.setText(Html.fromHtml("名称: " + " <font color='#333333'>" + data.getSsuName() + "</font>"));
        StringBuilder cbuilder = new StringBuilder();
        cbuilder.append("商户: ").append("  <font color='#333333'>");

        // The merchant value is seq#, id# and name, the first two each left out when empty, e.g.
        // seq 7, empty id and name Shop give 7#Shop.
        if (!TextUtils.isEmpty(data.getDeliverySeq())) {
            cbuilder.append(data.getDeliverySeq()).append("#");
        }

        if (!TextUtils.isEmpty(data.getCompanyId())) {
            cbuilder.append(data.getCompanyId()).append("#");
        }

        cbuilder.append(data.getCompanyName()).append("</font>");
        holder.companyName.setText(Html.fromHtml(cbuilder.toString()));

        StringBuilder rbuilder = new StringBuilder();
        rbuilder.append("线路: ").append("  <font color='#333333'>");

        // The route value follows the same pattern: id and # only when the id is non-empty.
        if (!TextUtils.isEmpty(data.getRouteId())) {
            rbuilder.append(data.getRouteId()).append("#");
        }
        rbuilder.append(data.getRouteName()).append("</font>");
        holder.routeName.setText(Html.fromHtml(rbuilder.toString()));

        holder.locCode.setText(Html.fromHtml("容器: " + " <font color='#333333'>" + data.getCtnCode() + "</font>"));
        // Status codes are compared as strings: 0 is unsorted, 1.1 not yet checked, 1.2 or 2
        // checked, and anything else, null included, shows unknown.
        if ("0".equals(data.getStatus())){
            holder.status.setText("未分拣");
        }else if ("1.1".equals(data.getStatus())){
            holder.status.setText("未核货");
        }else if ("1.2".equals(data.getStatus()) || "2".equals(data.getStatus())){
            holder.status.setText("已核货");
        }else {
            holder.status.setText("未知");
        }

        //注册点击事件
        if (mViewClick != null) {
            // Called on every bind, so a recycled holder is registered again for its new row; rows
            // bound before setViewClick get nothing until they bind again.
            mViewClick.registerViewClickListener(holder);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView packCode;
        public TextView ssuName;//商品信息
        public TextView companyName;//公司信息
        public TextView routeName;//线路信息
        public TextView locCode;
        public TextView status;//状态信息
        public TextView ctnCode;//容器号

        public ViewHolder(View view) {
            super(view);
            packCode = view.findViewById(R.id.packCode);
            ssuName = view.findViewById(R.id.ssuName);
            companyName = view.findViewById(R.id.companyName);
            routeName = view.findViewById(R.id.routeName);
            locCode = view.findViewById(R.id.locCode);
            status = view.findViewById(R.id.status);
            ctnCode = view.findViewById(R.id.ctnCode);
        }
    }

    public ViewClick getViewClick() {
        return mViewClick;
    }

    public void setViewClick(ViewClick viewClick) {
        mViewClick = viewClick;
    }

    /**
     * Lets the owner attach its own listeners to a holder's views each time that holder binds.
     */
    public interface ViewClick {
        public void registerViewClickListener(ViewHolder viewHolder);
    }
}

/*
 * Shows network pack records as check cards whose status badge toggles between unchecked (0) and
 * checked (1), reconciled with check states stored locally through PackStatusDao. The constructor
 * keeps the caller's list and immediately merges the local states into it, so the first bind
 * already shows the reconciled status. Each badge tap changes the pack's status in memory, redraws
 * the list, and then writes the new state through PackStatusDao.addItem, which is what a later
 * merge reads back. Status 2 is treated as checked and locked: it is shown like 1 but ignores
 * taps.
 */
package com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.checkgoods.entity.PackDataV3;

import java.util.ArrayList;
import java.util.List;

public class PackQueryV3Adapter extends RecyclerView.Adapter<PackQueryV3Adapter.ViewHolder> {
    private List<PackDataV3> mList;
    private ViewClick mViewClick;

    public PackQueryV3Adapter(List<PackDataV3> list) {
        mList = list;
        mergeLocalData();
    }

    /**
     * 把本地的核货数据合并到网络数据
     */
    public void mergeLocalData() {
        // A null or empty list has nothing to reconcile, so the DAO is not queried.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        List<String> ids=new ArrayList<>();
        for (PackDataV3 data:mList){
            ids.add(data.packCode);
        }
        if (ids.isEmpty()){
            return;
        }
        // Local beans are fetched in one query for all pack codes and reconciled one by one
        // against the whole list.
        List<PackStatusBean> localList= PackStatusDao.getItem(ids);
        if (localList!=null&&!localList.isEmpty()){
            for (PackStatusBean data:localList){
                updateNetDataWithLocalData(data);
            }
        }
    }

    /**
     * 用本地数据更新一下网络数据（自己改变的核货状态）
     */
    private void updateNetDataWithLocalData(PackStatusBean localData) {
        // Only the first pack whose code equals the bean id is updated because of the break below,
        // so duplicate pack codes leave later rows with the network status.
        for (PackDataV3 data : mList) {
            if (localData == null || localData.getId() == null || !localData.getId().equals(data.packCode)) {
                continue;
            }
            //本地状态为2，以本地为准
            if (localData.getStatus() == 2) {
                data.status = localData.getStatus();
            } else {
                //网络状态为2，同步到本地
                if (data.status == 2) {
                    localData.setStatus(2);
                }
                else{
                    //两边都是已核货
                    if(localData.getStatus()==1&&data.status==1){
                        data.status=1;
                    }
                    //其余情况以网络数据为准
                    else{
                        localData.setStatus(data.status);
                    }
                }
            }
            break;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pack_query_v3, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 对ViewHolder的控件进行数据/事件绑定
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final PackDataV3 data = mList.get(position);
        // Html.fromHtml lets the label stay default-coloured while the value is drawn in dark
        // gray; the same pattern is used for every field below.
        holder.packCode.setText(Html.fromHtml("编号:  <font color='#333333'>" + data.packCode + "</font>"));
        holder.ssuName.setText(Html.fromHtml("名称:  <font color='#333333'>" + data.ssuName + "</font>"));

        // Builds "sequence#id#name" for the merchant line, so deliverySeq 5, companyId 12 and name
        // Shop give "5#12#Shop".
        StringBuilder companyDs = new StringBuilder();
        companyDs.append("商户:   <font color='#333333'>");
        if (!TextUtils.isEmpty("" + data.deliverySeq)) {
            companyDs.append(data.deliverySeq).append("#");
        }
        if (!TextUtils.isEmpty("" + data.companyId)) {
            companyDs.append(data.companyId).append("#");
        }
        companyDs.append(data.companyName).append("</font>");
        holder.companyName.setText(Html.fromHtml(companyDs.toString()));

        StringBuilder routeDs = new StringBuilder();
        routeDs.append("线路:   <font color='#333333'>");
        if (!TextUtils.isEmpty("" + data.routeId)) {
            routeDs.append("" + data.routeId).append("#");
        }
        routeDs.append(data.routeName).append("</font>");
        holder.routeName.setText(Html.fromHtml(routeDs.toString()));

        holder.locCode.setText(Html.fromHtml("容器:  <font color='#333333'>" + data.ctnCode + "</font>"));
        // Statuses 1 and 2 share the checked text and background, and any value other than 0, 1 or
        // 2 falls back to the unchecked look.
        if (data.status == 0) {
            holder.status.setText("未核货");
            holder.status.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_important);
        } else if (1 == data.status) {
            holder.status.setText("已核货");
            holder.status.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_forbidden);
        } else if (2 == data.status) {
            holder.status.setText("已核货");
            holder.status.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_forbidden);
        } else {
            holder.status.setText("未核货");
            holder.status.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_important);
        }

        holder.ctnCode.setText(Html.fromHtml("<b>容器</b>   " + data.ctnCode + "</font>"));

        // The host's callback runs on every bind, so it can attach its own listeners to the
        // freshly bound holder.
        if (mViewClick != null) {
            mViewClick.registerViewClickListener(holder);
        }

        // The lambda captures this row's data object, so the tap edits that object directly rather
        // than reading the position again.
        holder.status.setOnClickListener(view -> {
            // Status 2 and any unknown value return here, so only 0 and 1 can be toggled by the
            // user.
            if(data.status!=0&&data.status!=1){
               return;
            }
            PackStatusBean bean=new PackStatusBean();
            String packCode=data.packCode;
            if(data.status==0){
                data.status=1;
                bean.setId(packCode);
                bean.setStatus(1);
            }
            else if(data.status==1){
                data.status=0;
                bean.setId(packCode);
                bean.setStatus(0);
            }
            // The list is redrawn before the bean is saved, so the badge changes even though the
            // write happens afterwards.
            notifyDataSetChanged();
            PackStatusDao.addItem(bean);
        });
    }

    /**
     * 获取数据链表的长度，用于决定列表长度
     */
    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView packCode;
        public TextView ssuName;
        public TextView companyName;
        public TextView routeName;
        public TextView locCode;
        public TextView status;
        public TextView ctnCode;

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
     * Callback through which the host adds extra behaviour to each bound ViewHolder; it is
     * optional and null is allowed.
     */
    public interface ViewClick {
        void registerViewClickListener(ViewHolder holder);
    }
}

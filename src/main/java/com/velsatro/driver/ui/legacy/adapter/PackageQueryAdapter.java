/*
 * Shows packages in a RecyclerView with their code, company and checked state, and toggles that
 * state when a row is tapped. A tap goes from ViewHolder.onClick, which resolves the row's current
 * position, to the listener set in onCreateViewHolder. That listener first forwards to any outside
 * OnClickListener, then flips the package's check flag, updates the list and records the new state
 * through PackStatusDao. Only packages whose status is 0 can be toggled; the others get a short
 * toast instead.
 */
package com.velsatro.driver.ui.legacy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.legacy.entity.PackageInfo;

import java.util.List;

public class PackageQueryAdapter extends RecyclerView.Adapter<PackageQueryAdapter.ViewHolder> {

    private Context mContext;
    private OnClickListener mOnClickListener;
    /**
     * Public and shared with callers; the click handler reorders this same list in place.
     */
    public List<PackageInfo> items;

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void setItems(List<PackageInfo> infoList){
        this.items = infoList;
        notifyDataSetChanged();
    }

    public PackageQueryAdapter(Context context, List<PackageInfo> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_query, parent,false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Set once for each created holder. Because the position comes from the click, a recycled
        // holder acts on whatever row it shows at that moment.
        viewHolder.setIViewHolderListener(new ViewHolder.IViewHolderListener() {
            @Override
            public void onClick(View view, int position) {
                if (mOnClickListener != null){
                    mOnClickListener.onClick(view,position);
                }
                PackageInfo packageInfo = items.get(position);
                if (packageInfo.getPackStatus() == 0){
                    PackStatusBean bean = new PackStatusBean();
                    bean.setId(packageInfo.getPackCode());    //编号
                    // Unchecking changes only the tapped holder's text, with no notify, and the
                    // package keeps its place in the list.
                    if(packageInfo.isCheck()){  //已勾选
                        packageInfo.setCheck(false);
                        viewHolder.setCheck(false);
                        bean.setStatus(0);
                    }else{  //未勾选
                        packageInfo.setCheck(true);
                        bean.setStatus(1);
                        // Checking moves the package to the end of the list: tapping A in [A, B,
                        // C] gives [B, C, A]. The full notify then rebinds every row, which also
                        // shows A's new checked text.
                        items.remove(packageInfo);
                        items.add(packageInfo);
                        notifyDataSetChanged();
                    }
                    bean.setTime(System.currentTimeMillis());   //勾选时间
                    // The state is stored only when the pack code is not null; the list and the
                    // screen change either way.
                    if (bean.getId() != null){
                        PackStatusDao.addItem(bean);
                    }
                }else {
                    ToastUtils.showShortToast("此包裹已核货上报完成，状态不可更改");
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (items != null){
            PackageInfo packageInfo = items.get(position);
            holder.tv_package_code.setText(packageInfo.getPackCode());
            holder.tv_company_info.setText(packageInfo.getCompanyInfo());
            if(packageInfo.isCheck()){
                holder.tv_selection_state.setText("已核货");
            }else {
                holder.tv_selection_state.setText("未核货");
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tv_package_code;
        private final TextView tv_company_info;
        private final TextView tv_selection_state;
        public IViewHolderListener iViewHolderListener;


        public ViewHolder(View view) {
            super(view);
            tv_package_code = view.findViewById(R.id.tv_package_code);
            tv_company_info = view.findViewById(R.id.tv_company_info);
            tv_selection_state = view.findViewById(R.id.tv_selection_state);
            view.setOnClickListener(this);
        }

        public void setCheck(boolean isCheck) {
            tv_selection_state.setText(isCheck ? "已核货" : "未核货");
        }


        @Override
        public void onClick(View view) {
            // Taps on a row that has no layout position are dropped rather than indexing the list
            // with -1.
            int position = getLayoutPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            iViewHolderListener.onClick(view,position);
        }

        public void setIViewHolderListener(IViewHolderListener listener){
            this.iViewHolderListener = listener;
        }

        public interface IViewHolderListener{
            void onClick(View view, int position);
        }
    }

    public interface OnClickListener{
        void onClick(View view, int position);
    }
}

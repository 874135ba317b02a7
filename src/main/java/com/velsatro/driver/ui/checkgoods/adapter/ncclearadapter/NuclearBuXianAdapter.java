/*
 * Shows a list of result items in a RecyclerView, with a different row layout chosen by each
 * item's numeric type. A caller replaces the list through setNuclearXianListResults.
 * getItemViewType maps each item to one of five view-type constants, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills in text only for the holders that
 * have fields. Rows of types 1 to 3 are inflated but never given item data.
 */
package com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;

import java.util.ArrayList;
import java.util.List;

public class NuclearBuXianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never replaced. Incoming lists are copied into it, so a caller
     * changing its own list later does not change what is shown.
     */
    private List<NuclearXianResult> nuclearXianListResults = new ArrayList<>();
    /**
     * These view-type constants only need to differ from each other. Their values are 17 to 21.
     */
    public static final int TYPE1 = 17;
    public static final int TYPE2 = 18;
    public static final int TYPE3 = 19;
    public static final int TYPE4 = 20;
    public static final int TYPE5 = 21;

    public void setNuclearXianListResults(List<NuclearXianResult> nuclearXianListResults) {
        // A null or empty list is ignored, so the previous rows stay on screen. This method cannot
        // clear the list.
        if (nuclearXianListResults != null && nuclearXianListResults.size() > 0) {
            // The old size is read before clear(), because the removal notice needs the count of
            // rows that were shown. Removal and insertion are reported as two ranges, so
            // RecyclerView can animate both changes.
            int size = this.nuclearXianListResults.size();
            this.nuclearXianListResults.clear();
            notifyItemRangeRemoved(0, size);
            this.nuclearXianListResults.addAll(nuclearXianListResults);
            notifyItemRangeInserted(0, nuclearXianListResults.size());
        }
    }

    // Result types 1-4 map to TYPE2-TYPE5; any other type uses TYPE1.
    @Override
    public int getItemViewType(int position) {
        if (nuclearXianListResults.get(position).getType() == 1) {
            return TYPE2;
        } else if (nuclearXianListResults.get(position).getType() == 2) {
            return TYPE3;
        } else if (nuclearXianListResults.get(position).getType() == 3) {
            return TYPE4;
        } else if (nuclearXianListResults.get(position).getType() == 4) {
            return TYPE5;
        }
        return TYPE1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every value getItemViewType returns has a case below, so holder is only left null for a
        // view type this adapter never produces.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nuclear_bu_xian, parent, false);
                holder = new KeXianNuclearViewHolder(view1);
                break;
            case TYPE2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type2, parent, false);
                // TYPE2 through TYPE4 share this holder with no view fields. Their layouts show
                // only what they contain when inflated.
                holder = new KeXianNuclearHoder(view2);
                break;
            case TYPE3:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type1, parent, false);
                holder = new KeXianNuclearHoder(view3);
                break;
            case TYPE4:
                View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type3, parent, false);
                holder = new KeXianNuclearHoder(view4);
                break;
            case TYPE5:
                View view5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_materials_list, parent, false);
                // Only TYPE5 rows use the materials-list layout with code, name, quantity and flag
                // views.
                holder = new KeXianGoodsNuclearViewHolder(view5);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch depends on the holder class, not on the view type. Rows using
        // KeXianNuclearHoder fall through both checks and get no data.
        if (holder instanceof KeXianNuclearViewHolder) {
            KeXianNuclearViewHolder keXianNuclearViewHolder = (KeXianNuclearViewHolder) holder;
            NuclearXianResult nuclearXianListResult = nuclearXianListResults.get(position);
            // The quantity text is built from the count followed by the unit, with nothing in
            // between.
            keXianNuclearViewHolder.text2.setText(nuclearXianListResult.getGood_count() + nuclearXianListResult.getGood_unit());
            keXianNuclearViewHolder.text1.setText(nuclearXianListResult.getGood_name());
        } else if (holder instanceof KeXianGoodsNuclearViewHolder) {
            KeXianGoodsNuclearViewHolder keXianNuclearViewHolder = (KeXianGoodsNuclearViewHolder) holder;
            NuclearXianResult nuclearXianListResult = nuclearXianListResults.get(position);
            keXianNuclearViewHolder.tv_num.setText(nuclearXianListResult.getGood_count() + nuclearXianListResult.getGood_unit());
            // The name is shown as code, a hyphen, then name. For example, code A1 and name Bolt
            // give "A1-Bolt".
            keXianNuclearViewHolder.tv_name.setText(nuclearXianListResult.getGood_code() + "-" + nuclearXianListResult.getGood_name());
            // INVISIBLE hides the flag but keeps its space, so the row layout does not shift.
            keXianNuclearViewHolder.tv_flag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return nuclearXianListResults.size();
    }

    /**
     * Holder for TYPE1 rows, with a name view and a quantity view.
     */
    public class KeXianNuclearViewHolder extends RecyclerView.ViewHolder {

        private TextView text1;
        private TextView text2;

        public KeXianNuclearViewHolder(View view) {
            super(view);
            text1 = (TextView) view.findViewById(R.id.text1);
            text2 = (TextView) view.findViewById(R.id.text2);
        }
    }

    public class KeXianNuclearHoder extends RecyclerView.ViewHolder {

        public KeXianNuclearHoder(View itemView) {
            super(itemView);
        }
    }


    public class KeXianGoodsNuclearViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_num;
        private TextView tv_name;
        private TextView tv_flag;

        public KeXianGoodsNuclearViewHolder(View view) {
            super(view);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_flag = (TextView) view.findViewById(R.id.tv_flag);
        }
    }
}

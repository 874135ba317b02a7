/*
 * Binds each driver entry into a row with the name, the phone and a selection radio, and turns a
 * tap on the row's phone icon into a dial intent. The constructor registers the adapter as its own
 * child-click listener and names the phone icon as the only clickable child, so onItemChildClick
 * fires only for that icon.
 */
package com.velsatro.driver.newui.transhipment.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.IntentUtils;
import com.velsatro.driver.newui.transhipment.entity.DriverTransEntity;

import org.jetbrains.annotations.NotNull;

public class TransDriverListAdapter extends BaseQuickAdapter<DriverTransEntity, BaseViewHolder> implements OnItemChildClickListener {

    public TransDriverListAdapter() {
        super(R.layout.deliver_item_trans_driver);
        setOnItemChildClickListener(this);
        addChildClickViewIds(R.id.ivTransDriverPhone);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DriverTransEntity transEntity) {
        // The radio is set invisible, so it keeps its space, but its image below still follows
        // isSelect.
        holder.setVisible(R.id.ivTransDriverSelect, false);
        ImageView ivSelectUser = holder.getView(R.id.ivTransDriverSelect);
        holder.setText(R.id.tvTransDriverName, transEntity.getUserName());
        holder.setText(R.id.tvTransDriverPhone, transEntity.getUserPhone());
        if (transEntity.isSelect()) {
            ivSelectUser.setImageResource(R.drawable.check_icon_radio_seleted);
        } else {
            ivSelectUser.setImageResource(R.drawable.check_icon_radio_normal);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        DriverTransEntity entity = getItem(position);

        // A null or empty phone makes the tap do nothing; otherwise the dial intent is started
        // from the adapter's context.
        if (!TextUtils.isEmpty(entity.getUserPhone())) {
            Intent intent = IntentUtils.getDialIntent(entity.getUserPhone());
            getContext().startActivity(intent);
        }
    }
}

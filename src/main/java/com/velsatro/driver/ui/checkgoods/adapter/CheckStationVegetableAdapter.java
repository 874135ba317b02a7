/*
 * Shows one company per row and builds that row's nested views by hand. For each container of the
 * company it inflates one container view. Inside that view it adds one detail view for each goods
 * entry whose checkStatus equals the flag passed to the constructor. Rows are recycled, so every
 * bind clears the row and rebuilds all nested views. The listener given to each container binding
 * shows or hides that container's details with a fade and a half-turn of its arrow. Tapping a
 * goods entry calls the adapter's own item listener with the bean, and long-pressing it posts the
 * bean on the event bus.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.databinding.ItemCheckVegetablesBinding;
import com.velsatro.driver.databinding.ItemContainerVegetablesDetailsBinding;
import com.velsatro.driver.databinding.ItemContainerVegetablesInStoreBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean;
import com.velsatro.driver.ui.event.EventBusUtils;

import java.util.List;

public class CheckStationVegetableAdapter
        extends RecyclerView.Adapter<CheckStationVegetableAdapter.ViewHolder> {
    private List<CompanyListBean> data;

    // only goods whose checkStatus equals this value are shown
    private int flag;

    /**
     * Optional: when this is absent, taps on goods do nothing. It is read at tap time, so it may
     * be set after the rows are bound.
     */
    private OnItemClickListener onItemClickListener;

    public CheckStationVegetableAdapter(List<CompanyListBean> data, int flag) {
        this.data = data;
        this.flag = flag;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemCheckVegetablesBinding binding =
                ItemCheckVegetablesBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For an entry that CheckNullUtil rejects, the method returns before the row is cleared or
        // rebound.
        CompanyListBean data = getItem(position);
        if (!CheckNullUtil.checkNonNull(data)) {
            return;
        }
        Context context = holder.binding.getRoot().getContext();
        // The row view is reused, so the container views left by the previous bind must be removed
        // first. Without this, containers from earlier companies would pile up on every rebind.
        holder.binding.llItemsContainer.removeAllViews();
        holder.binding.setCompany(data);
        List<ContainerListBean> list = data.getContainerList();
        // If the company has no usable container list, the row shows only the company binding and
        // an empty items area.
        if (CheckNullUtil.checkNonNull(list)) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            for (ContainerListBean datum : list) {
                // With no parent given, the XML layout params of the root are not applied. addView
                // attaches the view later with the container's default params.
                ItemContainerVegetablesInStoreBinding containerBinding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.item_container_vegetables_in_store,
                                null, false);
                // Clears any children the layout itself declares in the details area before goods
                // views are added.
                containerBinding.llContainerDetails.removeAllViews();
                containerBinding.setContainer(datum);
                // Each listener captures its own containerBinding, so a tap toggles only that
                // container's details.
                containerBinding.setListener(new OnContainerClickListener() {
                    @Override public void onContainerClickListener(View view) {
                        // isShown is true only when the details view and all its ancestors are
                        // visible and attached. In any other state the tap takes the expand
                        // branch.
                        if (containerBinding.llContainerDetails.isShown()) {
                            float arrowRotation = containerBinding.arrow.getRotation();
                            ObjectAnimator alpha =
                                    ObjectAnimator.ofFloat(containerBinding.llContainerDetails, "alpha", 1f, 0f);
                            ObjectAnimator rotation =
                                    ObjectAnimator.ofFloat(containerBinding.arrow, "rotation", arrowRotation,
                                            180f + arrowRotation);
                            AnimatorSet set = new AnimatorSet();
                            // 100 * 2 gives 200 ms for the fade and the turn together. setDuration
                            // returns the set, which allows the chained playTogether.
                            set.setDuration(100 * 2).playTogether(alpha, rotation);
                            set.addListener(new AnimatorListenerAdapter() {
                                @Override public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Hiding with GONE only after the fade ends lets the fade be
                                    // seen, and then frees the space the details took up.
                                    containerBinding.llContainerDetails.setVisibility(View.GONE);
                                }
                            });
                            set.start();
                        } else {
                            float arrowRotation = containerBinding.arrow.getRotation();
                            ObjectAnimator alpha =
                                    ObjectAnimator.ofFloat(containerBinding.llContainerDetails, "alpha", 0f, 1f);
                            // The details must be visible before the fade-in starts. Otherwise
                            // nothing would appear while alpha rises from 0 to 1.
                            containerBinding.llContainerDetails.setVisibility(View.VISIBLE);
                            ObjectAnimator rotation =
                                    ObjectAnimator.ofFloat(containerBinding.arrow, "rotation", arrowRotation,
                                            arrowRotation - 180f);
                            AnimatorSet set = new AnimatorSet();
                            set.setDuration(100 * 2).playTogether(alpha, rotation);
                            set.addListener(new AnimatorListenerAdapter() {
                                @Override public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    containerBinding.llContainerDetails.setVisibility(View.VISIBLE);
                                }
                            });
                            set.start();
                        }
                    }
                });
                List<GoodsListBean> goodsList = datum.getGoodsList();
                if (CheckNullUtil.checkNonNull(goodsList)) {
                    for (GoodsListBean goodsListBean : goodsList) {
                        // Filters by flag. For example, with flag 1, an entry whose checkStatus is
                        // 0 gets no detail view. A container whose entries all differ from the
                        // flag is still added, with an empty details area.
                        if (goodsListBean.checkStatus != flag) {
                            continue;
                        }
                        // A detail view is inflated for each matching entry on every bind. None
                        // are cached, so each one's listeners capture that entry's bean.
                        ItemContainerVegetablesDetailsBinding detailsBinding =
                                DataBindingUtil.inflate(layoutInflater,
                                        R.layout.item_container_vegetables_details, null, false);
                        detailsBinding.setDetails(goodsListBean);
                        detailsBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                            @Override public boolean onLongClick(View v) {
                                // Posts the goods bean itself as the event. Returning true keeps
                                // the same touch from also counting as a tap.
                                EventBusUtils.getEventBus().post(goodsListBean);
                                return true;
                            }
                        });
                        detailsBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (CheckNullUtil.checkNonNull(onItemClickListener)) {
                                    onItemClickListener.onItemClickListener(goodsListBean);
                                }
                            }
                        });
                        // Matching entries are appended in the list's own order.
                        containerBinding.llContainerDetails.addView(detailsBinding.getRoot());
                    }
                }
                // Each container is added once its goods have been filtered, even when none
                // matched.
                holder.binding.llItemsContainer.addView(containerBinding.getRoot());
            }
        }
    }

    /**
     * Holds only the outer row binding. Container and detail bindings are created anew on each
     * bind and are not kept here.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemCheckVegetablesBinding binding;

        public ViewHolder(ItemCheckVegetablesBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewHolder(ItemCheckVegetablesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public CompanyListBean getItem(int position) {
        return data.get(position);
    }

    /**
     * Returns the live list used for rows. A caller that changes it must notify the adapter.
     */
    public List<CompanyListBean> getData() {
        return data;
    }

    @Override public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is read here
        // without a check.
        return data.size();
    }

    /**
     * Type of the listener variable on each container binding. The adapter's own implementation
     * ignores the view argument.
     */
    public interface OnContainerClickListener {
        void onContainerClickListener(View view);
    }

    /**
     * Receives the tapped goods bean rather than a position, because detail views are not adapter
     * rows.
     */
    public interface OnItemClickListener {
        void onItemClickListener(GoodsListBean data);
    }
}

/*
 * A tree adapter for the external waybill list that picks one of four registered full-width
 * providers by node class. For branch-and-mix waybill types it also ticks down a countdown on
 * branch nodes once a second. getItemType returns 0 for order nodes and 1 for waybill nodes.
 * Branch nodes get 3 when their consigner type is "9" or "10" and 2 otherwise. The timer's
 * subscription is kept in a CompositeDisposable that destory disposes, which also empties the data
 * list, so the owner calls destory to stop the ticking.
 */
package com.velsatro.driver.plugin.deliver.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.entity.ExternalOrderEntity;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillEntity;
import com.velsatro.driver.plugin.deliver.viewholder.DistributionViewHolder;
import com.velsatro.driver.plugin.deliver.viewholder.ExternalBranchViewHolder;
import com.velsatro.driver.plugin.deliver.viewholder.ExternalWaybillItemViewHolder;
import com.velsatro.driver.plugin.deliver.viewholder.ExternalWaybillOrderIdViewHolder;
import com.velsatro.driver.plugin.deliver.viewmodel.ExternalWaybillListViewModel;
import com.velsatro.driver.ui.delivery.entity.DeliverBranchListEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 外部运单列表
 */
public class ExternalOrderWaybillListAdapter extends BaseNodeAdapter {

    /**
     * Holds the interval subscription so that destory can stop it. It is null until a countdown
     * starts.
     */
    private CompositeDisposable mSubscription;

    public ExternalOrderWaybillListAdapter(ExternalWaybillListViewModel viewModel, String taskbillNo, int type, String consignerType) {
        addFullSpanNodeProvider(new ExternalWaybillOrderIdViewHolder(taskbillNo, type));
        addFullSpanNodeProvider(new ExternalWaybillItemViewHolder(viewModel, taskbillNo, type, consignerType));
        addFullSpanNodeProvider(new ExternalBranchViewHolder(viewModel, taskbillNo, type, consignerType));
        addFullSpanNodeProvider(new DistributionViewHolder(viewModel, taskbillNo, type, consignerType));
        setWaybillType(consignerType);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        // Any node class not listed here gets -1.
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof ExternalOrderEntity) {
            return 0;
        } else if (baseNode instanceof ExternalWaybillEntity) {
            return 1;
        } else if (baseNode instanceof DeliverBranchListEntity) {
            String consignerType = ((DeliverBranchListEntity) baseNode).getConsignerType();
            if (!TextUtils.isEmpty(consignerType) && ("9".equals(consignerType) || "10".equals(consignerType))) {
                return 3;
            } else {
                return 2;
            }
        } else {
            return -1;
        }
    }

    /**
     * 设置运单类型
     *
     * @param waybillType
     */
    public void setWaybillType(String waybillType) {
        // Only branch-and-mix waybill types start the countdown timer.
        if (DeliveryTaskInfo.isBranchAndMix(waybillType)) {
            setCountDown();
        }
    }

    private void setCountDown() {
        // Created on first use and then reused, so destory disposes every subscription added to
        // it.
        if (mSubscription == null) {
            mSubscription = new CompositeDisposable();
        }

        // The first tick fires after one second and then every second. Ticks are delivered on the
        // main thread, so the data changes and the redraw both run on the UI thread.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is added as soon as the subscription starts, so destory
                        // can cancel it even before the first tick.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        List<BaseNode> list = getData();
                        for (BaseNode baseNode : list) {
                            if (baseNode instanceof DeliverBranchListEntity) {
                                // The countdown stops at zero. A value of 1 becomes 0, while 0
                                // stays 0 because 0 - 1 < 0 skips the update.
                                if (((DeliverBranchListEntity) baseNode).getNodeCountDown() - 1 < 0) {
                                    continue;
                                }
                                ((DeliverBranchListEntity) baseNode).setNodeCountDown(((DeliverBranchListEntity) baseNode).getNodeCountDown() - 1);
                            }

                        }
                        // The whole list is redrawn on every tick, whether or not any countdown
                        // changed.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stops the countdown if one was started and clears the node list.
     */
    public void destory() {
        if (mSubscription != null) {
            mSubscription.dispose();
        }
        getData().clear();
    }
}

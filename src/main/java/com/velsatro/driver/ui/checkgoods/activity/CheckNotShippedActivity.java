/*
 * Shows the not-shipped packages and specifications for one delivery batch in two RecyclerViews,
 * one per list. onCreate reads the batch item and title from saved state or the intent, binds the
 * view model, sets up both adapters and observers, and then asks the view model to load with
 * parameters built from the item. Each list the view model publishes is diffed against the current
 * backing list on the computation scheduler. On the main thread the backing list's contents are
 * then replaced and the diff is dispatched to the matching adapter. The pack list is kept sorted
 * by first-level class and then by the mode the sort button cycles through.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.animation.AnimatorUtil;
import com.velsatro.driver.databinding.ActivityNotShippedBinding;
import com.velsatro.driver.ui.checkgoods.adapter.CheckMeatPackAdapter;
import com.velsatro.driver.ui.checkgoods.adapter.CheckMeatStandardAdapter;
import com.velsatro.driver.ui.checkgoods.diffutil.MeatPackDiffCallback;
import com.velsatro.driver.ui.checkgoods.diffutil.MeatStandDiffCallback;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment;
import com.velsatro.driver.ui.checkgoods.utils.CheckGoodsHelper;
import com.velsatro.driver.ui.checkgoods.vm.CheckNotShippedViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_STATION_BRANCH_NOTSHIP, url = "https://tms-gateway.example/branchLineNotShipped")
public class CheckNotShippedActivity extends BaseActivity {
    /**
     * Bundle key used both for the intent extra and for the saved-state entry, so a recreated
     * activity reads the same item without the intent.
     */
    private static final String EXTRA_PARAM = "extra_req_param";
    private static final String EXTRA_TITLE = "extra_title";
    private ActivityNotShippedBinding mBinding;
    private CheckNotShippedViewModel mVm;
    private CheckingCenterItemVo mExtra;
    private String mTitle;
    /**
     * Backing list handed to mPackAdapter's constructor; it is only ever cleared and refilled,
     * never reassigned, so the adapter and this field keep referring to the same list.
     */
    List<CheckStationMeatListResult.PackListBean> mPackList = new ArrayList<>();
    CheckMeatPackAdapter mPackAdapter;

    List<CheckStationMeatListResult.StandardListBean> mStandardList = new ArrayList<>();
    CheckMeatStandardAdapter mStandardAdapter;
    /**
     * Current pack sort mode: 0 by name, 1 by company id, 2 by weight; onSorted cycles it and
     * observeData applies it to each new list.
     */
    private int type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent; the "未发运" fallback only applies when restoring, while
        // a missing intent extra leaves the title null.
        if (savedInstanceState != null) {
            mExtra = savedInstanceState.getParcelable(EXTRA_PARAM);
            mTitle = savedInstanceState.getString(EXTRA_TITLE, "未发运");
        } else {
            mExtra = getIntent().getParcelableExtra(EXTRA_PARAM);
            mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_not_shipped);
        mVm = obtainViewModel(this, CheckNotShippedViewModel.class);
        mBinding.setVm(mVm);
        // mExtra is dereferenced here and in initParam, so the starting intent must carry the item
        // under EXTRA_PARAM.
        mBinding.setHost(mExtra.getHost());
        mBinding.setParam(initParam());
        mBinding.setLoading(mVm.loading);
        mBinding.setHandler(new CheckMeatFragment.TouchHandler() {
            @Override
            public void onToggle(View view) {
                // Collapses the specification list when it is on screen, turning the arrow to 90
                // degrees; otherwise it expands the list and turns the arrow to 270.
                if(mBinding.rvStandard.isShown()) {
                    AnimatorUtil.rotate(mBinding.ivStandardArrow, 90);
                    mBinding.rvStandard.setVisibility(View.GONE);
                } else {
                    AnimatorUtil.rotate(mBinding.ivStandardArrow, 270);
                    mBinding.rvStandard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSorted(View view) {
                // Cycles 0 → 1 → 2 → 0; for example, a tap while type is 2 resets it to 0 and
                // shows the name-sort label.
                if(type < 2) {
                    type++;
                } else {
                    type = 0;
                }
                switch (type){
                    case 0:
                        mBinding.tvSort.setText("按商品排序");
                        break;
                    case 1:
                        mBinding.tvSort.setText("按商户排序");
                        break;
                    case 2:
                        mBinding.tvSort.setText("按重量排序");
                        break;
                }

                // Sorts the backing list in place, then does a full refresh because nearly every
                // position can move.
                sortBy(type,mPackList);

                mPackAdapter.notifyDataSetChanged();
            }
        });
        // Adapters are created before observeData so that observer callbacks always have a
        // non-null adapter to dispatch to; loading starts last.
        initToolbar();
        initStandard();
        initPack();
        observeData();
        loadData();
    }

    private void initToolbar() {
        mBinding.toolbar.ivLeft.setOnClickListener((v) -> {
            finish();
        });
        mBinding.toolbar.tvTitle.setText(mTitle);
    }

    private void initPack() {
        // Keeps an existing adapter so its backing list reference stays the same one that
        // mPackList holds.
        if(mPackAdapter == null) {
            mPackAdapter = new CheckMeatPackAdapter(mPackList,"6");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.rvPackage.setLayoutManager(manager);
        mBinding.rvPackage.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvPackage.setNestedScrollingEnabled(false);
        mBinding.rvPackage.setAdapter(mPackAdapter);
    }

    private void initStandard() {
        if(mStandardAdapter == null) {
            mStandardAdapter = new CheckMeatStandardAdapter(mStandardList);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.rvStandard.setLayoutManager(manager);
        mBinding.rvStandard.setNestedScrollingEnabled(false);
        mBinding.rvStandard.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvStandard.setAdapter(mStandardAdapter);
    }

    private void loadData() {
        // initParam builds a fresh map on every call, so the map bound to the layout and the map
        // sent here are separate objects.
        mVm.loadData(initParam(),mExtra.getHost());
    }

    private void observeData() {
        mVm.packList.observe(this, list -> {
            mBinding.groupP.setVisibility(CheckNullUtil.checkNonNull(list) ? View.VISIBLE : View.GONE);
            if(CheckNullUtil.checkNonNull(list)) {
                // The incoming list is sorted before diffing, so the diff describes the move from
                // the displayed order to the new displayed order.
                sortBy(type,list);
                Observable.<DiffUtil.DiffResult>create(emitter -> {
                    try {
                        // The old list is mPackList as currently shown; the diff is computed off
                        // the main thread because it can be costly for long lists.
                        emitter.onNext(DiffUtil.calculateDiff(new MeatPackDiffCallback(mPackList, list)));
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            showLoading("");
                        })
                        .subscribe(new Observer<DiffUtil.DiffResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registers the disposable with the inherited mSubscription
                                // container so the pending diff can be disposed together with the
                                // activity's other work.
                                mSubscription.add(d);
                            }

                            @Override
                            public void onNext(DiffUtil.DiffResult diffResult) {
                                // The backing list is replaced before dispatching, so any
                                // rebinding triggered by the dispatched updates reads the new
                                // items.
                                mPackList.clear();
                                mPackList.addAll(list);
                                diffResult.dispatchUpdatesTo(mPackAdapter);
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                showToastSafe(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }
                        });
            } else {
                // For an empty result no diff is needed; clearing and a full refresh empty the
                // list directly.
                mPackList.clear();
                mPackAdapter.notifyDataSetChanged();
            }
        });
        mVm.standardList.observe(this, standardList -> {
            mBinding.groupS.setVisibility(CheckNullUtil.checkNonNull(standardList) ? View.VISIBLE : View.GONE);
            // The specification list's visibility follows the data here, which overrides any
            // collapse the user made with the toggle.
            mBinding.rvStandard.setVisibility(CheckNullUtil.checkNonNull(standardList) ? View.VISIBLE : View.GONE);
            if(CheckNullUtil.checkNonNull(standardList)) {
                Observable.<DiffUtil.DiffResult>create(emitter -> {
                    try {
                        emitter.onNext(DiffUtil.calculateDiff(new MeatStandDiffCallback(mStandardList, standardList)));
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            showLoading("");
                        })
                        .subscribe(new Observer<DiffUtil.DiffResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mSubscription.add(d);
                            }

                            @Override
                            public void onNext(DiffUtil.DiffResult diffResult) {
                                mStandardList.clear();
                                mStandardList.addAll(standardList);
                                diffResult.dispatchUpdatesTo(mStandardAdapter);
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                showToastSafe(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }
                        });
            } else {
                mStandardList.clear();
                mStandardAdapter.notifyDataSetChanged();
            }
        });
        mVm.toast.observe(this, message -> {
            showToastSafe(message);
        });
    }

    // 先按一级分类排序，再按 type 排序：0 商品名，1 商户，2 重量
    private void sortBy(int type,List<CheckStationMeatListResult.PackListBean> list) {
        if(CheckNullUtil.checkNonNull(list)) {
            Collections.sort(list,(o1,o2) -> {
                // The first-level class decides the order on its own; the chosen mode only breaks
                // ties between items of the same class.
                int result = Integer.compare(CheckGoodsHelper.parseClassId(o1.getClass1Id()), CheckGoodsHelper.parseClassId(o2.getClass1Id()));
                if (result > 0) {
                    return 1;
                }
                if (result < 0) {
                    return -1;
                }
                if(type == 0) {
                    // Uses a Chinese-locale collator, so names are ordered by collation rules
                    // rather than by raw char codes.
                    Collator collator = Collator.getInstance(Locale.CHINA);
                    return collator.compare(o1.getName(), o2.getName());
                } else if(type == 1) {
                    try {
                        // Company ids are compared numerically, so "9" sorts before "12"; an id
                        // that does not parse falls through to return 0, and that pair is treated
                        // as equal.
                        return Long.compare(Long.parseLong(o1.getCompanyId()),Long.parseLong(o2.getCompanyId()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Weights are parsed as floats, so "2.5" sorts before "10"; a value that
                        // does not parse likewise yields 0.
                        return Float.compare(Float.parseFloat(o1.getPackWeight()),Float.parseFloat(o2.getPackWeight()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            });
        }
    }

    private Map<String, Object> initParam() {
        // Adds batch, date, route and the first site id to the app's base parameters; getSiteId()
        // must be non-empty or get(0) throws.
        Map<String, Object> param = MainApp.getInstance().getBaseParam();
        param.put("batchId",mExtra.getFBatchDelivery());
        param.put("deliveryDate",mExtra.getDeliveryTime());
        param.put("siteId",mExtra.getSiteId().get(0));
        param.put("routeId",mExtra.getCarGroupId());
        return param;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the item and title under the same keys onCreate reads on recreation.
        outState.putParcelable(EXTRA_PARAM, mExtra);
        outState.putString(EXTRA_TITLE, mTitle);
    }
}

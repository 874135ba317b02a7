/*
 * Looks up packs by code through the V3 endpoint. The request is a parameter map built from the
 * app's base parameters plus the sorting center, delivery date and batch of the checking-center
 * item passed in the intent. The server's list is shown as returned, with no status rewriting.
 * After each response, success or error, the adapter is asked to merge its local data before
 * redrawing. Only one query is active at a time, and the button path needs at least three
 * characters.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.PackQueryV3Adapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.PackDataV3;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackQueryV3Activity extends BaseActivity {

    public static final int REFRESH = 890;

    private String siteId;
    private String deliveryDate;
    private String host;

    /**
     * The adapter is given this same list object, so queries clear and fill it in place.
     */
    private List<PackDataV3> mList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private PackQueryV3Adapter mAdapter;
    private EditText mEditQuery;
    /**
     * Holds the disposable of the current query, set in doOnSubscribe. It is disposed on a new
     * query and in onDestroy.
     */
    private Disposable mSubscription;
    private TextView mResult;
    private HashMap<String, String> statusMap;
    private CheckingCenterItemVo mCheckingItemVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_query_v3);
        init();
    }

    private void init() {
        siteId = getIntent().getStringExtra("siteId");
        deliveryDate = getIntent().getStringExtra("deliveryDate");
        host = getIntent().getStringExtra("host");
        // This item is required. query calls chooseParam and getFBatchDelivery on it, so the
        // screen must be started with the "checkingCenterItemVo" extra.
        mCheckingItemVo = getIntent().getParcelableExtra("checkingCenterItemVo");
        try {
            statusMap = (HashMap<String, String>) getIntent().getSerializableExtra("statusMap");
        } catch (Exception e) {
        }
        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new PackQueryV3Adapter(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mEditQuery = findViewById(R.id.editQuery);
        mResult = findViewById(R.id.result);
        // Enter on key-down queries the trimmed non-empty text with no length check. Returning
        // false passes the key on to the EditText.
        mEditQuery.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                String packCode = mEditQuery.getText().toString().trim();
                if (!TextUtils.isEmpty(packCode))
                    query(packCode);
            }
            return false;
        });
    }

    private void query(String packCode) {
        // Disposing the previous query keeps its late rows out of the list that is now being
        // filled.
        if (mSubscription != null)
            mSubscription.dispose();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // The host from the intent, with "/" appended, is the base address for the model instance.
        NuclearGoodsModel model = NuclearGoodsModel.getInstance(host + "/");
        Map<String, Object> params = MainApp.getInstance().getBaseParam();
        // The sorting-center id comes from the item's chooseParam and the batch from
        // getFBatchDelivery. The pack code and delivery date come from the input and the intent.
        params.put("sortingCenterId", mCheckingItemVo.chooseParam());
        params.put("packCode", packCode);
        params.put("deliveryDate", deliveryDate);
        params.put("deliveryBatchId", mCheckingItemVo.getFBatchDelivery());
        // Unlike the older pack query, the response goes straight to the subscriber without a
        // status-rewriting step.
        model.driverPackQueryV3(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading("查询中");
                    // Shows loading and keeps the disposable. doOnTerminate hides the dialog when
                    // the query succeeds or fails.
                    mSubscription = disposable;
                })
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<List<PackDataV3>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PackDataV3> packDataList) {
                        if (packDataList != null)
                            mList.addAll(packDataList);
                        if (mList.isEmpty())
                            mResult.setVisibility(View.VISIBLE);
                        else
                            mResult.setVisibility(View.GONE);
                        // Merging happens after mList is filled and before the redraw, so the rows
                        // drawn include the adapter's local data.
                        mAdapter.mergeLocalData();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToastSafe(e.getMessage());
                        mResult.setVisibility(View.VISIBLE);
                        // Local data is still merged on failure, even though the list was cleared
                        // when the query started.
                        mAdapter.mergeLocalData();
                        mAdapter.notifyDataSetChanged();
                    }

                });
    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscription != null)
            mSubscription.dispose();
    }

    /**
     * Ignores empty input. A toast rejects codes shorter than three characters, so "12" is refused
     * and "123" is queried.
     */
    public void queryClick(View view) {
        String packCode = mEditQuery.getText().toString().trim();
        if (!TextUtils.isEmpty(packCode)) {
            if (packCode.length() < 3) {
                showToastSafe("请至少输入三位数字!");
                return;
            }
            query(packCode);
        }
    }
}

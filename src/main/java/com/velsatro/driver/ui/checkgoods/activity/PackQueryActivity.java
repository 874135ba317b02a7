/*
 * Looks up packs by code for the site and delivery date passed in the intent, using
 * NuclearGoodsModel against the given host. Before display, each pack's status is rewritten on an
 * io thread. The new value comes from the status map in the intent, or from the local Room
 * database when no map is given. Only one query runs at a time: starting a new one disposes the
 * last and clears the shared list. A query starts from the Enter key or the query button, and only
 * the button enforces a minimum length.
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

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.adapter.ncclearadapter.PackQueryAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.PackData;
import com.velsatro.driver.ui.checkgoods.entity.PackQueryParam;
import com.velsatro.driver.ui.checkgoods.room.SpruceDatabase;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PackQueryActivity extends BaseActivity {

    public static final int REFRESH = 890;

    private String siteId;
    private String deliveryDate;
    private String host;

    /**
     * The adapter is given this same list object, so results are added to it in place and then
     * announced with notifyDataSetChanged.
     */
    private List<PackData> mList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private PackQueryAdapter mAdapter;
    private EditText mEditQuery;
    /**
     * Holds the disposable of the current query, captured in doOnSubscribe. It is disposed when a
     * new query starts and when the activity is destroyed.
     */
    private Disposable mSubscription;
    private TextView mResult;
    /**
     * Maps pack code to status. When non-empty it takes priority over the local database lookup.
     */
    private HashMap<String, String> statusMap;
    private CheckingCenterItemVo mCheckingItemVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_query);
        init();
    }

    private void init() {
        siteId = getIntent().getStringExtra("siteId");
        deliveryDate = getIntent().getStringExtra("deliveryDate");
        host = getIntent().getStringExtra("host");
        mCheckingItemVo = getIntent().getParcelableExtra("checkingCenterItemVo");
        // If the extra is absent or fails the cast, statusMap stays null and the status lookup
        // falls back to the database.
        try {
            statusMap = (HashMap<String, String>) getIntent().getSerializableExtra("statusMap");
        } catch (Exception e) {
        }
        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new PackQueryAdapter(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mEditQuery = findViewById(R.id.editQuery);
        mResult = findViewById(R.id.result);
        // Runs on key-down of Enter with the trimmed text and skips empty input. Unlike
        // queryClick, it applies no length check. Returning false lets the EditText process the
        // key as well.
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
        // Disposing first stops a slower earlier response from adding its rows to the list being
        // filled for this code.
        if (mSubscription != null)
            mSubscription.dispose();
        // The old rows are removed and shown gone before the request starts, so nothing stale
        // stays visible while loading.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        NuclearGoodsModel model = NuclearGoodsModel.getInstance(host + "/");
        PackQueryParam param = new PackQueryParam();
        param.setPackCode(packCode);
        param.setSiteId(siteId);
        param.setDeliveryDate(deliveryDate);
        model.driverPackQuery(param)
                .flatMap(packDataList -> {
                    try {
                        for (PackData packData : packDataList) {
                            // A server status of "1" always becomes "1.2". For any other status, a
                            // looked-up value of "0" gives "1.1" and anything else gives "1.2".
                            // For example, with an empty statusMap and no database row, the status
                            // becomes "0" and then "1.1". With a non-empty map that lacks the
                            // pack's code, the lookup is null and the result is "1.2".
                            if ("1".equals(packData.getStatus()))
                                packData.setStatus("1.2");
                            else {
                                String status;
                                if (statusMap != null && statusMap.size() > 0) {
                                    status = statusMap.get(packData.getPackCode());
                                } else {
                                    // Looks up by the pack's union key. A missing row counts as
                                    // "0".
                                    CheckGoodsStatusBean checkGoodsStatusBean = SpruceDatabase.getInstance().getCheckCenterDao().query(packData.getUnionKey());
                                    status = checkGoodsStatusBean != null ? checkGoodsStatusBean.checkStatus + "" : "0";
                                }
                                if ("0".equals(status))
                                    packData.setStatus("1.1");
                                else
                                    packData.setStatus("1.2");
                            }
                        }
                    } catch (Exception e) {
                    }
                    // The list is emitted even if the loop stopped on an exception. Entries after
                    // the failing one keep their server status.
                    return Observable.just(packDataList);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Shows the loading dialog and records the disposable for the next query or
                    // onDestroy to dispose. doOnTerminate hides the dialog again on both success
                    // and error.
                    showLoading("查询中");
                    mSubscription = disposable;
                })
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<List<PackData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PackData> packDataList) {
                        // A null response leaves mList empty, which shows the empty-result view.
                        if (packDataList != null)
                            mList.addAll(packDataList);
                        if (mList.isEmpty())
                            mResult.setVisibility(View.VISIBLE);
                        else
                            mResult.setVisibility(View.GONE);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToastSafe(e.getMessage());
                        // The list was already cleared when the query started, so on error the
                        // empty-result view is shown over an empty list.
                        mResult.setVisibility(View.VISIBLE);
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
     * The button path ignores empty input and rejects codes shorter than three characters with a
     * toast. For example, "12" is refused and "123" is sent.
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

/*
 * Lets the user search for a driver by the text typed in the search box and hands the picked
 * driver back to the caller. Queries from the search-text button or from submitting the SearchView
 * are pushed into mPublishSubject. searchData debounces them, drops empty ones and uses switchMap
 * to run one server query per term, so an older query still in flight is cancelled when a newer
 * term arrives. Results reach mObserver on the main thread, which refills mPhonedatas. That list
 * is shared by the adapter and the item click. The request parameters come from the transport bean
 * passed in under "result".
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.delivery.ITransferService;
import com.velsatro.driver.ui.delivery.adapter.FrontDriverSearchAdapter;
import com.velsatro.driver.ui.delivery.entity.AddTransferListResult;
import com.velsatro.driver.ui.delivery.entity.GetUsableDriverResultParam;
import com.velsatro.driver.ui.delivery.entity.QueryDriverSearchResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/***
 * 司机搜索
 */

public class DriverSearchActivity extends BaseActivity {

    /**
     * Passed to setResult as the result code, not a request code, when a driver is chosen, so the
     * caller must compare it against the result code in onActivityResult.
     */
    public static final int DRIVER_SEARCH_CODE = 1001;
    private ImageView mBack;
    private SearchView mSearchView;
    private ListView mListView;
    private FrontDriverSearchAdapter mAdapter;
    private TextView mTvSearch;
    private ITransferService mService;

    /**
     * Shared list the adapter displays and the item click indexes by ListView position, so it must
     * always hold exactly what the adapter was last given.
     */
    private List<QueryDriverSearchResult> mPhonedatas;
    /**
     * Read from the "result" extra and may be null; in that case getSearchObservable sends a
     * parameter object with nothing set, not even the search text.
     */
    private AddTransferListResult.TaskbillWaybillTransportBean mResult;

    private PublishSubject<String> mPublishSubject;
    private Observer<List<QueryDriverSearchResult>> mObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_search);
        // initData must run before the listeners and searchData below, because it creates
        // mPublishSubject and mObserver, which both of them use.
        initData();
        initView();
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mAdapter = new FrontDriverSearchAdapter();

        mListView.setAdapter(mAdapter);

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String query = mSearchView.getQuery().toString();
                // An empty query never reaches the server; it clears the shown list and prompts
                // for input instead.
                if (!TextUtils.isEmpty(query)) {
                    mPublishSubject.onNext(query);
                } else {
                    showToastSafe("请输入手机号");
                    mPhonedatas.clear();
                    mAdapter.setPhoneDatas(mPhonedatas);
                }
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query)) {
                    mPublishSubject.onNext(query);
                }
                // Returning false leaves the SearchView free to also run its own default submit
                // handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position maps straight into mPhonedatas because the adapter was handed that
                // same list.
                if (mPhonedatas.get(position) != null) {
                    Intent intent = new Intent();

                    // The element is cast to Parcelable, so QueryDriverSearchResult must implement
                    // it or this throws; the caller reads the driver back under the "phone" key.
                    intent.putExtra("phone", (Parcelable) mPhonedatas.get(position));
                    setResult(DRIVER_SEARCH_CODE, intent);
                    finish();
                } else {
                    showToastSafe("请选择司机");
                }
            }
        });

        // Subscribed last, once the views and adapter exist; mObserver touches mAdapter only when
        // a result arrives, which is at least 200 ms after a query.
        searchData();
    }

    private void initView() {
        mSearchView = (SearchView) findViewById(R.id.searchView);
        mBack = (ImageView) findViewById(R.id.image_back);
        mListView = (ListView) findViewById(R.id.listView);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
    }

    private void initData() {
        mService = RetrofitClient.createService(ITransferService.class, "https://tms-gateway.example/");
        mResult = getIntent().getParcelableExtra("result");
        mPhonedatas = new ArrayList<>();
        mPublishSubject = PublishSubject.create();
        mObserver = new Observer<List<QueryDriverSearchResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the stream's disposable to the inherited mSubscription container.
                mSubscription.add(d);
            }

            @Override
            public void onNext(List<QueryDriverSearchResult> mQueryDriverSearchResults) {
                mPhonedatas.clear();
                // A null result and an empty result both end up showing an empty list.
                if (mQueryDriverSearchResults != null && mQueryDriverSearchResults.size() > 0) {
                    mPhonedatas.addAll(mQueryDriverSearchResults);
                    mAdapter.setPhoneDatas(mPhonedatas);
                } else {
                    mAdapter.setPhoneDatas(mPhonedatas);
                }

            }

            @Override
            public void onError(Throwable e) {
                showToastSafe(e.getMessage());
                // After an error the list is emptied, so no stale drivers stay selectable.
                mPhonedatas.clear();
                mAdapter.setPhoneDatas(mPhonedatas);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void searchData() {
        // Debounce keeps only the last term typed within 200 ms. For example, submitting "138" and
        // then "1380" 100 ms later issues a single query for "1380".
        mPublishSubject
                .debounce(200, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Both producers already reject empty text, so this only guards against an
                        // empty string pushed by some other path.
                        return s.length() > 0;
                    }
                })
                .switchMap(new Function<String, Observable<List<QueryDriverSearchResult>>>() {
                    @Override
                    public Observable<List<QueryDriverSearchResult>> apply(String s) throws Exception {
                        // Errors are handled inside each inner request: a toast is shown and the
                        // error becomes an empty list. This keeps one failed search from
                        // terminating the outer chain, so later searches still run.
                        return getSearchObservable(s)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        showToastSafe(e.getMessage());
                                    }
                                })
                                .onErrorReturnItem(new ArrayList<QueryDriverSearchResult>());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    private Observable<List<QueryDriverSearchResult>> getSearchObservable(String content) {

        // The parameter gets the batch, delivery time and warehouse of the current transport plus
        // the typed text.
        GetUsableDriverResultParam param = new GetUsableDriverResultParam();
        if (mResult != null) {
            param.setBatchId(String.valueOf(mResult.getBatchId()));
            param.setContent(content);
            param.setDeliveryTime(String.valueOf(mResult.getDeliveryTime()));
            param.setWarehouseId(String.valueOf(mResult.getWarehouseId()));
        }
        // The response is flat-mapped through ResultFunc to produce the driver-list stream. The
        // request is subscribed on the IO scheduler, independently of the outer chain's
        // subscribeOn.
        return mService.queryDriver(param)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

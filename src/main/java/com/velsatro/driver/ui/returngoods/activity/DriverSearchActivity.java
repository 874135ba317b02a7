/*
 * Lets the user look up a driver by phone number and hands the chosen driver back to the calling
 * screen. Button taps and keyboard submits push the query text into a PublishSubject. searchData
 * debounces that text, drops empty strings and switches to a fresh server search for each keyword,
 * and mObserver copies the results into mPhonedatas, the list the adapter shows. Tapping a row
 * returns that driver as a Parcelable extra under "phone" with result code DRIVER_SEARCH_CODE and
 * closes the screen.
 */
package com.velsatro.driver.ui.returngoods.activity;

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
import com.velsatro.driver.ui.returngoods.IRejectTransferService;
import com.velsatro.driver.ui.returngoods.adapter.DriverSearchAdapter;
import com.velsatro.driver.ui.returngoods.entity.DriverSearchParam;
import com.velsatro.driver.ui.returngoods.entity.DriverSearchResult;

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

/**
 * 搜素司机
 */

public class DriverSearchActivity extends BaseActivity {

    /**
     * Sent as the result code, not RESULT_OK, so the caller must compare the returned code with
     * this value.
     */
    public static final int DRIVER_SEARCH_CODE = 1001;
    private SearchView mSearchView;
    private ImageView mBack;
    private ListView mListView;
    private DriverSearchAdapter mAdapter;
    /**
     * One list is cleared and refilled in place and is indexed by row position on click, so it
     * must hold exactly what the adapter shows.
     */
    private List<DriverSearchResult> mPhonedatas;
    private PublishSubject<String> mPublishSubject;
    /**
     * Long-lived subscriber for searchData. Its disposable is added to mSubscription, inherited
     * from BaseActivity.
     */
    private Observer<List<DriverSearchResult>> mObserver;

    private IRejectTransferService mService;
    private TextView mTvSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_search);
        // initData runs first because the listeners and searchData use the service, subject, list
        // and observer it creates. The observer touches mAdapter only when results arrive, after
        // the adapter below exists.
        initData();
        initView();
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
        mAdapter = new DriverSearchAdapter();
        mListView.setAdapter(mAdapter);
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input =mSearchView.getQuery().toString();
                // Empty text sends nothing into the search stream; instead the old results are
                // cleared.
                if(!TextUtils.isEmpty(input)){
                    mPublishSubject.onNext(input);
                }else {
                    showToastSafe("请输入手机号");
                    mPhonedatas.clear();
                    mAdapter.setPhoneDatas(mPhonedatas);
                }
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if(!TextUtils.isEmpty(query))
                mPublishSubject.onNext(query);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never starts a search; only submit or the search button does.
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mPhonedatas.get(position) != null){
                    Intent intent =new Intent();
                    // The cast requires DriverSearchResult to be Parcelable; otherwise it throws
                    // ClassCastException.
                    intent.putExtra("phone",(Parcelable) mPhonedatas.get(position));
                    setResult(DRIVER_SEARCH_CODE,intent);
                    onBackPressed();
                }else {
                    showToastSafe("请选择司机");
                }
            }
        });
        // Subscribing here makes the pipeline live before the user can act, since a PublishSubject
        // drops anything emitted before subscription.
        searchData();
    }


    private void initView() {
        mSearchView =findViewById(R.id.searchView);
        mBack =findViewById(R.id.image_back);
        mListView =findViewById(R.id.listView);
        mTvSearch =findViewById(R.id.tv_search);
    }

    private void initData() {
        mService = RetrofitClient.createService(IRejectTransferService.class, "https://tms-gateway.example/");
        mPhonedatas =new ArrayList<>();
        mPublishSubject =PublishSubject.create();
        mObserver = new Observer<List<DriverSearchResult>>() {

            @Override
            public void onError(Throwable e) {
                // Per-request errors are replaced by an empty list inside switchMap, so this runs
                // only if the outer chain fails. That failure also ends searching on this screen.
                showToastSafe(e.getMessage());
                mPhonedatas.clear();
                mAdapter.setPhoneDatas(mPhonedatas);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscription.add(d);
            }

            @Override
            public void onNext(List<DriverSearchResult> list) {
                    // Cleared first so an empty or null reply shows an empty list rather than the
                    // previous results.
                    mPhonedatas.clear();
                if(list !=null &&list.size()>0){
                    mPhonedatas.addAll(list);
                    mAdapter.setPhoneDatas(mPhonedatas);
                }else {
                    mAdapter.setPhoneDatas(mPhonedatas);
                }
            }
        };
    }

    /**
     * 搜索
     */
    private void searchData() {
        // A new keyword within 200 ms of the last one replaces it, so two quick taps send one
        // request. switchMap then disposes any request still in flight, so a slow older reply
        // cannot overwrite newer results.
        mPublishSubject.debounce(200, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return s.length() > 0;
                    }
                }).switchMap(new Function<String, Observable<List<DriverSearchResult>>>() {
            @Override
            public Observable<List<DriverSearchResult>> apply(String s) {
                // Turning an error into a toast plus an empty list keeps the outer stream alive
                // for the next keyword.
                return getSearchObservable(s)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                showToastSafe(e.getMessage());
                            }
                        })
                        .onErrorReturnItem(new ArrayList<DriverSearchResult>());
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    private Observable<List<DriverSearchResult>> getSearchObservable(String keyword) {
        DriverSearchParam param =new DriverSearchParam();
        param.setContent(keyword);
        // flatMap through ResultFunc turns each BaseResult reply into an Observable of its driver
        // list.
        return mService.getDriverSearchReuslt(param).flatMap(new ResultFunc<List<DriverSearchResult>>()).subscribeOn(Schedulers.io());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

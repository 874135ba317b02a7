/*
 * Requests the module list for the current user through MainPagePresenter and shows it as a
 * three-column grid of icons. The activity acts as MainPageContract.View, so the presenter reports
 * loading, success, failure and errors through the callback methods below. On success each
 * ModuleVo is converted to a MainIconName on a new thread, the list is stored in mainIconNames,
 * and then the grid is built. A tap goes to intentControl: http or https module URLs open the
 * "/webview/webMcbridge" route through ARouter, and every other case starts the item's own
 * activity class. mainIconNames stays null until the conversion succeeds, and the click handler is
 * only attached after it is set.
 */
package com.velsatro.driver.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.main.adapter.NewRecyclerGridAdapter;
import com.velsatro.driver.ui.main.entity.GetModuleListParam;
import com.velsatro.driver.ui.main.entity.GetModuleListResult;
import com.velsatro.driver.ui.main.entity.MainIconName;
import com.velsatro.driver.ui.main.entity.ModuleVo;
import com.velsatro.driver.ui.main.presenter.MainPageContract;
import com.velsatro.driver.ui.main.presenter.MainPagePresenter;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 更多菜单
 */
@Route(path = RouterActivityPath.GDGN.MAIN)
public class MoreOptionsActivity extends BaseActivity implements MainPageContract.View {

    private static final String TAG = "MoreOptionsActivity";
    private List<MainIconName> mainIconNames;
    private RecyclerView mRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_options);
        mRv = findViewById(R.id.rv);
        // The presenter is kept only in this local; it holds this activity as its view and
        // delivers the result through onResponseSuccess or onResponseFailure.
        MainPageContract.Presenter mPresenter = new MainPagePresenter(this);
        GetModuleListParam param = new GetModuleListParam();
        param.setAppType("android");
        param.setCityId(UserHelper.getCityId());
        param.setClientId(GlobalHelper.getClientId());
        // The common-used flag and the module category are fixed values sent with every request;
        // city, client and user number come from the stored helpers.
        param.setIsCommonUsed(0);
        param.setModuleCategory(10250002L);
        param.setUserNo(UserHelper.getUserNo());
        mPresenter.getModuleList(param);
    }


    @Override
    public void onShowLoading() {
        showLoading("正在加载...");
    }

    @Override
    public void onHideLoading() {
        hideLoading();
    }

    @Override
    public void onToastError(Throwable eThrowable) {
        showMainToastSafe(eThrowable.getMessage());
    }

    @Override
    public void onResponseSuccess(BaseResult result) {
        // Only a GetModuleListResult is handled; any other BaseResult reaching this method is
        // ignored.
        if (result instanceof GetModuleListResult) {
            GetModuleListResult moduleListResult = (GetModuleListResult) result;
            // flatMapIterable emits each ModuleVo from getData, map converts each one, and toList
            // collects them into a single list; an empty data list gives an empty grid, and a null
            // one ends in onError, which shows a toast.
            Observable.just(moduleListResult).flatMapIterable(GetModuleListResult::getData)
                    .map(new Function<ModuleVo, MainIconName>() {
                        @Override
                        public MainIconName apply(ModuleVo moduleVo) {
                            MainIconName mainEntity = new MainIconName().build(moduleVo);
                            return mainEntity;
                        }
                    })
                    .toList()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<MainIconName>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mSubscription.add(d);
                        }

                        @Override
                        public void onSuccess(List<MainIconName> mainIconNames) {
                            // The field is assigned before the grid is built because both the
                            // adapter and intentControl read mainIconNames.
                            MoreOptionsActivity.this.mainIconNames = mainIconNames;
                            setGridLayoutRecyclerView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            onToastError(e);
                        }
                    });
        }
    }

    @Override
    public void onResponseFailure(BaseResult resultFailure) {
        LogUtils.d(TAG, resultFailure.getMessage() == null ? "message is null" : resultFailure.getMessage());
        showMainToastSafe(resultFailure.getMessage());
    }


    /**
     * 设置GridLayoutManager
     */
    private void setGridLayoutRecyclerView() {
        // The grid has three columns and scrolls vertically; for example, seven modules fill three
        // rows, with one item on the last row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(gridLayoutManager);
        mRv.setItemAnimator(new DefaultItemAnimator());
        NewRecyclerGridAdapter adapter = new NewRecyclerGridAdapter(mainIconNames);
        mRv.setHasFixedSize(true);
        mRv.setAdapter(adapter);
        // The divider is 1dp, converted to pixels, and drawn in divider_color.
        mRv.addItemDecoration(new RecycleDividerItemDecoration(mContext,
                RecyclerView.VERTICAL, SizeUtils.dp2px(1),
                getResources().getColor(R.color.divider_color)));
        adapter.setOnItemClickLitener(new NewRecyclerGridAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                intentControl(position);
            }
        });
    }

    private void intentControl(int position) {
        // The URL and the fallback activity class both come from the tapped item, so position must
        // index the same list the adapter shows.
        String urlHandover = mainIconNames.get(position).getModuleUrl();
        Class clazz = mainIconNames.get(position).getClazz();
        if (!TextUtils.isEmpty(urlHandover)) {
            Uri uri = Uri.parse(urlHandover);
            String urlScheme = uri.getScheme();
            if (!TextUtils.isEmpty(urlScheme)) {
                if ("BGJJ".equalsIgnoreCase(mainIconNames.get(position).getModuleCode())) {
                    urlHandover = urlHandover + "?cityId=" + UserHelper.getCityId() + "&userId=" +
                            UserHelper.getUserId(null) + "&userNo=" + UserHelper.getUserNo() + "&clientId="
                            + GlobalHelper.getClientId();
                }
                LogUtils.e("H5_URL", "urlHandover=" + urlHandover);
                if (urlScheme.equals("http") || urlScheme.equals("https")) {
                    //h5
                    Bundle bundle = new Bundle();
                    // The final URL, with any appended parameters, is passed to the web route in
                    // the bundle under "extra_url".
                    bundle.putString("extra_url", urlHandover);
                    ARouter.getInstance().build("/webview/webMcbridge")
                            .with(bundle)
                            .navigation(mContext);
                } else {
                    startNormalActivity(clazz);
                }
            } else {
                startNormalActivity(clazz);
            }
        } else {
            startNormalActivity(clazz);
        }

    }


    /**
     * Used for every item whose URL is empty, has no scheme, or has a scheme other than http or
     * https; the class comes from the MainIconName built from the module.
     */
    private void startNormalActivity(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        startActivity(intent);
    }
}

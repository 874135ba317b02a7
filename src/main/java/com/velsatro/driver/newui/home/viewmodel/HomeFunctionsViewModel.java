/*
 * Loads the home screen's function entries from the server and posts them to functionsLiveData. It
 * also keeps a JSON copy in the local JSON cache table, so a failed request can show the last
 * saved list. On success the list is posted first and then passed to updateCacheFunction, which
 * writes at most once per calendar day using a timestamp kept in SharedPreferences. On failure
 * getCacheFunctions reads the saved copy back. refreshLiveData is set to true when the request
 * ends either way.
 */
package com.velsatro.driver.newui.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.check.dao.JsonCacheDao;
import com.velsatro.driver.newui.check.dao.bean.JsonCacheBean;
import com.velsatro.driver.newui.home.HomeTaskApiService;
import com.velsatro.driver.newui.home.entity.HomeFunctionTypeEntity;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;

public class HomeFunctionsViewModel extends BaseViewModel {

    /**
     * Set to true when getHomeFunctions finishes, by completion or by error; this class never sets
     * it to false.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();

    public MutableLiveData<List<HomeFunctionTypeEntity>> functionsLiveData = new MutableLiveData<>();

    private HomeTaskApiService service;

    public HomeFunctionsViewModel(Application application) {
        super(application);
        service = RetrofitClient.createService(HomeTaskApiService.class, "https://tms-gateway.example/");
    }

    public void getHomeFunctions() {
        HashMap<String, Object> map = new HashMap<>();
        // The parameter map is sent empty. ResultFunc turns each response into the list the
        // observer receives.
        service.getHomeFunctions(map).compose(RxBaseUtils.handleGlobalError()).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer()).flatMap(new ResultFunc<List<HomeFunctionTypeEntity>>())
                .subscribe(new DeliverResultObserver<List<HomeFunctionTypeEntity>>(this) {

                    @Override
                    public void onNext(List<HomeFunctionTypeEntity> entities) {
                        functionsLiveData.setValue(entities);
                        // The list is posted before caching, so the screen gets fresh data even on
                        // days when the cache write is skipped.
                        updateCacheFunction(entities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //请求失败，显示本地缓存
                        functionsLiveData.setValue(getCacheFunctions());
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * 首页功能缓存每天最多更新一次
     */
    public void updateCacheFunction(List<HomeFunctionTypeEntity> entities) {
        long time_curr = SharedPreferenceTool.getInstance().getLong("key_home_functions_time");
        long time = System.currentTimeMillis();
        // A stored time above zero means a cache row already exists, so it is updated; otherwise a
        // row is added. Example: cached yesterday and fetched today, the row is overwritten and
        // the time reset; fetched again later today, nothing is written, so the cache keeps the
        // first list of the day.
        if (time_curr > 0) {
            boolean isSameDay = TimeUtils.isSameDay(time_curr);
            if (!isSameDay) {
                //不是同一天，更新缓存和缓存时间
                SharedPreferenceTool.getInstance().setLong("key_home_functions_time", time);
                JsonCacheBean jsonCacheBean = new JsonCacheBean();
                jsonCacheBean.setJsonKey("key_home_functions");
                jsonCacheBean.setJson(JsonUtil.toJson(entities));
                JsonCacheDao.updateItem(jsonCacheBean);
            }
        } else {
            //首次保存缓存
            SharedPreferenceTool.getInstance().setLong("key_home_functions_time", time);
            JsonCacheBean jsonCacheBean = new JsonCacheBean();
            jsonCacheBean.setJsonKey("key_home_functions");
            jsonCacheBean.setJson(JsonUtil.toJson(entities));
            JsonCacheDao.addItem(jsonCacheBean);
        }
    }

    /**
     * 首页功能缓存
     */
    public List<HomeFunctionTypeEntity> getCacheFunctions() {
        JsonCacheBean jsonCacheBean = JsonCacheDao.queryItem("key_home_functions");
        if (jsonCacheBean != null) {
            // The TypeToken passes the full generic list type to the parser, so elements come back
            // typed as HomeFunctionTypeEntity.
            List<HomeFunctionTypeEntity> entities = (List<HomeFunctionTypeEntity>)
                    JsonUtil.parseObject(jsonCacheBean.getJson(), new TypeToken<List<HomeFunctionTypeEntity>>() {
                    }.getType());

            return entities;
        }
        return null;
    }

}

/*
 * Sends app monitoring data for one app id to a reporting server. It fetches per-app settings,
 * then filters, samples and uploads events and log files, and keeps events it could not send in a
 * static in-memory queue shared by every caller. initSeltelioConfig requests the config and stores
 * the client ip, clock offset, server time, rate, exclusion list and expiry through SeltelioUtils,
 * then starts uploadCache to drain the queue. seltelioUpload and seltelioUploadLogFile read those
 * stored values back to build a server-adjusted timestamp. When the expiry is less than a minute
 * away they call updateConfig instead of sending. Two deprecated methods do the config fetch and
 * the upload through NetworkGenerator and RequestDispacher instead of OkHttpUtils.
 */
package com.seltelio.model;

import android.app.Application;
import android.text.TextUtils;

import com.seltelio.api.ISeltelioApi;
import com.seltelio.base.SeltelioBase;
import com.seltelio.base.SeltelioFlag;
import com.seltelio.base.SeltelioProgram;
import com.seltelio.base.SeltelioUpload;
import com.seltelio.bean.SeltelioConfigBean;
import com.seltelio.bean.SeltelioUploadResult;
import com.seltelio.utils.SeltelioNetUtils;
import com.seltelio.utils.SeltelioSystemUtils;
import com.seltelio.utils.SeltelioUtils;
import com.seltelio.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telbevik.logkit.MCLog;
import com.telbevik.networkmodule.IRequestCallback;
import com.telbevik.networkmodule.NetworkGenerator;
import com.telbevik.networkmodule.converter.GsonTypeFit;
import com.telbevik.networkmodule.request.RequestDispacher;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 功能描述：SDK对接处理
 */
public class SeltelioModel {
    private static final String TAG = SeltelioModel.class.getSimpleName();
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * reference whose construction isn't yet visible. The cache queue and referrer below are
     * static, so every caller shares them whatever instance it holds.
     */
    private static volatile SeltelioModel instance = null;
    //缓存上传接口数据
    private static final ConcurrentLinkedQueue<HashMap<String, String>> seltelioCache = new ConcurrentLinkedQueue<>();
    //记录页面访问来源
    private static String referrer;

    /**
     * Private, so callers go through getInstance. The class has no instance fields; all of its
     * state lives in the static fields above.
     */
    private SeltelioModel() {
    }

    /**
     * Creates the single instance lazily. The outer null check skips the lock once the instance
     * exists. The inner check stops two threads that both passed the first one from each creating
     * an instance.
     */
    public static SeltelioModel getInstance() {
        if (instance == null) {
            synchronized (SeltelioModel.class) {
                if (instance == null) {
                    instance = new SeltelioModel();
                }
            }
        }
        return instance;
    }

    /**
     * @deprecated 引入mallnet方案（现废弃）
     * 获取配置
     */
    @Deprecated
    public void initSeltelioConfigMallNet(String aid) {
        // Stops before any request when SeltelioBase has no config for this aid.
        HashMap<String, Object> data = SeltelioBase.getConfig(aid);
        if (data == null) {
            MCLog.Companion.e("Monitor：config info is null");
            return;
        }
        String source;
        // A missing environ defaults to 0. Only a value equal to ENVIRON_PRODUCT_FLAG selects the
        // production host; every other value selects the test host. The same rule picks the host
        // in every method here.
        int environ = data.get("environ") != null ? (int) data.get("environ") : 0;
        if (environ == SeltelioFlag.ENVIRON_PRODUCT_FLAG) {
            source = "https://report.example/";
        } else {
            source = "https://report.test.example/";
        }
        // Captured before the request, so the offset worked out in the callback compares device
        // time at sending with the stm value the server returns.
        long currentTime = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", "" + data.get("aid"));
        params.put("vud", "" + data.get("vud"));
        params.put("tm", "" + currentTime);
        // The same literal version is written into every URL and body in this class, so a version
        // change must touch each occurrence.
        params.put("sdk_ver", "1.3.9");
        MCLog.Companion.i("Monitor：sdk_ver is 1.3.9");

        // At BODY level the interceptor writes full request and response bodies to MCLog.
        LinkedList<Interceptor> interceptorList = new LinkedList<>();
        HttpLoggingInterceptor logInterceptor =
                new HttpLoggingInterceptor(msg -> MCLog.Companion.i("Monitor config log：" + msg));
        interceptorList.add(logInterceptor);
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeFit()).create();

        // The result lambda given to createService only logs.
        ISeltelioApi mallSeltelioApi = NetworkGenerator.createService(interceptorList, ISeltelioApi.class, source,
                bolApiResBean ->
                {
                    MCLog.Companion.i("Monitor config result");
                }, gson);

        // The response is handled in the callback below. Failures are only logged and nothing is
        // retried.
        RequestDispacher.doRequestRx(mallSeltelioApi.requestConfig(params), new IRequestCallback<SeltelioConfigBean>() {
            @Override
            public void onRequestOk(SeltelioConfigBean seltelioConfigBean) {
                try {
                    // A code of 1 with a data section is the only accepted response. Any other
                    // result leaves the stored settings as they were.
                    if (seltelioConfigBean != null && seltelioConfigBean.getCode() == 1 && seltelioConfigBean.getData() != null) {
                        // Reads the config again at response time; this local name hides the outer
                        // data from the request start.
                        HashMap<String, Object> data = SeltelioBase.getConfig(aid);
                        if (data == null) {
                            MCLog.Companion.i("Monitor：config info is null");
                            return;
                        }
                        if (data.get("application") != null) {
                            SeltelioUtils.setCip((Application) data.get("application"), aid, seltelioConfigBean.getData().getCip());
                            // Clock offset: if currentTime was 1,000,000 and stm is 990,000, then
                            // 10,000 is stored. Later calls subtract it from
                            // System.currentTimeMillis() to build w_tm and tm.
                            long differTimeNew = currentTime - seltelioConfigBean.getData().getStm();
                            SeltelioUtils.setDifferTimeNew((Application) data.get("application"), aid, differTimeNew);
                            SeltelioUtils.setStmNew((Application) data.get("application"), aid,  seltelioConfigBean.getData().getStm());
                            SeltelioUtils.setRate((Application) data.get("application"), aid, seltelioConfigBean.getData().getRate());
                            SeltelioUtils.setExcludeType((Application) data.get("application"), aid, seltelioConfigBean.getData().getExcludeType());
                            // The drain starts only after the settings are stored, because
                            // uploadCache reads the rate, exclusion list and offset back from
                            // SeltelioUtils.
                            uploadCache(aid);
                        }
                    }
                } catch (Exception e) {
                    MCLog.Companion.i("Monitor throwable："+ e);
                }
            }

            // Only logs; a null throwable is ignored.
            @Override
            public void onRequestFailure(Throwable throwable) {
                if (throwable != null) {
                    MCLog.Companion.i("Monitor throwable："+ throwable.getMessage());
                }
            }
        });
    }

    /**
     * @deprecated 引入mallnet方案（现废弃）
     * 数据上传接口
     * @param aid             APP ID
     * @param data           参数数据
     * @param headerMap      Header参数
     * @param params         body参数
     * @param expireAt       上传接口获取的过期时间，保存上传接口
     */
    @Deprecated
    private void seltelioUploadApiMallNet(String aid, HashMap<String, Object> data,
            HashMap<String, String> headerMap, HashMap<String, String> params, long expireAt) {
        // Builds a new service on each call, with the same host rule and body logging as
        // initSeltelioConfigMallNet.
        String source;
        int environ = data.get("environ") != null ? (int) data.get("environ") : 0;
        if (environ == SeltelioFlag.ENVIRON_PRODUCT_FLAG) {
            source = "https://report.example/";
        } else {
            source = "https://report.test.example/";
        }

        LinkedList<Interceptor> interceptorList = new LinkedList<>();
        HttpLoggingInterceptor logInterceptor =
                new HttpLoggingInterceptor(msg -> MCLog.Companion.i("Monitor config log：" + msg));
        interceptorList.add(logInterceptor);
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeFit()).create();

        ISeltelioApi mallSeltelioApi = NetworkGenerator.createService(interceptorList, ISeltelioApi.class, source,
                bolApiResBean ->
                {
                    MCLog.Companion.i("Monitor config result");
                }, gson);

        // A missing platform_source falls back to Market. Only the exact string IMChat chooses
        // imUploadApi; any other value uses mallUploadApi.
        String platformSource;
        if (data.get("platform_source") != null) {
            platformSource = (String) data.get("platform_source");
        } else {
            platformSource = "Market";
        }

        // 区分商城和即时聊天的接口
        RequestDispacher.doRequestRx(!TextUtils.isEmpty(platformSource) && platformSource.equals("IMChat")
                ? mallSeltelioApi.imUploadApi(headerMap, params)
                : mallSeltelioApi.mallUploadApi(headerMap, params), new IRequestCallback<SeltelioUploadResult>() {
            @Override
            public void onRequestOk(SeltelioUploadResult seltelioUploadResult) {
                try {
                    //上传成功
                    if (seltelioUploadResult != null && seltelioUploadResult.getCode() == SeltelioFlag.SELTELIO_UPLOAD_SUCCESS) {
                        MCLog.Companion.i("Monitor upload success !");
                    } else if (seltelioUploadResult != null && seltelioUploadResult.getCode() == SeltelioFlag.SELTELIO_VUD_INVALID) {
                        // 1000：需重新获取配置
                        HashMap<String, Object> data = SeltelioBase.getConfig(aid);
                        if (data == null) {
                            MCLog.Companion.e("Monitor：config info is null");
                            return;
                        }
                        // Compares the expiry stored now with the one captured when the upload
                        // began, and calls updateConfig only when they differ. In both cases the
                        // params are then queued for the next drain.
                        long finalExpireAt = SeltelioUtils.getExpireAtNew((Application) data.get("application"), aid);
                        //过期时间与上传时不同时更新配置
                        if (expireAt != finalExpireAt) {
                            updateConfig(aid);
                        }
                        //缓存上传数据
                        saveCache(params);
                    } else if (seltelioUploadResult != null && seltelioUploadResult.getCode() == SeltelioFlag.SELTELIO_PARAMETER_ERROR) {
                        // 1001：上传参数错误
                        MCLog.Companion.i("Monitor upload parameter error !");
                    }
                } catch (Exception e) {
                    MCLog.Companion.i("Monitor throwable："+ e);
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                if (throwable != null) {
                    MCLog.Companion.i("Monitor throwable："+ throwable.getMessage());
                }
            }
        });
    }


    /**
     * 获取配置
     */
    public void initSeltelioConfig(String aid) {
        HashMap<String, Object> data = SeltelioBase.getConfig(aid);
        if (data == null) {
            MCLog.Companion.e("Monitor：config info is null");
            return;
        }
        String source ;
        int environ = data.get("environ") != null ? (int) data.get("environ") : 0;
        if (environ == SeltelioFlag.ENVIRON_PRODUCT_FLAG) {
            // The full config endpoint goes into the URL here, while the deprecated path gives the
            // service only the host.
            source = "https://report.example/api/report/config";
        } else {
            source = "https://report.test.example/api/report/config";
        }
        // Taken before the request so the offset in onResponse spans the whole round trip, as in
        // the deprecated variant.
        long currentTime = System.currentTimeMillis();

        HashMap<String, String> params = new HashMap<>();
        params.put("aid", "" + data.get("aid"));
        params.put("vud", "" + data.get("vud"));
        params.put("tm", "" + currentTime);
        params.put("sdk_ver", "1.3.9");
        MCLog.Companion.i("Monitor：sdk_ver is 1.3.9");

        // assembleURl combines the base with aid, vud, tm and sdk_ver to make the GET URL.
        String source_new = SeltelioUtils.assembleURl(source, params);
        //请求配置
        OkHttpUtils.getInstance().get(source_new, new OkHttpUtils.ResponseCallBack() {

            @Override
            public void onResponse(String result) {
                // An empty body skips parsing but still reaches the log line at the end.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeFit()).create();
                        SeltelioConfigBean seltelioConfigBean = gson.fromJson(result, SeltelioConfigBean.class);
                        // Settings are stored only for code 1 with non-null data and a non-null
                        // Application. Otherwise nothing is saved and the queue is not drained.
                        if (seltelioConfigBean != null && seltelioConfigBean.getCode() == 1 && seltelioConfigBean.getData() != null) {
                            // Looked up again at response time; this local hides the outer data.
                            HashMap<String, Object> data = SeltelioBase.getConfig(aid);
                            if (data == null) {
                                MCLog.Companion.i("Monitor：config info is null");
                                return;
                            }
                            if (data.get("application") != null) {
                                SeltelioUtils.setCip((Application) data.get("application"), aid, seltelioConfigBean.getData().getCip());
                                long differTimeNew = currentTime - seltelioConfigBean.getData().getStm();
                                SeltelioUtils.setDifferTimeNew((Application) data.get("application"), aid, differTimeNew);
                                SeltelioUtils.setStmNew((Application) data.get("application"), aid,  seltelioConfigBean.getData().getStm());
                                SeltelioUtils.setRate((Application) data.get("application"), aid, seltelioConfigBean.getData().getRate());
                                SeltelioUtils.setExcludeType((Application) data.get("application"), aid, seltelioConfigBean.getData().getExcludeType());
                                //保存过期截止时间
                                SeltelioUtils.setExpireAtNew((Application) data.get("application"), aid, seltelioConfigBean.getData().getExpireAt());
                                // The drain runs after the expiry is saved, because uploadCache
                                // compares it with the adjusted time first. When under a minute
                                // remains, uploadCache calls updateConfig instead of sending.
                                uploadCache(aid);
                            }
                        }
                    } catch (Exception e) {
                        // A body that fails to parse or cast ends up here and is only logged.
                        MCLog.Companion.i("Monitor throwable："+ e);
                    }
                }
                MCLog.Companion.i("Monitor："+ result);
            }

            @Override
            public void onFailure(String error) {
                // Transport failure: only logged, and stored settings stay unchanged.
                MCLog.Companion.i("Monitor："+ error);
            }
        });
    }

    /**
     * 日志文件上传接口
     */
    public void seltelioUploadLogFile(String aid, String logUrl, String fileName, String logDate) {
        // An empty aid ends the call silently, before any config lookup.
        if (TextUtils.isEmpty(aid)) {
            return;
        }
        HashMap<String, Object> data = SeltelioBase.getConfig(aid);
        if (data == null) {
            MCLog.Companion.i("Monitor：config info is null");
            return;
        }
        //设置关键数据
        long differTimeNew = SeltelioUtils.getDifferTimeNew((Application) data.get("application"), aid);
        // w_tm estimates server time as device time minus the stored offset. For example, device
        // 1,050,000 with offset 10,000 gives 1,040,000.
        long finalWTime = System.currentTimeMillis() - differTimeNew;
        long finalExpireAt = SeltelioUtils.getExpireAtNew((Application) data.get("application"), aid);
        //预测过期时间
        long forecastTime = finalExpireAt - finalWTime;
        MCLog.Companion.i("Monitor：forecastTime is ：" + forecastTime);
        // With less than 60,000 ms (one minute) to expiry, or when already expired, only
        // updateConfig runs; the file is neither sent nor queued. For example, expiry 1,090,000
        // against w_tm 1,040,000 leaves 50,000, so the call returns.
        if (forecastTime < 60000L) {
            //更新VUD
            MCLog.Companion.i("Monitor：vud is expire more than a minute");
            //VUD过期，重新更新
            updateConfig(aid);
            return;
        }

        String source;
        int environ = data.get("environ") != null ? (int) data.get("environ") : 0;
        if (environ == SeltelioFlag.ENVIRON_PRODUCT_FLAG) {
            // The log endpoint is the chosen host plus api/report/applog, whatever platform_source
            // says.
            source = new StringBuilder("https://report.example/").append("api/report/applog").toString();
        } else {
            source = new StringBuilder("https://report.test.example/").append("api/report/applog").toString();
        }
        // Config values are joined with "" + value, so a missing key is sent as the text null, not
        // left out.
        String vud = "" + data.get("vud");
        //组装URL
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", "" + data.get("aid"));
        params.put("vud", vud);
        params.put("tm", "" + finalWTime);
        params.put("sdk_ver", "1.3.9");
        // The query carries the adjusted time as tm, the same value put into the body as w_tm.
        String source_new = SeltelioUtils.assembleURl(source, params);
        //组装Body
        HashMap<String, String> paramsNew = new HashMap<>();
        // ip and rate come from the values stored by the last successful config fetch.
        paramsNew.put("ip", SeltelioUtils.getCip((Application) data.get("application"), aid));
        paramsNew.put("log_src", "andsdk");
        paramsNew.put("sdk_ver", "1.3.9");
        paramsNew.put("net", SeltelioNetUtils.getNetworkType((Application) data.get("application")));
        paramsNew.put("rate", "" + SeltelioUtils.getRate((Application) data.get("application"), aid));
        paramsNew.put("mode", SeltelioSystemUtils.getModel());
        paramsNew.put("sys_ver", SeltelioSystemUtils.getSysVersionCode());
        paramsNew.put("platform", "Android");
        paramsNew.put("uid", "" + data.get("uid"));
        paramsNew.put("aid", "" + data.get("aid"));
        paramsNew.put("w_tm", "" + finalWTime);
        paramsNew.put("app_ver", "" + data.get("app_ver"));
        paramsNew.put("n_resolv", "" + data.get("n_resolv"));
        paramsNew.put("n_brand", SeltelioSystemUtils.getBrand());
        paramsNew.put("n_id", "" + data.get("n_id"));
        paramsNew.put("userid", "" + data.get("userid"));
        // The file upload goes to SeltelioUpload only when an Application is present. Otherwise
        // the prepared URL and body are dropped.
        if ((Application) data.get("application") != null) {
            SeltelioUpload.Companion.startUpload((Application) data.get("application"), source_new, paramsNew, logUrl, fileName, logDate);
        }
    }

    /**
     * 错误上报接口
     *
     * @param aid              APP ID
     * @param type             上报类型（如custom，appapi，appperf，log，flow）
     * @param referrer         当类型为flow时，页面访问前一个来源
     * @param ctm_key          自定义类型key(当type为 custom 时必传)
     * @param w_ctm_succ       业务的成功率
     * @param w_ctm_avgv1      1:高时延率
     * @param w_ctm_avgv2      2:业务内部自定义指标2
     * @param w_ctm_avgv3      3:业务内部自定义指标3
     * @param w_ctm_avgv4      4:业务内部自定义指标4
     * @param w_ctm_avgv5      5:业务内部自定义指标5
     * @param w_ctm_c1         用户定义custom内容
     * @param w_ctm_c2         用户定义custom内容
     * @param w_ctm_c3         用户定义custom内容
     * @param w_ctm_c4         用户定义custom内容
     * @param w_ctm_c5         用户定义custom内容
     * @param w_ext            用户扩展字段
     * @param w_logstr         log数据详情
     * @param w_dur            api耗时
     * @param w_status         api结果状态码
     * @param w_apiurl         接口url
     * @param w_extra          api额外信息
     * @param r_launch         APP启动数据
     * @param r_svtime         各个接口耗时
     * @param r_blaunch        是否是冷(热)启动
     */
    public void seltelioUpload(String aid, String type, String referrer, String ctm_key, int w_ctm_succ, int w_ctm_avgv1,
            int w_ctm_avgv2, int w_ctm_avgv3, int w_ctm_avgv4, int w_ctm_avgv5, String w_ctm_c1,
            String w_ctm_c2, String w_ctm_c3, String w_ctm_c4, String w_ctm_c5, String w_ext,
            String w_logstr, String w_dur, String w_status, String w_apiurl, String w_extra,
            String r_launch, String r_svtime, String r_blaunch) {
        // Without a config for this aid the event is dropped, not queued.
        HashMap<String, Object> data = SeltelioBase.getConfig(aid);
        if (data == null) {
            MCLog.Companion.i("Monitor：config info is null");
            return;
        }
        //设置关键数据
        long differTimeNew = SeltelioUtils.getDifferTimeNew((Application) data.get("application"), aid);
        // Same offset maths as in seltelioUploadLogFile. The forecast below is logged here but
        // checked only after filtering and body building.
        long finalWTime = System.currentTimeMillis() - differTimeNew;
        long finalExpireAt = SeltelioUtils.getExpireAtNew((Application) data.get("application"), aid);
        //预测过期时间
        long forecastTime = finalExpireAt - finalWTime;
        MCLog.Companion.i("Monitor：forecastTime is ：" + forecastTime);
        //配置中排除的类型或key不上报
        String excludeType = SeltelioUtils.getExcludeType((Application) data.get("application"), aid);
        // The exclusion list is comma separated, and an entry equal to either type or ctm_key
        // drops the event. With "log,pay", type log is dropped and so is any event whose ctm_key
        // is pay. Blank entries from ",," match nothing.
        if (!TextUtils.isEmpty(excludeType)) {
            String[] split = excludeType.split(",");
            if (split != null && split.length > 0) {
                for (String str : split) {
                    if (!TextUtils.isEmpty(str) &&
                            (str.equals(type) || str.equals(ctm_key))) {
                        MCLog.Companion.i("Monitor：excludeType is " + str);
                        return;
                    }
                }
            }
        }
        //判断分流比例，是否进行分流统计
        int seltelioRate = SeltelioUtils.getRate((Application) data.get("application"), aid);
        MCLog.Companion.i("Monitor：rate is " + seltelioRate);
        // A rate of 100 keeps every event. From 1 to 99, a draw from getRandom(1, 99) above the
        // rate drops the event: with rate 30, a draw of 45 drops it and 20 keeps it. A rate of 0
        // or below drops every event. Above 100 every event is kept. Dropped events never reach
        // the queue.
        if (seltelioRate == 100) {
            //不分流，统计全部
            MCLog.Companion.i("Monitor：rate do nothing ");
        } else if (seltelioRate > 0){
            //分流策略命中（当前大于0小于100）
            if (SeltelioUtils.getRandom(1, 99) > seltelioRate) {
                return;
            }
        } else {
            //分流策略命中（当前为0）
            return;
        }

        // 商城或即时聊天地址前拼接
        String platformSource;
        // Missing platform_source means Market.
        if (data.get("platform_source") != null) {
            platformSource = (String) data.get("platform_source");
        } else {
            platformSource = "Market";
        }

        String mallOrImApi;
        // IMChat events go to api/report/common and everything else to api/report/app. uploadCache
        // picks its URL by the same rule.
        if (!TextUtils.isEmpty(platformSource) && platformSource.equals("IMChat")) {
            mallOrImApi = "api/report/common";
        }else{
            mallOrImApi = "api/report/app";
        }

        String source;
        int environ = data.get("environ") != null ? (int) data.get("environ") : 0;
        if (environ == SeltelioFlag.ENVIRON_PRODUCT_FLAG) {
            source = "https://report.example/" + mallOrImApi;
        } else {
            source = "https://report.test.example/" + mallOrImApi;
        }

        String vud = "" + data.get("vud");
        //组装URL
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", "" + data.get("aid"));
        params.put("vud", vud);
        params.put("tm", "" + finalWTime);
        params.put("sdk_ver", "1.3.9");
        // tm in the query equals w_tm in the body.
        String source_new = SeltelioUtils.assembleURl(source, params);

        //组装Body中的正常参数
        HashMap<String, String> paramsNew = new HashMap<>();
        paramsNew.put("ip", SeltelioUtils.getCip((Application) data.get("application"), aid));
        paramsNew.put("log_src", "andsdk");
        paramsNew.put("sdk_ver", "1.3.9");
        paramsNew.put("net", SeltelioNetUtils.getNetworkType((Application) data.get("application")));
        paramsNew.put("rate", "" + SeltelioUtils.getRate((Application) data.get("application"), aid));
        // Only custom, log, appperf, appapi and flow add fields below. Any other type, null
        // included, is sent with these common fields alone.
        paramsNew.put("type", type);
        paramsNew.put("mode", SeltelioSystemUtils.getModel());
        paramsNew.put("sys_ver", SeltelioSystemUtils.getSysVersionCode());
        paramsNew.put("platform", "Android");
        paramsNew.put("uid", "" + data.get("uid"));
        paramsNew.put("aid", "" + data.get("aid"));
        paramsNew.put("w_tm", "" + finalWTime);
        // w_url carries the referrer argument for every type, not only flow.
        paramsNew.put("w_url", referrer);
        paramsNew.put("app_ver", "" + data.get("app_ver"));
        paramsNew.put("n_resolv", "" + data.get("n_resolv"));
        paramsNew.put("n_brand", SeltelioSystemUtils.getBrand());
        paramsNew.put("n_id", "" + data.get("n_id"));
        paramsNew.put("userid", "" + data.get("userid"));
        /*
         * 按type补充参数：custom、log、appperf、appapi、flow
         */
        if (!TextUtils.isEmpty(type) && type.equals("custom")) {
            //自定义上传
            paramsNew.put("ctm_key", ctm_key);
            // A negative metric such as -1 leaves its key out, and 0 or above is sent. So callers
            // pass -1 for metrics they don't have.
            if (w_ctm_succ > -1) {
                paramsNew.put("ctm_succ", "" + w_ctm_succ);
            }
            if (w_ctm_avgv1 > -1) {
                paramsNew.put("ctm_avgv1", "" + w_ctm_avgv1);
            }
            if (w_ctm_avgv2 > -1) {
                paramsNew.put("ctm_avgv2", "" + w_ctm_avgv2);
            }
            if (w_ctm_avgv3 > -1) {
                paramsNew.put("ctm_avgv3", "" + w_ctm_avgv3);
            }
            if (w_ctm_avgv4 > -1) {
                paramsNew.put("ctm_avgv4", "" + w_ctm_avgv4);
            }
            if (w_ctm_avgv5 > -1) {
                paramsNew.put("ctm_avgv5", "" + w_ctm_avgv5);
            }
            // Text fields are put as given, so null arguments become null map values.
            paramsNew.put("ctm_c1", w_ctm_c1);
            paramsNew.put("ctm_c2", w_ctm_c2);
            paramsNew.put("ctm_c3", w_ctm_c3);
            paramsNew.put("ctm_c4", w_ctm_c4);
            paramsNew.put("ctm_c5", w_ctm_c5);
            paramsNew.put("w_ext", w_ext);
        } else if (!TextUtils.isEmpty(type) && type.equals("log")) {
            //日志上传
            paramsNew.put("log_str", w_logstr);
        } else if (!TextUtils.isEmpty(type) && type.equals("appperf")) {
            //APP性能收集上传
            paramsNew.put("r_launch", r_launch);
            paramsNew.put("r_svtime", r_svtime);
            paramsNew.put("r_blaunch", r_blaunch);
        } else if (!TextUtils.isEmpty(type) && type.equals("appapi")) {
            //信息接口上传
            paramsNew.put("w_dur", w_dur);
            paramsNew.put("w_status", w_status);
            paramsNew.put("w_apiurl", w_apiurl);
            paramsNew.put("w_extra", w_extra);
        } else if (!TextUtils.isEmpty(type) && type.equals("flow")) {
            //页面访问来源上传
            //赋值上一个页面
            if (!TextUtils.isEmpty(SeltelioModel.referrer)) {
                // The static referrer holds the page from the previous flow event. It is sent as
                // referrer and then replaced by this call's argument. Pages A then B send no
                // referrer for A and A for B. The parameter hides the field, so the class name
                // qualifies it.
                paramsNew.put("referrer", SeltelioModel.referrer);
            }
            //替换当前页面
            SeltelioModel.referrer = referrer;
            MCLog.Companion.i("Monitor：flow do nothing ");
        }

        // With under a minute to expiry, the finished body is queued and updateConfig runs; the
        // event waits for a later drain. The flow referrer has already moved on at this point.
        if (forecastTime < 60000L) {
            //更新VUD
            MCLog.Companion.i("Monitor：vud is expire more than a minute");
            //缓存数据
            saveCache(paramsNew);
            //VUD过期，重新更新
            updateConfig(aid);
            // Returns so the event, already queued, is not also sent with the old vud.
            return;
        }

        //上传逻辑操作
        seltelioUploadApi(aid, source_new, paramsNew, finalExpireAt);
    }

    /**
     * 数据上传接口
     *
     * @param aid             APP ID
     * @param source_new     上传url
     * @param paramsNew      body参数
     * @param finalExpireAt  上传接口获取的过期时间，保存上传接口
     */
    private void seltelioUploadApi(String aid, String source_new, HashMap<String,
            String> paramsNew, long finalExpireAt) {
        //String to json
        String paramsJson = SeltelioUtils.mapToJson(paramsNew);

        //上传API
        OkHttpUtils.getInstance().postJson(source_new, paramsJson, new OkHttpUtils.ResponseCallBack() {
            @Override
            public void onResponse(String result) {
                // The reply is parsed as SeltelioConfigBean and only its code is read. Codes other
                // than the three checked are logged with the raw response and nothing else
                // happens.
                try {
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeFit()).create();
                    SeltelioConfigBean seltelioUploadResult = gson.fromJson(result, SeltelioConfigBean.class);
                    //上传成功
                    if (seltelioUploadResult != null && seltelioUploadResult.getCode() == SeltelioFlag.SELTELIO_UPLOAD_SUCCESS) {
                        MCLog.Companion.i("Monitor upload success !");
                    } else if (seltelioUploadResult != null && seltelioUploadResult.getCode() == SeltelioFlag.SELTELIO_VUD_INVALID) {
                        // 1000：需重新获取配置
                        HashMap<String, Object> data = SeltelioBase.getConfig(aid);
                        // Without a config the event is neither queued nor followed by
                        // updateConfig.
                        if (data == null) {
                            MCLog.Companion.e("Monitor：config info is null");
                            return;
                        }
                        // updateConfig runs only when the stored expiry differs from the one
                        // captured before sending. The event is queued in both cases, subject to
                        // the size limit in saveCache.
                        long finalExpireAtNew = SeltelioUtils.getExpireAtNew((Application) data.get("application"), aid);
                        //过期时间与上传时不同时更新配置
                        if (finalExpireAt != finalExpireAtNew) {
                            updateConfig(aid);
                        }
                        //缓存上传数据
                        saveCache(paramsNew);
                    } else if (seltelioUploadResult != null && seltelioUploadResult.getCode() == SeltelioFlag.SELTELIO_PARAMETER_ERROR) {
                        // 1001：上传参数错误
                        MCLog.Companion.i("Monitor upload parameter error !");
                    }
                } catch (Exception e) {
                    // A body that fails to parse is logged and the event is not queued.
                    MCLog.Companion.i("Monitor throwable："+ e);
                }
                MCLog.Companion.i("Monitor upload response："+ result);
            }

            @Override
            public void onFailure(String error) {
                // Transport failures are only logged; the event is not queued or retried.
                MCLog.Companion.e("Monitor upload failed："+ error);
            }
        });
    }

    /**
     * 缓存队列
     *
     * @param paramsNew
     */
    private void saveCache(HashMap<String, String> paramsNew) {
        //数据为空不存入缓存队列
        if (paramsNew == null || paramsNew.size() == 0) {
            // Null or empty bodies are never queued, so uploadCache never polls an empty map from
            // here.
            MCLog.Companion.e("Monitor saveCache bodyMap is null");
            return;
        }
        //队列长度超过20时不再存入，避免占用过多内存
        if (seltelioCache != null && seltelioCache.size() > 20) {
            // The check is size > 20, so an offer still happens when the queue holds 20. It
            // reaches 21 entries before further events are dropped.
            return;
        }
        //存入队列
        seltelioCache.offer(paramsNew);
    }

    /**
     * 请求接口更新环境数据（VUD已过期或者即将过期）
     */
    public void updateConfig(String aid) {
        // Makes no request itself. It passes a fresh vud from SeltelioUtils.getVud with the
        // current time, plus the stored identity fields, to SeltelioProgram.Builder and calls
        // build().
        HashMap<String, Object> data = SeltelioBase.getConfig(aid);
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing happens when the config is missing or empty, or has no Application.
        if (data != null && data.size() > 0) {
            Application application = (Application) data.get("application");
            int environ = data.get("environ") != null ? (int) data.get("environ") : 0;
            // Uses toString instead of a cast, falling back to Market when the key is absent.
            String platformSource = data.get("platform_source") != null ? data.get("platform_source").toString() : "Market";

            if (application != null) {
                SeltelioProgram.Builder builder = new SeltelioProgram.Builder();
                builder.application(application)
                        .setRenderTime(currentTimeMillis)
                        .setAid(aid)
                        .setVud(SeltelioUtils.getVud(currentTimeMillis))
                        .setUid("" + data.get("uid"))
                        .setUserId("" + data.get("userid"))
                        .setAppVer("" + data.get("app_ver"))
                        .setN_Id("" + data.get("n_id"))
                        .setPlatform_Source(platformSource)
                        .setEnviron(environ)
                        .build();
            }
        }
    }


    /**
     * 上传缓存的数据
     *
     * @param aid
     */
    private void uploadCache(String aid) {
        // Each call starts a new thread, so two config fetches close together can drain at once.
        // Poll on the concurrent queue gives each entry to only one of them.
        new Thread(() -> {
            HashMap<String, Object> data = SeltelioBase.getConfig(aid);
            if (data == null) {
                MCLog.Companion.i("Monitor：config info is null");
                return;
            }
            long differTimeNew = SeltelioUtils.getDifferTimeNew((Application) data.get("application"), aid);
            // Unlike the other methods, finalWTime here is raw device time and differTime is the
            // adjusted one, so 1,050,000 minus an offset of 10,000 gives 1,040,000 as tm.
            long finalWTime = System.currentTimeMillis();
            long finalExpireAt = SeltelioUtils.getExpireAtNew((Application) data.get("application"), aid);
            //预测过期时间
            long differTime = finalWTime - differTimeNew;
            long forecastTime = finalExpireAt - differTime;
            MCLog.Companion.i("Monitor：forecastTime is ：" + forecastTime);
            // With under a minute left, the queue is left untouched and updateConfig runs instead.
            if (forecastTime < 60000L) {
                //更新VUD
                MCLog.Companion.i("Monitor：vud is expire more than a minute");
                //VUD过期，重新更新
                updateConfig(aid);
                return;
            }
            // 商城或即时聊天地址前拼接
            String platformSource;
            if (data.get("platform_source") != null) {
                platformSource = (String) data.get("platform_source");
            } else {
                platformSource = "Market";
            }

            String mallOrImApi;
            if (!TextUtils.isEmpty(platformSource) && platformSource.equals("IMChat")) {
                mallOrImApi = "api/report/common";
            }else{
                mallOrImApi = "api/report/app";
            }

            String source;
            int environ = data.get("environ") != null ? (int) data.get("environ") : 0;
            if (environ == SeltelioFlag.ENVIRON_PRODUCT_FLAG) {
                source = "https://report.example/" + mallOrImApi;
            } else {
                source = "https://report.test.example/" + mallOrImApi;
            }
            String vud = "" + data.get("vud");
            //组装URL
            HashMap<String, String> params = new HashMap<>();
            params.put("aid", "" + data.get("aid"));
            params.put("vud", vud);
            params.put("tm", "" + differTime);
            params.put("sdk_ver", "1.3.9");
            // One URL, with tm taken at the start of the drain, serves every queued event.
            String source_new = SeltelioUtils.assembleURl(source, params);

            if (seltelioCache != null && seltelioCache.size() > 0) {
                MCLog.Companion.i("Monitor：upload cache data");
                boolean isContinue = false;
                //长队列循环
                for (int i = 0, cacheSize = seltelioCache.size(); i < cacheSize; i++) {
                    HashMap<String, String> cachedParams = seltelioCache.poll();
                    if (cachedParams != null) {
                        //判断分流比例，是否进行分流统计
                        int seltelioRate = SeltelioUtils.getRate((Application) data.get("application"), aid);
                        MCLog.Companion.i("Monitor：rate is " + seltelioRate);
                        // Any positive rate sends every cached entry, since sampling ran before
                        // the entry was queued. A rate of 0 or below skips it, and a polled entry
                        // that is skipped is not put back.
                        if (seltelioRate > 0) {
                            //缓存数据已在首次上报时分流，统计全部
                            MCLog.Companion.i("Monitor：do nothing ");
                        } else if (seltelioRate > 0) {
                            //分流策略命中（当前大于0小于100）
                            if (SeltelioUtils.getRandom(1, 99) > seltelioRate) {
                                continue;
                            }
                        } else {
                            //分流策略命中（当前为0）
                            continue;
                        }

                        // The exclusion list is checked again against the current stored list.
                        // Missing type or ctm_key becomes the text null through concatenation.
                        String typeNew = "" + cachedParams.get("type");
                        String ctmKey = "" + cachedParams.get("ctm_key");
                        String excludeType = SeltelioUtils.getExcludeType((Application) data.get("application"), aid);
                        if (!TextUtils.isEmpty(excludeType)) {
                            String[] split = excludeType.split(",");
                            if (split != null && split.length > 0) {
                                for (String str : split) {
                                    if (!TextUtils.isEmpty(str) &&
                                            (str.equals(typeNew) || str.equals(ctmKey))) {
                                        MCLog.Companion.i("Monitor：excludeType is " + str);
                                        // Carries the match out of the inner loop. It is reset
                                        // before skipping, so the next entry starts clear.
                                        isContinue = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (isContinue) {
                            isContinue = false;
                            continue;
                        }

                        //前端上传接口
                        seltelioUploadApi(aid, source_new, cachedParams, finalExpireAt);
                    } else {
                        // Poll gave null, meaning another drain emptied the queue, so this thread
                        // ends.
                        return;
                    }
                }
            }
        }).start();
    }
}

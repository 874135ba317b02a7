/*
 * Turns page and module identifiers into analytics events sent through the MCAnalysis SDK.
 * getPageParams reads the MCAnalysisPage annotation from an object's class into a map with pageId
 * and pageUrl, and createMustParams adds moduleId. The map-based senders read those three keys
 * back, while the int-based overloads take the values directly. Each sender builds an spm string
 * of the form n.pageId.moduleId.0, sets an event type number, copies extra parameters through
 * createParamBuilder and calls start inside a try block that prints and swallows any exception.
 */
package com.velsatro.driver.common.analysis;

import com.telbevik.android.sdk.analysis.MCAnalysis;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.telbevik.android.sdk.analysis.MCAnalysisParamBuilder;
import com.velsatro.driver.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据分析 上报事件工具类
 */
public class McAnalysisEventUtils {

    public static final String MC_ANALISIS_PAGE_ID = "pageId";
    public static final String MC_ANALISIS_PAGE_URL = "pageUrl";
    public static final String MC_ANALISIS_MODULE_ID = "moduleId";

    /**
     * 获取页面信息
     * @param fragment
     * @return
     */
    public static Map<String, Object> getPageParams(Object fragment) {
        // A new map is made on each call, so the caller owns it and createMustParams can add the
        // module id to it without touching any other page's map.
        Map<String, Object> pageParams = new HashMap<>();
        // Reads the annotation from the argument's runtime class; a null argument throws
        // NullPointerException here, and nothing in this method catches it.
        MCAnalysisPage mcPageAnnotation = fragment.getClass().getAnnotation(MCAnalysisPage.class);
        if(mcPageAnnotation != null) {
            int pageId = mcPageAnnotation.id();
            String pageUrl = mcPageAnnotation.url();
            pageParams.put(MC_ANALISIS_PAGE_ID, pageId);
            pageParams.put(MC_ANALISIS_PAGE_URL, pageUrl);
            LogUtils.d("Test","pageId = " + pageId + "  pageUrl = " + pageUrl );
        }else {
            // Without the annotation both keys are still filled, with pageId 0 and an empty url,
            // so the later (int) casts in the map-based senders find a value instead of unboxing
            // null.
            pageParams.put(MC_ANALISIS_PAGE_ID, 0);
            pageParams.put(MC_ANALISIS_PAGE_URL, "");
            LogUtils.d("Test","pageId = null");
        }
        return pageParams;
    }

    /**
     *  创建 
     * @param pageParams
     * @param moduleId
     * @return
     */
    public static Map<String, Object> createMustParams(Map<String, Object> pageParams, int moduleId) {
        // Mutates and returns the same map it was given. Example: getPageParams on a class
        // annotated with id 12 gives {pageId=12, pageUrl=...}, and createMustParams(that, 3) adds
        // moduleId=3 to it. A null map throws NullPointerException.
        pageParams.put(MC_ANALISIS_MODULE_ID, moduleId);
        return pageParams;
    }

    /**
     * 创建
     * @param pageId
     * @param pageUrl
     * @param moduleId
     * @return
     */
    public static Map<String, Object> createMustParams(int pageId, String pageUrl, int moduleId) {
        // Produces the same three-key shape as getPageParams followed by createMustParams, for
        // callers that already know the page id and url.
        Map<String, Object> pageParams = new HashMap<>();
        pageParams.put(MC_ANALISIS_PAGE_ID, pageId);
        pageParams.put(MC_ANALISIS_PAGE_URL, pageUrl);
        pageParams.put(MC_ANALISIS_MODULE_ID, moduleId);
        return pageParams;
    }

    /**
     *  埋点 点击
     * @param pageAndModuleParams
     * @param otherParams
     */
    public static void mcEventClick(Map<String, Object> pageAndModuleParams, Map<String, Object> otherParams){
        try {
            // The (int) casts unbox the stored Integers; a missing key throws NullPointerException
            // and a value of another type throws ClassCastException, both caught below, so the
            // event is silently dropped.
            int pageId = (int) pageAndModuleParams.get(MC_ANALISIS_PAGE_ID);
            String pageUrl = (String) pageAndModuleParams.get(MC_ANALISIS_PAGE_URL);
            int moduleId = (int) pageAndModuleParams.get(MC_ANALISIS_MODULE_ID);
            // Example: pageId 12 and moduleId 3 give the spm "n.12.3.0"; the last segment is
            // always 0 here.
            String spm = "n."+pageId+"."+moduleId+".0";
            // Type 2 is the value every click sender uses; the trace, slide and exposure senders
            // differ only in this number.
            MCAnalysis.newEventBuilder()
                .pageId(pageId)
                .url(pageUrl)
                .type(2)
                .spm(spm)
                .params(createParamBuilder(otherParams))
                .start();
        }catch (Exception e){
            // Failures are printed and not rethrown, so a reporting error never interrupts the
            // caller's flow.
            e.printStackTrace();
        }
    }

    /**
     *  埋点 点击
     * @param pageId
     * @param moduleId
     * @param pageUrl
     * @param otherParams
     */
    public static void mcEventClick( int pageId, int moduleId,String pageUrl, Map<String, Object> otherParams){
        try {
            // Argument order is pageId, moduleId, pageUrl; the later overload takes pageId,
            // pageUrl, moduleId and sends an identical click event.
            String spm = "n."+pageId+"."+moduleId+".0";
            MCAnalysis.newEventBuilder()
                .pageId(pageId)
                .url(pageUrl)
                .type(2)
                .spm(spm)
                .params(createParamBuilder(otherParams))
                .start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  埋点 1、页面访问轨迹
     * @param pageAndModuleParams
     * @param otherParams
     */
    public static void mcEventTrace(Map<String, Object> pageAndModuleParams, Map<String, Object> otherParams){
        try {
            // Same key reads and failure handling as mcEventClick; this sender differs by sending
            // type 1.
            int pageId = (int) pageAndModuleParams.get(MC_ANALISIS_PAGE_ID);
            String pageUrl = (String) pageAndModuleParams.get(MC_ANALISIS_PAGE_URL);
            int moduleId = (int) pageAndModuleParams.get(MC_ANALISIS_MODULE_ID);
            String spm = "n."+pageId+"."+moduleId+".0";
            MCAnalysis.newEventBuilder()
                .pageId(pageId)
                .url(pageUrl)
                .type(1)
                .spm(spm)
                .params(createParamBuilder(otherParams))
                .start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  埋点 1、页面访问轨迹
     * @param pageId
     * @param moduleId
     * @param pageUrl
     * @param otherParams
     */
    public static void mcEventTrace( int pageId, int moduleId, String pageUrl, Map<String, Object> otherParams){
        try {
            // Shares the spm format and type 1 with the map-based trace; only the source of the
            // values differs.
            String spm = "n."+pageId+"."+moduleId+".0";
            MCAnalysis.newEventBuilder()
                .pageId(pageId)
                .url(pageUrl)
                .type(1)
                .spm(spm)
                .params(createParamBuilder(otherParams))
                .start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  埋点 页面滑动
     * @param pageAndModuleParams
     * @param otherParams
     */
    public static void mcEventSlide(Map<String, Object> pageAndModuleParams, Map<String, Object> otherParams){
        try {
            // Type 3 is sent by both slide overloads; the map-based form needs moduleId in the
            // map, so the map must pass through createMustParams first.
            int pageId = (int) pageAndModuleParams.get(MC_ANALISIS_PAGE_ID);
            String pageUrl = (String) pageAndModuleParams.get(MC_ANALISIS_PAGE_URL);
            int moduleId = (int) pageAndModuleParams.get(MC_ANALISIS_MODULE_ID);
            String spm = "n."+pageId+"."+moduleId+".0";
            MCAnalysis.newEventBuilder()
                .pageId(pageId)
                .url(pageUrl)
                .type(3)
                .spm(spm)
                .params(createParamBuilder(otherParams))
                .start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  埋点 8、 曝光
     * @param pageAndModuleParams
     * @param otherParams
     */
    public static void mcEventExposure(Map<String, Object> pageAndModuleParams, Map<String, Object> otherParams){
        try {
            // Exposure uses type 8; a map from getPageParams alone has no moduleId key, so the
            // unboxing throws and no exposure is sent.
            int pageId = (int) pageAndModuleParams.get(MC_ANALISIS_PAGE_ID);
            String pageUrl = (String) pageAndModuleParams.get(MC_ANALISIS_PAGE_URL);
            int moduleId = (int) pageAndModuleParams.get(MC_ANALISIS_MODULE_ID);
            String spm = "n."+pageId+"."+moduleId+".0";
            MCAnalysis.newEventBuilder()
                .pageId(pageId)
                .url(pageUrl)
                .type(8)
                .spm(spm)
                .params(createParamBuilder(otherParams))
                .start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  埋点 点击
     * @param pageId
     * @param pageUrl
     * @param moduleId
     * @param otherParams
     */
    public static void mcEventClick( int pageId, String pageUrl, int moduleId, Map<String, Object> otherParams){
        // This overload's parameter order, with pageUrl second, matches the int-based trace, slide
        // and exposure overloads below.
        try {
            String spm = "n."+pageId+"."+moduleId+".0";
            MCAnalysis.newEventBuilder()
                .pageId(pageId)
                .url(pageUrl)
                .type(2)
                .spm(spm)
                .params(createParamBuilder(otherParams))
                .start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  埋点 1、页面访问轨迹
     * @param pageId
     * @param pageUrl
     * @param moduleId
     * @param otherParams
     */
    public static void mcEventTrace( int pageId, String pageUrl, int moduleId, Map<String, Object> otherParams){
        try {
            String spm = "n."+pageId+"."+moduleId+".0";
            MCAnalysis.newEventBuilder()
                .pageId(pageId)
                .url(pageUrl)
                .type(1)
                .spm(spm)
                .params(createParamBuilder(otherParams))
                .start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  埋点 页面滑动
     * @param pageId
     * @param pageUrl
     * @param moduleId
     * @param otherParams
     */
    public static void mcEventSlide( int pageId, String pageUrl, int moduleId, Map<String, Object> otherParams){
        try {
            String spm = "n."+pageId+"."+moduleId+".0";
            MCAnalysis.newEventBuilder()
                .pageId(pageId)
                .url(pageUrl)
                .type(3)
                .spm(spm)
                .params(createParamBuilder(otherParams))
                .start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  埋点 8、 曝光
     * @param pageId
     * @param pageUrl
     * @param moduleId
     * @param otherParams
     */
    public static void mcEventExposure( int pageId, String pageUrl, int moduleId, Map<String, Object> otherParams){
        try {
            String spm = "n."+pageId+"."+moduleId+".0";
            MCAnalysis.newEventBuilder()
                .pageId(pageId)
                .url(pageUrl)
                .type(8)
                .spm(spm)
                .params(createParamBuilder(otherParams))
                .start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *   其他参数（塞入动态自定义参数），并返回
     * @param otherParams
     * @return
     */
    public static MCAnalysisParamBuilder createParamBuilder(Map<String, Object> otherParams){
        // A builder is always returned, empty when otherParams is null or has no entries, so every
        // sender can call params() without a null check.
        MCAnalysisParamBuilder paramBuilder = MCAnalysis.newParamBuilder();
        if (otherParams!=null && otherParams.size()>0){
            // Entries are copied in the map's iteration order, which a HashMap does not fix; each
            // value is passed as-is, so Long or Integer entries from ParamsBuilder stay numeric.
            for (Map.Entry<String, Object> entry : otherParams.entrySet()) {
                paramBuilder.param(entry.getKey(),entry.getValue());
            }
        }
        return paramBuilder;
    }
}

/*
 * Turns router URI strings into ARouter navigations and builds such URIs. navigation first swaps a
 * URI containing CWJK for a signed web link from buildParams. It then parses the URI with
 * MCRouterEntity and dispatches by protocol. Native URIs become an ARouter page path, http and
 * https open a web view, and mcrn opens a React Native activity. createRnUrl builds the mcrn form,
 * and isExist guards native navigation.
 */
package com.velsatro.driver.ui.router;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.utils.TelbevikNative;

import java.util.HashMap;
import java.util.Random;
import java.util.Set;

/**
 * <p>Description: 自定义路由跳转的工具类，用于拼接，生产
 */
public class MCRouterUtils {

    /**
     * Exceptions are printed and swallowed, so any failure ends without navigating.
     */
    public static void navigation(String uri) {
        try {
            // 包含CWJK时，改为打开收款页并附带签名参数
            if (!TextUtils.isEmpty(uri) && uri.contains("CWJK")) {
                uri = "https://driver-h5.example/driverReceiveMoney/index" + buildParams();
            }

            MCRouterEntity routerEntity = MCRouterEntity.converEntity(uri);
            if (routerEntity != null && routerEntity.getProtocol() != null) {
                String protocol = routerEntity.getProtocol();
                String host = routerEntity.getHost();
                String path = routerEntity.getPath();
                HashMap<String, String> paramsMap = routerEntity.getParamsMap();

                if (MCRouterContants.NATIVE.equals(protocol)) {
                    if (TextUtils.isEmpty(host)) {
                        return;
                    }

                    // paramsBuild joins each pair as key%=value%&, so {id:5} gives id%=5%&. The
                    // pair order follows HashMap iteration.
                    String paramsBuild = "";
                    Bundle bundle = new Bundle();
                    Set<String> keys = paramsMap.keySet();
                    for (String key : keys) {
                        paramsBuild += key;
                        paramsBuild += "%=" + paramsMap.get(key) + "%" + "&";
                        bundle.putString(key, paramsMap.get(key));
                    }
                    bundle.putString(MCRouterContants.PARAMS_BUILD, paramsBuild);
                    // converEntity sets url only in its http branch, so for native URIs this extra
                    // is null.
                    bundle.putString("extra_url", routerEntity.getUrl());

                    StringBuilder pageUrl = new StringBuilder();

                    if (!TextUtils.isEmpty(host)) {
                        pageUrl.append("/");
                        pageUrl.append(host);
                    }
                    if (!TextUtils.isEmpty(path)) {
                        pageUrl.append(path);
                    } else {
                        pageUrl.append("/");
                        pageUrl.append(host);
                    }
                    String url = pageUrl.toString();

                    if (isExist(url)) {
                        ARouter.getInstance().build(url).with(bundle).navigation();
                    } else {
                        // The fallback is itself a native URI, so it goes through the same isExist
                        // check.
                        MCRouterUtils.navigation("native://notFound/notFound");
                    }
                } else if (MCRouterContants.HTTP.equals(protocol)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_url", routerEntity.getUrl());
                    ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation();
                } else if (MCRouterContants.MCRN.equals(protocol)) {
                    if (TextUtils.isEmpty(host) || TextUtils.isEmpty(path)) {
                        return;
                    }
                    String pageName = path.replaceAll("/", "");
                    String modelName = host.toUpperCase();
                    Bundle bundle = new Bundle();
                    bundle.putString("modleName", modelName);
                    bundle.putString("pageName", pageName);
                    if (paramsMap != null && paramsMap.size() > 0) {
                        bundle.putSerializable("pageParams", paramsMap);
                    }
                    ARouter.getInstance().build("/main/reactNativeActivity").with(bundle).navigation();
                }


            } else {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 获取对应RN的全路径
     *
     * @param host     模板的名称或者路由定制的名称
     * @param path     页面的标识
     * @param paramMap 页面需要携带的参数
     */
    public static String createRnUrl(String host, String path, HashMap<String, Object> paramMap) {
        StringBuilder sb = new StringBuilder();
        sb.append(MCRouterContants.MCRN);
        sb.append("://");
        sb.append(host);
        sb.append("/");
        sb.append(path);

        if (paramMap != null && paramMap.size() > 0) {
            sb.append("?");
            Set<String> keys = paramMap.keySet();
            for (String key : keys) {
                sb.append(key);
                sb.append("=");
                sb.append(paramMap.get(key));
                sb.append("&");
            }
        }

        String url = sb.toString();
        // Drops the single trailing & left by the loop. With no params, there is none to drop.
        if (url.endsWith("&")) {
            url = url.substring(0, url.length() - 1);
        }

        return url;
    }

    /**
     * 构建收款页链接的参数及签名
     */
    private static String buildParams() {
        StringBuilder builder = new StringBuilder();
        builder.append("?");

        builder.append("cityId");
        builder.append("=");
        builder.append(UserHelper.getCityId());

        builder.append("&");
        builder.append("clientId");
        builder.append("=");
        builder.append(GlobalHelper.getClientId());

        builder.append("&");
        builder.append("userId");
        builder.append("=");
        builder.append(UserHelper.getUserId());

        builder.append("&");
        builder.append("userNo");
        builder.append("=");
        builder.append(UserHelper.getUserNo());

        builder.append("&");
        builder.append("phone");
        builder.append("=");
        builder.append(UserHelper.getPhone());

        //计算md5签名
        int random = Math.abs(new Random().nextInt() % 100);
        // nextInt() % 100 lies in -99..99, so its absolute value picks an index from 0 to 99. That
        // same number is appended after the signature.
        String secretKey = TelbevikNative.getInstance().getSalt(random);
        // The digest covers the text from ? through the phone value with the salt appended. The
        // sign, index and timestamp added afterwards are not part of it.
        String sign = DigestUtil.stringMD5(builder.toString() + secretKey);

        builder.append("&");
        builder.append("sign");
        builder.append("=");
        // 全小写
        builder.append(sign.toLowerCase());
        // The sign value ends up as md5,index,timestamp joined by commas, for example
        // sign=<md5>,42,<millis>.
        builder.append(",");
        // 加密因子
        builder.append(random);
        builder.append(",");
        // 时间戳
        builder.append(System.currentTimeMillis());

        return builder.toString();
    }

    /**
     * 判断路由页面是否存在
     */
    public static boolean isExist(String path) {
        // Only NoRouteFoundException maps to false. Any other exception from completion reaches
        // the caller, and navigation catches it in its outer handler.
        try {
            // completion会查找path对应的路由，找不到时抛出NoRouteFoundException
            LogisticsCenter.completion(ARouter.getInstance().build(path));
            return true;
        } catch (NoRouteFoundException ignore) {
            return false;
        }
    }


}

/*
 * Rewrites outgoing OkHttp requests so their scheme, host and port come from a table of named
 * domains. with() installs one shared interceptor that sends each request through processRequest.
 * processRequest takes the domain from the Domain-Name header, or else the global entry, and looks
 * it up in the table that setGlobalDomain and putDomain fill. The table is a concurrent map, so
 * entries can be added while requests run on OkHttp threads.
 */
package com.telbevik.networkmodule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 多域名切换：请求头 Domain-Name 指定的域名（未指定时用全局域名）替换请求地址的 scheme、host、port
 */
public class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";
    private static final String GLOBAL_DOMAIN_NAME = "RetrofitUrlManager.globalDomain";

    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    /**
     * The property is read once, when the single instance is created, so setting it later has no
     * effect.
     */
    private RetrofitUrlManager() {
        // 系统属性 driver.backend 给出时，所有请求切到这个域名（本机的后台替身）；不给时照原地址请求
        String backend = System.getProperty("driver.backend");
        if (backend != null) setGlobalDomain(backend);
    }

    /**
     * Nested holder class delays creating the instance until the first getInstance call, and class
     * initialization makes that happen once.
     */
    private static class Holder {
        private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    }

    public static RetrofitUrlManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 给 OkHttpClient.Builder 装上域名切换拦截器
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        Utils.checkNotNull(builder, "builder cannot be null");
        return builder.addInterceptor(mInterceptor);
    }

    private Request processRequest(Request request) {
        Request.Builder newBuilder = request.newBuilder();
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl domainUrl;
        // The header only carries routing data, so it is stripped before the request goes out. An
        // unregistered name gives null, and the request then goes to its original URL without the
        // header.
        if (domainName != null && !domainName.isEmpty()) {
            domainUrl = fetchDomain(domainName);
            newBuilder.removeHeader(DOMAIN_NAME);
        } else {
            domainUrl = fetchDomain(GLOBAL_DOMAIN_NAME);
        }
        if (domainUrl == null) return newBuilder.build();
        // Path and query are kept, and any path in the domain URL is ignored. Example: https, host
        // A, port 443, path /v1/x?a=1 with a domain of http, host B, port 8080 becomes http, B,
        // 8080 with the same /v1/x?a=1.
        HttpUrl newUrl = request.url().newBuilder()
                .scheme(domainUrl.scheme())
                .host(domainUrl.host())
                .port(domainUrl.port())
                .build();
        return newBuilder.url(newUrl).build();
    }

    /**
     * 全局域名：所有未指定 Domain-Name 的请求都切到这个域名
     */
    public void setGlobalDomain(String globalDomain) {
        mDomainNameHub.put(GLOBAL_DOMAIN_NAME, Utils.checkUrl(globalDomain));
    }

    public void putDomain(String domainName, String domainUrl) {
        Utils.checkNotNull(domainName, "domainName cannot be null");
        mDomainNameHub.put(domainName, Utils.checkUrl(domainUrl));
    }

    public HttpUrl fetchDomain(String domainName) {
        return mDomainNameHub.get(domainName);
    }
}

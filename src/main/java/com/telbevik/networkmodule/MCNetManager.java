/*
 * Keeps the network settings for the whole process in one static field that NetworkGenerator
 * reads. init must run before any service is built, or those methods throw. NetConfig is a
 * chainable builder whose setters return itself.
 */
package com.telbevik.networkmodule;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.logging.HttpLoggingInterceptor;

public class MCNetManager {

    /**
     * Null until init is called. Calling init again replaces the config for clients built
     * afterwards.
     */
    public static NetConfig netConfig;

    public static void init(NetConfig config) {

        netConfig = config;
    }

    public static class NetConfig {

        public boolean isDebug = false;
        public int connectTimeOut;
        public int readTimeOut;
        public String globalDomain;
        public Gson gson;
        public HttpLoggingInterceptor.Level httpLoggingLevel;

        public NetConfig() {

            // Both timeouts are in seconds, since NetworkGenerator applies them with
            // TimeUnit.SECONDS.
            this.connectTimeOut = 15;
            this.readTimeOut = 15;
        }

        public NetConfig gson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public NetConfig connectTimeout(int timeout) {
            this.connectTimeOut = timeout;
            return this;
        }

        public NetConfig readTimeout(int timeout) {
            this.readTimeOut = timeout;
            return this;
        }

        public NetConfig globalDomain(String domain) {
            this.globalDomain = domain;
            return this;
        }

        public NetConfig httpLoggingLevel(HttpLoggingInterceptor.Level level) {
            this.httpLoggingLevel = level;
            return this;
        }

        /**
         * Domains are not kept in this config. Each entry is pushed into the RetrofitUrlManager
         * singleton right away, when this method runs, and a null map is ignored.
         */
        public NetConfig domainMap(HashMap<String, String> domains) {
            if (domains != null) {
                for (Map.Entry<String, String> entry : domains.entrySet()) {
                    RetrofitUrlManager.getInstance().putDomain(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public NetConfig debug(boolean debug) {
            this.isDebug = debug;
            return this;
        }
    }
}

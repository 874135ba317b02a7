/*
 * Settings for the analytics SDK, made through a nested builder. The constructor copies each
 * builder value once into final fields, so later builder calls do not change a config that is
 * already built.
 */
package com.telbevik.android.sdk.analysis;

import android.app.Application;

import okhttp3.OkHttpClient;

/**
 * 埋点配置
 */
public class MCAnalysisConfig {

    final int env;
    final Application application;
    final OkHttpClient.Builder okBuilder;
    final MCAnalysisParamInterceptor paramInterceptor;
    final MCAnalysisParamNecessary paramNecessary;

    private MCAnalysisConfig(Builder builder) {
        env = builder.env;
        application = builder.application;
        okBuilder = builder.okBuilder;
        paramInterceptor = builder.paramInterceptor;
        paramNecessary = builder.paramNecessary;
    }

    public static class Builder {
        /**
         * Defaults to 3, so a config built without env() reports to the production endpoint unless
         * debug mode is on.
         */
        private int env = 3;
        private Application application;
        /**
         * When left null, init falls back to a new OkHttp builder.
         */
        private OkHttpClient.Builder okBuilder;
        private MCAnalysisParamInterceptor paramInterceptor;
        private MCAnalysisParamNecessary paramNecessary;

        /**
         * 3 为正式环境，其它为测试环境
         */
        public Builder env(int env) {
            this.env = env;
            return this;
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder okBuilder(OkHttpClient.Builder okBuilder) {
            this.okBuilder = okBuilder;
            return this;
        }

        public Builder paramInterceptor(MCAnalysisParamInterceptor paramInterceptor) {
            this.paramInterceptor = paramInterceptor;
            return this;
        }

        public Builder paramNecessary(MCAnalysisParamNecessary paramNecessary) {
            this.paramNecessary = paramNecessary;
            return this;
        }

        /**
         * Can be called more than once; each call snapshots the builder's current values into a
         * new config.
         */
        public MCAnalysisConfig build() {
            return new MCAnalysisConfig(this);
        }
    }
}

/*
 * Kept at runtime so reflection can read a class's page id and url; applies only to types.
 */
package com.telbevik.android.sdk.analysis;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面埋点信息：页面 id 与页面 url
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MCAnalysisPage {
    int id();

    String url();
}

/*
 * ARouter provider whose generic varargs set method hands objects to an implementation.
 */
package com.velsatro.driver.common.route.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RouteService extends IProvider {
    <T>void set(T... object);
}

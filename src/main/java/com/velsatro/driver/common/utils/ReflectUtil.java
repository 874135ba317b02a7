/*
 * Finds the class passed as the first type argument of a class's direct generic superclass, so Foo
 * extends Base<User> gives User.class.
 */
package com.velsatro.driver.common.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射工具
 */
public class ReflectUtil {

    /** 父类第一个泛型参数的 Class, 取不到时为 Object.class */
    public static Class<?> getSuperClassGenericType(Class<?> clazz) {
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            // Falls back to Object.class when that argument is itself generic or a type variable,
            // such as Base<List<String>> or Base<T>.
            if (args.length > 0 && args[0] instanceof Class) {
                return (Class<?>) args[0];
            }
        }
        return Object.class;
    }
}

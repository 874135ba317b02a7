/*
 * Package-private static checks. The private constructor throws, so the class cannot be
 * instantiated.
 */
package com.telbevik.networkmodule;

import okhttp3.HttpUrl;

class Utils {

    private Utils() {
        throw new IllegalStateException("do not instantiation me");
    }

    static HttpUrl checkUrl(String url) {
        // HttpUrl.parse returns null for text that is not a valid http or https URL, and that case
        // becomes InvalidUrlException.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new InvalidUrlException(url);
        }
        return httpUrl;
    }

    static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}

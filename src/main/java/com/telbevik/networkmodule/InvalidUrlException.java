/*
 * Unchecked exception whose message names the bad URL, or a fixed placeholder when the URL is null
 * or empty.
 */
package com.telbevik.networkmodule;

public class InvalidUrlException extends RuntimeException {

    public InvalidUrlException(String url) {
        super("You've configured an invalid url : " + (url == null || url.isEmpty() ? "EMPTY_OR_NULL_URL" : url));
    }
}

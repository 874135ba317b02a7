/*
 * Parses a router URI string into scheme, host, path, query and a map of query parameters.
 * converEntity picks a branch by URI prefix. Native and mcrn URIs are split with java.net.URL,
 * while http and https URIs are kept whole in url. analysisParams turns the query string into the
 * map that converEntity stores.
 */
package com.velsatro.driver.ui.router;

import com.velsatro.driver.common.utils.LogUtils;

import java.net.URL;
import java.util.HashMap;

public class MCRouterEntity {

    private String host;

    private String query;

    private String path;

    private String protocol;

    private HashMap<String, String> paramsMap;

    private String url;


    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public HashMap<String, String> getParamsMap() {
        return paramsMap;
    }

    public void setParamsMap(HashMap<String, String> paramsMap) {
        this.paramsMap = paramsMap;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 把解析到的Uri字符串转成MCRouterEntity
     */
    public static MCRouterEntity converEntity(String uri) {
        // An entity is returned even on failure. A null or unrecognised URI leaves protocol null,
        // and a native or mcrn URI that fails to parse keeps its protocol but has no host, which
        // navigation checks for.
        MCRouterEntity mcRouterEntity = new MCRouterEntity();
        try {
            if (uri.startsWith(MCRouterContants.NATIVE)) {
                mcRouterEntity.setProtocol(MCRouterContants.NATIVE);
                String url = "ftp" + uri.substring(MCRouterContants.NATIVE.length());
                URL parsedUrl = new URL(url);
                mcRouterEntity.setHost(parsedUrl.getHost());
                mcRouterEntity.setPath(parsedUrl.getPath());
                mcRouterEntity.setQuery(parsedUrl.getQuery());
                mcRouterEntity.setParamsMap(analysisParams(mcRouterEntity.getQuery()));
            } else if (uri.startsWith(MCRouterContants.HTTP) || uri.startsWith(MCRouterContants.HTTPS)) {
                // Both http and https land here. Host, path and params stay null, and the full
                // string is kept in url.
                mcRouterEntity.setProtocol(MCRouterContants.HTTP);
                mcRouterEntity.setUrl(uri);
            } else if (uri.startsWith(MCRouterContants.MCRN)) {
                mcRouterEntity.setProtocol(MCRouterContants.MCRN);
                String url = "ftp" + uri.substring(MCRouterContants.MCRN.length());
                URL parsedUrl = new URL(url);
                mcRouterEntity.setHost(parsedUrl.getHost());
                mcRouterEntity.setPath(parsedUrl.getPath());
                mcRouterEntity.setQuery(parsedUrl.getQuery());
                mcRouterEntity.setParamsMap(analysisParams(mcRouterEntity.getQuery()));
            }

        } catch (Exception ew) {
            ew.printStackTrace();
        }
        return mcRouterEntity;
    }

    /**
     * 解析出来参数，并放入集合中
     */
    public static HashMap<String, String> analysisParams(String query) {
        // Example: a=1&b=&c gives {a:1, b:"", c:""}. The split limit of 2 keeps later = signs in
        // the value, so x=1=2 gives {x:"1=2"}. A repeated key keeps its last value, and a null
        // query yields an empty map.
        HashMap<String, String> paramsMap = new HashMap<>();
        if (query != null) {
            if (query.indexOf("&") > 0) {
                String[] qArray = query.split("&");
                for (String q1 : qArray) {
                    String[] q = q1.split("=", 2);
                    LogUtils.i("array", q.length);
                    if (q.length == 1) {
                        paramsMap.put(q[0], "");
                    } else if (q.length == 2) {
                        paramsMap.put(q[0], q[1]);
                    }
                }
            } else {
                String[] q = query.split("=", 2);
                if (q.length == 1) {
                    paramsMap.put(q[0], "");
                } else if (q.length == 2) {
                    paramsMap.put(q[0], q[1]);
                }
            }
        }
        return paramsMap;
    }

}

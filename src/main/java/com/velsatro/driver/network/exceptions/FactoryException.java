/*
 * Maps failures from network calls to ApiException objects that carry a numeric code and a
 * user-facing message. createResponseException wraps a server-side code and message in a
 * ResponseException. analysisException classifies any Throwable by checking network availability
 * first and then its concrete type, choosing one of the negative codes below or the HTTP status.
 */
package com.velsatro.driver.network.exceptions;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.velsatro.driver.common.App;
import com.velsatro.driver.common.utils.PhoneUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * <业务异常的具体工厂类>
 **/
public class FactoryException {
    /**
     * Local codes are negative, which keeps them apart from the positive HTTP status codes that
     * analysisException copies from an HttpException.
     */
    public static final int UNKNOWN = -1000;
    public static final int PARSE_ERROR = -1001;
    public static final int NETWORK_ERROR = -1002;
    public static final int CONNECTION_ERROR = -1003;
    public static final int SSL_ERROR = -1005;
    public static final int DATA_ERROR = -1006;

    public static final String ERROR_MESSAGE_UNKNOW = "未知错误";
    public static final String ERROR_MESSAGE_PARSE = "服务端格式错误";
    public static final String ERROR_MESSAGE_NETWORK = "没有网络连接，请检查网络环境并修复";
    public static final String ERROR_MESSAGE_CONNECT = "网络连接超时";
    public static final String ERROR_MESSAGE_SSL = "证书校验失败";
    public static final String ERROR_MESSAGE_DATA = "数据错误";
    public static final String ERROR_MESSAGE_HTTP = "服务器错误";

    /**
     * 创建服务端错误异常
     *
     * @param code    错误码
     * @param message 错误码对应信息
     * @return ResponseException
     */
    public static ApiException createResponseException(int code, String message) {
        return new ResponseException(code, message);
    }

    /**
     * 解析异常
     *
     * @param throwable 异常
     * @return ApiException
     */
    public static ApiException analysisException(Throwable throwable) {
        // Each branch below sets both code and message on this one wrapper, so exactly one
        // classification applies.
        ApiException exception = new ApiException(throwable);
        // Checked before the throwable's type, so with no network every failure, even an
        // HttpException, is reported as NETWORK_ERROR (-1002).
        if (!PhoneUtil.isNetworkAvailable(App.INSTANCE)) {
            exception.setCode(NETWORK_ERROR);
            exception.setMessage(ERROR_MESSAGE_NETWORK);
        } else if (throwable instanceof HttpException) {
            // The code is the HTTP status itself, for example 500, while the message stays the
            // generic server-error text.
            exception.setCode(((HttpException) throwable).code());
            exception.setMessage(ERROR_MESSAGE_HTTP);
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            exception.setCode(PARSE_ERROR);
            exception.setMessage(ERROR_MESSAGE_PARSE);
        } else if (throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException) {
            exception.setCode(CONNECTION_ERROR);
            exception.setMessage(ERROR_MESSAGE_CONNECT);
        } else if (throwable instanceof SSLHandshakeException) {
            exception.setCode(SSL_ERROR);
            exception.setMessage(ERROR_MESSAGE_SSL);
        } else if (throwable instanceof ResponseException) {
            // A ResponseException already carries the server's code and message, so they are
            // copied unchanged.
            ApiException apiException = (ApiException) throwable;
            exception.setCode(apiException.getCode());
            exception.setMessage(apiException.getMessage());
        } else {
            exception.setCode(UNKNOWN);
            // Falls back to toString when the message is null or empty, so this branch never
            // leaves the message blank.
            String msg = throwable.getMessage();
            if (TextUtils.isEmpty(msg)) {
                exception.setMessage(throwable.toString());
            } else {
                exception.setMessage(msg);
            }
        }
        return exception;
    }

}

/*
 * Reports the outcome of each HTTP call to the app's analytics. After the call proceeds and the
 * response body is buffered, it sends the URL, status code, status message and "success". If
 * proceeding or buffering throws, it sends the URL, a code chosen from the exception type, the
 * exception message and "fail", then rethrows. Every report goes through uploadMcStatisticsInfo,
 * which also logs failures at debug level and swallows its own errors. A static helper checks
 * whether the start of a buffer looks like text.
 */
package com.velsatro.driver.network.intercepters;

import com.velsatro.driver.common.analysis.McAnalysisDesc;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class StatisticsInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String uri = request.url().toString();
        // The returned text is not kept; the call only serialises the body into a throwaway
        // buffer.
        requestBodyToString(request);
        try {
            Response response = chain.proceed(request);
            // Buffering the body here means a read failure is caught below and reported as "fail"
            // too.
            responseBodyToString(response);
            uploadMcStatisticsInfo(uri, response.code(), response.message(), "success");
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            // The code stays -1 unless the exception type is one of the two matched below, for
            // example an UnknownHostException.
            int code = -1;
            if (e instanceof ConnectException) {
                code = McAnalysisDesc.DESC_HTTP_CONNECT_TIMEOUT;
            } else if (e instanceof SocketTimeoutException){
                code = McAnalysisDesc.DESC_HTTP_SOCKET_TIMEOUT;
            }
            uploadMcStatisticsInfo(uri, code, e.getMessage(), "fail");
            // Rethrowing keeps the failure visible to the caller after it has been reported.
            throw e;
        }

    }

    private String requestBodyToString(Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() == null) {
                return "";
            }
            copy.body().writeTo(buffer);
            return buffer.readString(Charset.forName("UTF-8"));
        } catch (final IOException e) {
        }
        return "did not work";
    }

    private String responseBodyToString(Response response) throws IOException {
        // Get response body
        ResponseBody body = response.body();
        // Get source of body
        long contentLength = body.contentLength();
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        String reponseString = "";
        if (contentLength!= 0)
        {
            Buffer bufferClone = buffer.clone();
            // Tabs, newlines and spaces are stripped, including those inside string values, so {
            // "a": 1 } becomes {"a":1}.
            reponseString = bufferClone.readString(Charset.forName("UTF-8")).replace("\t","")
                    .replace("\n","").replace(" ","");
        }
        return reponseString;
    }

    private void uploadMcStatisticsInfo(String requestUrl, int responseCode, String responseMessage, String responseType) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("request_url", requestUrl);
            // Every value is stored as a string, so -1 is sent as "-1".
            map.put("response_code", String.valueOf(responseCode));
            map.put("response_message", responseMessage);
            map.put("response_type", responseType);
            // The event uses fixed page and module ids, with the request details carried in the
            // map.
            McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_NETWORK_INTERCEPTOR, "https://api.example/network/interceptor", McAnalysisIds.MODULE_ID_NETWORK_INTERCEPTOR, map);

            // Only failures get a local debug log line; successes go to analytics alone.
            if ("fail".equals(responseType)) {
                LogUtils.d("StatisticsInterceptor", "接口异常：" + "\n" +
                        "url = " + requestUrl + "\ncode = " + responseCode + "\nmessage = " + responseMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void converResponse(Response response) {
        try {
            String url  = response.request().url().toString();
            BufferedSource source = response.body().source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset UTF8 = Charset.forName("UTF-8");
            if (isPlaintext(buffer)) {
                String responseBodyString = buffer.clone().readString(UTF8);
                JSONObject jsonObject = new JSONObject(responseBodyString); // 获取的就是json字符串
                int code = -1;
                String codeMsg = "";
                String errorCodeMsg = "";
                if (jsonObject.has("ret")) {
                    code = jsonObject.getInt("ret");
                    if (code != 1) {
                        if (jsonObject.has("errorCode")) {
                            codeMsg = jsonObject.getString("errorCode");
                        }
                        if (jsonObject.has("error_code")){
                            codeMsg = jsonObject.getString("error_code");
                        }
                        if (jsonObject.has("message")){
                            errorCodeMsg = jsonObject.getString("message");
                        }
                        uploadMcStatisticsInfo(url, -1, "errorCode = " + codeMsg + "   message = " + errorCodeMsg, "fail");
                    } else {
                        LogUtils.d("StatisticsInterceptor", "成功");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Decides from at most the first 16 code points within the first 64 bytes whether the buffer
     * looks like text. copyTo fills a separate prefix, so the caller's buffer is not consumed. For
     * a 10-byte ASCII body, byteCount is 10, ten code points pass and the loop stops on
     * exhaustion, giving true.
     */
    static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount); //sub buffer
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break; //fewer than 16 points need to be validated
                }
                // A tab or newline is a control character but also whitespace, so it passes; a
                // 0x01 byte fails the check and gives false.
                int codePoint = prefix.readUtf8CodePoint();
                //检测非空白的控制字符
                if (Character.isISOControl(codePoint)
                        && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // A multi-byte sequence cut off by the 64-byte limit or by the end of the data lands
            // here and is treated as not text.
            return false; // 截断的 UTF-8 序列
        }
    }

}

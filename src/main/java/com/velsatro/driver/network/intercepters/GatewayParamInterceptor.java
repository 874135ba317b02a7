/*
 * Signs outgoing non-multipart request bodies and adds gateway headers, then unwraps the gateway's
 * reply into the plain BaseResult shape the rest of the client reads. A reply with error_code 0
 * has its data field sent on as the new body. Any other code becomes a BaseResult whose ret is
 * GATEWAT_ERROR_CODE, and a reply that cannot be parsed becomes BaseResult's stock error JSON.
 * Requests without a body or with a multipart body pass through with their responses untouched.
 */
package com.velsatro.driver.network.intercepters;

import android.text.TextUtils;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.utils.GatewayApiUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayParamInterceptor implements Interceptor {

    private static final String TAG = "GatewayParamInterceptor";
    /**
     * Gateway codes that getGatewayErrorResult replaces with GATEWAT_ERROR_CODE in the error code
     * it reports.
     */
    private static final int INVALID_TOKEN_CODE_1 = 2001;
    private static final int INVALID_TOKEN_CODE_2 = 2002;



    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();

        Charset charset = Charset.forName("UTF-8");
        if (body != null) {
            MediaType contentType = request.body().contentType();
            if (contentType != null) {
                String httpMediaType = contentType.toString();
                if (httpMediaType.contains(MediaType.parse("multipart/form-data").toString())) {
                    return chain.proceed(request);
                }

                charset = contentType.charset(charset);
            }

            long finalPassportId = 0L;
            long passportId = UserHelper.getPassportId();
            if (passportId > 0) {
                finalPassportId = passportId;
            }

            String clientId = GlobalHelper.getClientId();

            if (TextUtils.isEmpty(clientId)) {
                clientId = "";
            }

            String signatureValue = GatewayApiUtil.encrypt(getBodyDataFromRequest(request, charset)).toLowerCase();

            Request newRequest = request.newBuilder()
                    .addHeader("Telbevik-Signature", signatureValue)
                    .addHeader("passportId", String.valueOf(finalPassportId))
                    .addHeader("clientId", clientId)
                    .addHeader("clientType", "tms-driver")
                    .build();

            Response response = chain.proceed(newRequest);
            MediaType mediaType = response.body().contentType();
            // string() reads the whole body and closes it, so the response must be rebuilt with a
            // new body before it is returned.
            String bodyString = response.body().string();
            LogUtils.i(TAG, "getWayBody--->" + bodyString);
            try {
                JSONObject mJsonObject = new JSONObject(bodyString);
                // A reply without an integer error_code throws JSONException and falls into the
                // stock-error branch.
                int errorCode = mJsonObject.getInt("error_code");;
                if (errorCode == 0) {
                    // getString returns the raw text of data; for a nested object that is its JSON
                    // text, which becomes the new body.
                    String dataData = mJsonObject.getString("data");
                    LogUtils.i(TAG, "getWayBodyData--->" + dataData);
                    // The gateway response's status and headers are kept; only the body is
                    // swapped, with the original content type.
                    return response.newBuilder().body(ResponseBody.create(mediaType, dataData)).build();
                } else {
                    String errorMessage  = mJsonObject.getString("error");

                    BaseResult baseResult = getGatewayErrorResult(errorCode, errorMessage);
                    LogUtils.i(TAG, "getWayBodyData--error-->" + JsonUtil.toJson(baseResult));
                    return response.newBuilder().body(ResponseBody.create(mediaType, JsonUtil.toJson(baseResult))).build();
                }
            } catch (JSONException e) {
                LogUtils.i(TAG, "服务器出错，请联系技术人员");
                // Any JSON failure, including a missing data or error field, yields the fixed
                // server-error envelope.
                return response.newBuilder().body(ResponseBody.create(mediaType, BaseResult.getErrorResultJson())).build();
            }
        }


        return chain.proceed(request);
    }

    private String getBodyDataFromRequest(Request request, Charset charset) throws IOException {
        RequestBody body = request.body();

        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readString(charset);
    }

    /**
     * For example, error_code 2001 with error "x" gives ret and errorCode both equal to
     * GATEWAT_ERROR_CODE, while error_code 5 keeps "5" as errorCode. The message is always the
     * gateway's error text.
     */
    private BaseResult getGatewayErrorResult(int errorCode, String errorMessage) {
        BaseResult result = new BaseResult();
        result.setRet(BaseResult.GATEWAT_ERROR_CODE);
        result.setMessage(errorMessage);
        if (errorCode == INVALID_TOKEN_CODE_1 || errorCode == INVALID_TOKEN_CODE_2) {
            result.setErrorCode(String.valueOf(BaseResult.GATEWAT_ERROR_CODE));
        } else {
            result.setErrorCode(String.valueOf(errorCode));
        }
        return result;
    }
}

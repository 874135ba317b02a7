/*
 * Retrofit declarations for the passport gateway. Each method POSTs a RequestBean as the JSON body
 * and returns an RxJava Observable of BaseResponse wrapping that endpoint's result bean.
 * NetProvider builds the implementation with the Gson converter and the RxJava2 call adapter,
 * against Global.BASE_URL. Retrofit rejects a base URL whose path does not end in a slash, and
 * these relative paths are appended after it. Callers can wrap each Observable with
 * NetworkObserver so that request errors arrive as ret -1 responses instead of onError.
 */
package com.telbevik.loginlibrary.network;

import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.bean.CheckNeedImgCodeBean;
import com.telbevik.loginlibrary.bean.CheckSDKAccessBean;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.bean.RequestBean;
import com.telbevik.loginlibrary.bean.ServerTimeResultBean;
import com.telbevik.loginlibrary.bean.ThirdPartyLoginResult;
import com.telbevik.loginlibrary.bean.TicketBindThirdPartyBean;
import com.telbevik.loginlibrary.bean.WeChatInfoResultBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 护照网关接口（路径相对 Global.BASE_URL）
 */
public interface ApiService {

    @POST("api/passport/appInit")
    Observable<BaseResponse<ServerTimeResultBean>> getServerTimeApi(@Body RequestBean body);

    /**
     * Rate-control check. This is the kind of call that NetProvider.createApiService(timeoutMs) is
     * documented for, when the 60-second default timeout is too long.
     */
    @POST("api/passport/rateControl")
    Observable<BaseResponse<CheckSDKAccessBean>> checkSDKAccess(@Body RequestBean body);

    /**
     * Posts to the slider compositePhone path, whatever the method name suggests; the path is what
     * the server sees.
     */
    @POST("oauth/slider/compositePhone")
    Observable<BaseResponse<RegisterResultBean>> compositeWeixin(@Body RequestBean body);

    /**
     * Third-party account group under oauth/weixin/app: bind, code login, user info and bind by
     * ticket. Each pairs a path with its own result bean type.
     */
    @POST("oauth/weixin/app/weixinBind")
    Observable<BaseResponse<ThirdPartyLoginResult>> bindWeixin(@Body RequestBean body);

    @POST("oauth/weixin/app/weixinCodeLogin")
    Observable<BaseResponse<RegisterResultBean>> loginByWeixin(@Body RequestBean body);

    @POST("oauth/weixin/app/userinfo")
    Observable<BaseResponse<WeChatInfoResultBean>> getWeixinInfo(@Body RequestBean body);

    @POST("oauth/weixin/app/bindByTicket")
    Observable<BaseResponse<TicketBindThirdPartyBean>> wechatBindByTicket(@Body RequestBean body);

    @POST("api/passport/setPassword")
    Observable<BaseResponse<RegisterResultBean>> setPassword(@Body RequestBean body);

    @POST("api/passport/loginByCode")
    Observable<BaseResponse<RegisterResultBean>> loginByCode(@Body RequestBean body);

    @POST("oauth/slider/loginByPwd")
    Observable<BaseResponse<RegisterResultBean>> loginByPwd(@Body RequestBean body);

    @POST("api/ticket/logout")
    Observable<BaseResponse<Boolean>> logout(@Body RequestBean body);

    /**
     * The result's need_img_code flag decides, in SmsLoginPresenter, whether the user must enter
     * an image code before an SMS is sent.
     */
    @POST("api/auth/checkNeedImgCode")
    Observable<BaseResponse<CheckNeedImgCodeBean>> checkNeedImgCode(@Body RequestBean body);

    /**
     * The SMS send flow treats a reply as success only when ret is 0 and the Boolean data is TRUE.
     */
    @POST("oauth/slider/sendAuthCode")
    Observable<BaseResponse<Boolean>> sendAuthCode(@Body RequestBean body);

    @POST("oauth/alipay/app/alipayCodeLogin")
    Observable<BaseResponse<RegisterResultBean>> alipayCodeLogin(@Body RequestBean body);

    @POST("oauth/alipay/app/alipayBindPhoneLogin")
    Observable<BaseResponse<ThirdPartyLoginResult>> alipayBindPhoneLogin(@Body RequestBean body);

    @POST("oauth/alipay/app/userinfo")
    Observable<BaseResponse<ThirdPartyLoginResult>> alipayuserinfo(@Body RequestBean body);

    @POST("oauth/alipay/app/bindByTicket")
    Observable<BaseResponse<TicketBindThirdPartyBean>> alipayBindByTicket(@Body RequestBean body);

    /**
     * The plain and V2 one-tap login paths share the same request and result types; only the path
     * differs.
     */
    @POST("oauth/agentAuth/shanyanOneLogin")
    Observable<BaseResponse<RegisterResultBean>> oneLogin(@Body RequestBean body);

    @POST("oauth/agentAuth/shanyanOneLoginV2")
    Observable<BaseResponse<RegisterResultBean>> oneLoginV2(@Body RequestBean body);

    /**
     * Third-party binding after one-tap login, in plain and V2 path forms. All four return
     * ThirdPartyLoginResult.
     */
    @POST("oauth/alipay/app/shanyanBindAlipay")
    Observable<BaseResponse<ThirdPartyLoginResult>> shanyanBindAlipay(@Body RequestBean body);

    @POST("oauth/alipay/app/shanyanBindAlipayV2")
    Observable<BaseResponse<ThirdPartyLoginResult>> shanyanBindAlipayV2(@Body RequestBean body);

    @POST("oauth/weixin/app/shanyanBindWeixin")
    Observable<BaseResponse<ThirdPartyLoginResult>> shanyanBindWeixin(@Body RequestBean body);

    @POST("oauth/weixin/app/shanyanBindWeixinV2")
    Observable<BaseResponse<ThirdPartyLoginResult>> shanyanBindWeixinV2(@Body RequestBean body);

    @POST("oauth/agentAuth/loginValidate")
    Observable<BaseResponse<RegisterResultBean>> getLoginValidateApi(@Body RequestBean body);

    /**
     * Authorization group under oauth/auth: remove, check and create a binding, plus auto-login.
     * All four return AuthResultBean, the type carried by ApiModel.autoTokenAuth and by
     * AuthLoginFragment's bind callback.
     */
    @POST("oauth/auth/removeBind")
    Observable<BaseResponse<AuthResultBean>> getUnBindAuthApi(@Body RequestBean body);

    @POST("oauth/auth/checkBind")
    Observable<BaseResponse<AuthResultBean>> getQueryBindApi(@Body RequestBean body);

    @POST("oauth/auth/authBind")
    Observable<BaseResponse<AuthResultBean>> getBindAuthApi(@Body RequestBean body);

    @POST("oauth/auth/authAutoLogin")
    Observable<BaseResponse<AuthResultBean>> getAutoTokenApi(@Body RequestBean body);
}

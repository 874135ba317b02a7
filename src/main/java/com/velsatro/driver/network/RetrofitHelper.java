/*
 * Supplies the shared OkHttp and Retrofit setup used by RetrofitClient. getOkHttpClientBuilder
 * fixes the proxy, timeouts, a header interceptor, a cookie jar carrying the current city id, and
 * a TLS socket factory. Callers add their own interceptors to that builder and hand it to
 * createRetrofit. createRetrofit builds the client and wraps it in Retrofit with a lenient Gson
 * converter and an RxJava2 call adapter. SetHeaderInterceptor is added before any caller
 * interceptors, so it runs first.
 */
package com.velsatro.driver.network;

import com.telbevik.networkmodule.RetrofitUrlManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.intercepters.SetHeaderInterceptor;

import java.net.Proxy;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static final String TAG = "RetrofitHelper";
    /**
     * Both values are in seconds: READ_TIME feeds readTimeout and CONNECT_TIME feeds
     * connectTimeout.
     */
    private final static int READ_TIME = 15; // 读取时间
    private final static int CONNECT_TIME = 15; // 连接超时时间

    public static Retrofit createRetrofit(String baseUri, OkHttpClient.Builder okHttpClientBuilder) {

        baseUri = baseUri.endsWith("/") ? baseUri : String.format("%s/", baseUri);

        // A new Gson is built on every call. setLenient relaxes JSON syntax rules while parsing,
        // and the GsonTypeAdapter factory is consulted for the types it handles.
        final Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new GsonTypeAdapter())
                .setLenient()
                .create();

        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUri)
                .client(okHttpClientBuilder.build())
                .build();
    }


    public static OkHttpClient.Builder getOkHttpClientBuilder() {

        // The builder is first passed through the RetrofitUrlManager singleton. All settings below
        // apply to the builder it returns.
        final OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());
        // Proxy.NO_PROXY makes connections go direct, ignoring any proxy configured on the device.
        builder.proxy(Proxy.NO_PROXY);
        builder.connectTimeout(CONNECT_TIME, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIME, TimeUnit.SECONDS);
        builder.addInterceptor(new SetHeaderInterceptor());
        // saveFromResponse is empty, so cookies set by servers are dropped. loadForRequest
        // supplies the only cookie sent.
        builder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = new ArrayList<>();
                // The cookie is rebuilt for every request, so a changed city id from UserHelper is
                // sent without rebuilding the client. hostOnlyDomain ties it to the exact request
                // host.
                Cookie cookie = new Cookie.Builder()
                        .hostOnlyDomain(url.host())
                        .name("tms_currentCity")
                        .value(String.valueOf(UserHelper.getCityId()))
                        .build();
                cookies.add(cookie);
                return cookies;
            }
        });
        //https证书校验
        try {
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore loads the platform's default trust store. The
            // first manager is then used as the system X509 trust manager.
            trustManagerFactory.init((KeyStore) null);
            final X509TrustManager systemTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            X509TrustManager checkingTrustManager = new X509TrustManager() {
                public void checkServerTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                    if (chain != null) {
                        for (final X509Certificate certificate : chain) {
                            try {
                                // An expired or not-yet-valid certificate is only logged here, and
                                // the loop moves on to the next certificate.
                                certificate.checkValidity();
                            } catch (final CertificateExpiredException e) {
                                Log.w(TAG, "checkServerTrusted: CertificateExpiredException:" + e.getLocalizedMessage());
                            } catch (final CertificateNotYetValidException e) {
                                Log.w(TAG, "checkServerTrusted: CertificateNotYetValidException:" + e.getLocalizedMessage());
                            }

                            try {
                                // This verifies each certificate's signature against its own
                                // public key. The catch clauses run from specific to general,
                                // ending with Exception, so no failure escapes the loop. After the
                                // loop, systemTrustManager.checkServerTrusted decides, and its
                                // CertificateException aborts the handshake.
                                certificate.verify(certificate.getPublicKey());
                            } catch (final CertificateExpiredException e) {
                                Log.w(TAG, "checkServerTrusted: CertificateExpiredException:" + e.getLocalizedMessage());
                            } catch (final CertificateNotYetValidException e) {
                                Log.w(TAG, "checkServerTrusted: CertificateNotYetValidException:" + e.getLocalizedMessage());
                            } catch (CertificateException e) {
                                Log.w(TAG, "Throw checkClientTrusted: " + e.getLocalizedMessage());
                            } catch (NoSuchAlgorithmException e) {
                                Log.w(TAG, "checkServerTrusted: NoSuchAlgorithmException:" + e.getLocalizedMessage());
                            } catch (InvalidKeyException e) {
                                Log.w(TAG, "checkServerTrusted: InvalidKeyException:" + e.getLocalizedMessage());
                            } catch (NoSuchProviderException e) {
                                Log.w(TAG, "checkServerTrusted: NoSuchProviderException:" + e.getLocalizedMessage());
                            } catch (SignatureException e) {
                                Log.w(TAG, "checkServerTrusted: SignatureException:" + e.getLocalizedMessage());
                            } catch (Exception e) {
                                Log.w(TAG, "checkServerTrusted: OtherException:" + e.getLocalizedMessage());
                            }
                        }
                        // the chain must still be trusted by the system
                        systemTrustManager.checkServerTrusted(chain, authType);
                    }
                }

                public void checkClientTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    // Returns the system manager's issuers, so the accepted list matches the
                    // default trust store.
                    return systemTrustManager.getAcceptedIssuers();
                }
            };
            final TrustManager[] trustManager = new TrustManager[]{checkingTrustManager};
            // With null key managers, no client certificate is offered. The custom manager is the
            // only trust manager in the context.
            sslContext.init(null, trustManager, new SecureRandom());

            // OkHttp is given the same trust manager that backs the socket factory, so both use
            // the same checks.
            builder.sslSocketFactory(sslContext.getSocketFactory(), checkingTrustManager);
        } catch (NoSuchAlgorithmException e) {
            // If any setup step throws, the error is only logged and sslSocketFactory is never
            // set. The builder then keeps OkHttp's default TLS configuration.
            Log.i("mxs", e.getMessage());
        } catch (KeyManagementException e) {
            Log.i("mxs", e.getMessage());
        } catch (KeyStoreException e) {
            Log.i("mxs", e.getMessage());
        }
        // The builder is returned unbuilt, so callers can still add interceptors before
        // createRetrofit builds it.
        return builder;
    }

}

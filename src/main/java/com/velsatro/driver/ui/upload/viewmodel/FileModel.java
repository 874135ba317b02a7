/*
 * Uploads image files in two steps: ask the gateway for an upload authorization, then post the
 * file as a multipart form to the upload URL it returns. Each public single-file method chains the
 * authorization call and unwraps a successful result or turns a failed one into a -1001 error. It
 * then hands the headers, URL, acl and prefix to a private overload that builds a client with
 * those headers and the form parts. The multi-file methods run one single upload per file and
 * gather the returned data into one list. The two variants differ in the media type given to the
 * file part.
 */
package com.velsatro.driver.ui.upload.viewmodel;

import android.text.TextUtils;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.RetrofitHelper;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.exceptions.FactoryException;
import com.velsatro.driver.network.intercepters.AddBaseParamInterceptor;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadAuthorizationEncrypt;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileModel {

    private static final String TAG = "FileModel";

    /**
     * Emits the server's upload result without checking its ret; only the authorization step is
     * checked here.
     */
    public static Observable<BaseResult<PhotoInfo>> uploadSingle(UploadFileParam param, File file) {

        LogUtils.i(TAG, "upload file ：" + file.getAbsolutePath());
        LogUtils.i(TAG, "upload file size：" + file.length());

        return RetrofitClient.createService(FileService.class,
                "https://tms-gateway.example/").getUploadAuthorization(param)
                .flatMap(new Function<BaseResult<UploadAuthorizationEncrypt>, ObservableSource<UploadAuthorizationEncrypt>>() {
                    @Override
                    public ObservableSource<UploadAuthorizationEncrypt> apply(BaseResult<UploadAuthorizationEncrypt> result) throws Exception {

                        // Only ret 1 counts as success; any other code becomes a -1001 response
                        // exception carrying the server's message, which ends the stream before
                        // any upload starts.
                        if (result != null && result.getRet() == 1) {
                            return Observable.just(result.getData());
                        } else {
                            return Observable.error(FactoryException.createResponseException(-1001, result.getMessage()));
                        }
                    }
                })
                .flatMap(new Function<UploadAuthorizationEncrypt, Observable<BaseResult<PhotoInfo>>>() {
                    @Override
                    public Observable<BaseResult<PhotoInfo>> apply(UploadAuthorizationEncrypt uploadAuthorizationEncrypt) throws Exception {

                        // Headers, URL, acl and prefix all come from this one authorization
                        // result.
                        Headers headers = uploadAuthorizationEncrypt.createHeader();

                        String url = uploadAuthorizationEncrypt.getOSSUploadUrl();
                        String acl = uploadAuthorizationEncrypt.getAcl();
                        String prefix = uploadAuthorizationEncrypt.getPrefix();

                        return uploadSingle(headers, url, file, acl, prefix);
                    }
                });
    }

    /**
     * Same flow as the method above, except the authorization request goes to the full URL given
     * by topUrl instead of the service's fixed path.
     */
    public static Observable<BaseResult<PhotoInfo>> uploadSingle(String topUrl, UploadFileParam param, File file) {
        LogUtils.i(TAG, "upload file ：" + file.getAbsolutePath());
        LogUtils.i(TAG, "upload file size：" + file.length());

        return RetrofitClient.createService(FileService.class,
                "https://tms-gateway.example/").getUploadAuthorization(topUrl, param)
                .flatMap(new Function<BaseResult<UploadAuthorizationEncrypt>, ObservableSource<UploadAuthorizationEncrypt>>() {
                    @Override
                    public ObservableSource<UploadAuthorizationEncrypt> apply(BaseResult<UploadAuthorizationEncrypt> result) throws Exception {

                        if (result != null && result.getRet() == 1) {
                            return Observable.just(result.getData());
                        } else {
                            return Observable.error(FactoryException.createResponseException(-1001, result.getMessage()));
                        }
                    }
                })
                .flatMap(new Function<UploadAuthorizationEncrypt, Observable<BaseResult<PhotoInfo>>>() {
                    @Override
                    public Observable<BaseResult<PhotoInfo>> apply(UploadAuthorizationEncrypt uploadAuthorizationEncrypt) throws Exception {

                        Headers headers = uploadAuthorizationEncrypt.createHeader();

                        String url = uploadAuthorizationEncrypt.getOSSUploadUrl();
                        String acl = uploadAuthorizationEncrypt.getAcl();
                        String prefix = uploadAuthorizationEncrypt.getPrefix();

                        return uploadSingle(headers, url, file, acl, prefix);
                    }
                });
    }


    /**
     * Sends the file as a multipart POST to uploadUrl through a client whose requests carry the
     * given headers.
     */
    private static Observable<BaseResult<PhotoInfo>> uploadSingle(final Headers headers, String uploadUrl, File file, String acl, String prefix) {

        OkHttpClient.Builder okHttpClient = RetrofitHelper.getOkHttpClientBuilder();
        okHttpClient.addInterceptor(new AddBaseParamInterceptor());
        // Runs after AddBaseParamInterceptor, and headers(...) replaces every header on the
        // request, so whatever headers the request had at this point are dropped in favour of the
        // authorization headers.
        okHttpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.headers(headers);
                request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        // An absolute uploadUrl passed through @Url overrides this base URL; a relative one is
        // resolved against it.
        FileService service = RetrofitHelper.createRetrofit("https://tms-gateway.example/", okHttpClient)
                .create(FileService.class);

        // HashMap does not keep insertion order, so the parts may be sent in any order.
        Map<String, RequestBody> map = new HashMap<>();

        if (!TextUtils.isEmpty(acl)) {
            map.put("acl", toRequestBody(acl));
        }

        // Retrofit writes a part map key into name="...", so the embedded quotes add a filename:
        // for photo.png the part header becomes form-data; name="file";filename="photo.png". The
        // part is labelled image/png whatever the file holds.
        map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));

        // The object part names the stored object as the prefix joined directly to the file name,
        // so prefix "img/" and a.png give "img/a.png", with no separator added.
        if (TextUtils.isEmpty(prefix)) {
            map.put("object", toRequestBody(file.getName()));
        } else {
            map.put("object", toRequestBody(prefix + file.getName()));
        }
        return service.uploadMuti(uploadUrl, map);
    }


    /**
     * Returns null, not an empty Single, when there are no files, so callers must check before
     * subscribing.
     */
    public static Single<List<PhotoInfo>> uploadMulti(UploadFileParam uploadFileParam, List<File> files) {
        if (files == null || files.size() == 0) {
            return null;
        }

        // flatMap starts every upload at once and emits as each finishes, so the list follows
        // completion order, not the order of the files.
        return Observable.fromIterable(files)
                .flatMap(new Function<File, ObservableSource<BaseResult<PhotoInfo>>>() {
                    @Override
                    public ObservableSource<BaseResult<PhotoInfo>> apply(File file) throws Exception {
                        return uploadSingle(uploadFileParam, file);
                    }
                }).flatMap(new Function<BaseResult<PhotoInfo>, ObservableSource<PhotoInfo>>() {
                    @Override
                    public ObservableSource<PhotoInfo> apply(BaseResult<PhotoInfo> photoInfoBaseResult) throws Exception {
                        // One upload with a ret other than 1 errors the whole Single, so no list
                        // is produced and uploads still running are cancelled.
                        if (photoInfoBaseResult.getRet() != 1) {
                            return Observable.error(FactoryException.createResponseException(-1001, photoInfoBaseResult.getMessage()));
                        }
                        return Observable.just(photoInfoBaseResult.getData());
                    }
                }).toList();
    }

    /**
     * Same as uploadMulti, but each file goes through uploadSingleFile, which labels the file part
     * multipart/form-data instead of image/png.
     */
    public static Single<List<PhotoInfo>> uploadMultiFile(UploadFileParam uploadFileParam, List<File> files) {
        if (files == null || files.size() == 0) {
            return null;
        }

        return Observable.fromIterable(files)
                .flatMap(new Function<File, ObservableSource<BaseResult<PhotoInfo>>>() {
                    @Override
                    public ObservableSource<BaseResult<PhotoInfo>> apply(File file) throws Exception {
                        return uploadSingleFile(uploadFileParam, file);
                    }
                }).flatMap(new Function<BaseResult<PhotoInfo>, ObservableSource<PhotoInfo>>() {
                    @Override
                    public ObservableSource<PhotoInfo> apply(BaseResult<PhotoInfo> photoInfoBaseResult) throws Exception {
                        if (photoInfoBaseResult.getRet() != 1) {
                            return Observable.error(FactoryException.createResponseException(-1001, photoInfoBaseResult.getMessage()));
                        }
                        return Observable.just(photoInfoBaseResult.getData());
                    }
                }).toList();
    }

    /**
     * Same two-step flow as uploadSingle with the fixed authorization path, ending in the
     * multipart/form-data variant of the upload.
     */
    public static Observable<BaseResult<PhotoInfo>> uploadSingleFile(UploadFileParam param, File file) {

        LogUtils.i(TAG, "upload file ：" + file.getAbsolutePath());
        LogUtils.i(TAG, "upload file size：" + file.length());

        return RetrofitClient.createService(FileService.class,
                "https://tms-gateway.example/").getUploadAuthorization(param)
                .flatMap(new Function<BaseResult<UploadAuthorizationEncrypt>, ObservableSource<UploadAuthorizationEncrypt>>() {
                    @Override
                    public ObservableSource<UploadAuthorizationEncrypt> apply(BaseResult<UploadAuthorizationEncrypt> result) throws Exception {

                        if (result != null && result.getRet() == 1) {
                            return Observable.just(result.getData());
                        } else {
                            return Observable.error(FactoryException.createResponseException(-1001, result.getMessage()));
                        }
                    }
                })
                .flatMap(new Function<UploadAuthorizationEncrypt, Observable<BaseResult<PhotoInfo>>>() {
                    @Override
                    public Observable<BaseResult<PhotoInfo>> apply(UploadAuthorizationEncrypt uploadAuthorizationEncrypt) throws Exception {

                        Headers headers = uploadAuthorizationEncrypt.createHeader();

                        String url = uploadAuthorizationEncrypt.getOSSUploadUrl();
                        String acl = uploadAuthorizationEncrypt.getAcl();
                        String prefix = uploadAuthorizationEncrypt.getPrefix();

                        return uploadSingleFile(headers, url, file, acl, prefix);
                    }
                });
    }

    /**
     * Matches the private uploadSingle apart from the media type given to the file part.
     */
    private static Observable<BaseResult<PhotoInfo>> uploadSingleFile(final Headers headers, String uploadUrl, File file, String acl, String prefix) {

        OkHttpClient.Builder okHttpClient = RetrofitHelper.getOkHttpClientBuilder();
        okHttpClient.addInterceptor(new AddBaseParamInterceptor());
        okHttpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.headers(headers);
                request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        FileService service = RetrofitHelper.createRetrofit("https://tms-gateway.example/", okHttpClient)
                .create(FileService.class);

        Map<String, RequestBody> map = new HashMap<>();

        if (!TextUtils.isEmpty(acl)) {
            map.put("acl", toRequestBody(acl));
        }

        // Here the file part's own type is multipart/form-data, so the upload carries no image
        // type for the file.
        map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));

        if (TextUtils.isEmpty(prefix)) {
            map.put("object", toRequestBody(file.getName()));
        } else {
            map.put("object", toRequestBody(prefix + file.getName()));
        }
        return service.uploadMuti(uploadUrl, map);
    }


    /**
     * Builds a multipart form body by hand: each params entry becomes a text field, followed by
     * one file part whose Content-Disposition is written out explicitly, so name "file" and
     * fileName "a.png" give form-data; name="file";filename="a.png".
     */
    public static RequestBody getFileRequestBody(File file, Map<String, String> params, String name, String fileName) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // Null params only skips the text fields; the file part is added the same way in both
        // branches.
        if (params == null) {
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + name + "\";filename=\"" + fileName + "\""),
                    RequestBody.create(MediaType.parse("image/png"), file)).build();
        } else {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }

            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + name + "\";filename=\"" + fileName + "\""),
                    RequestBody.create(MediaType.parse("image/png"), file)).build();
        }

        return builder.build();
    }

    /**
     * With no charset in the media type, OkHttp encodes the string as UTF-8 and adds charset=utf-8
     * to the type.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

}

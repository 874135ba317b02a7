/*
 * Uploads image or other files in two network steps. First a gateway request returns a BaseResult
 * wrapping an upload authorization, which is unwrapped only when its ret code is 1; otherwise the
 * stream fails with a response exception of code -1001. The authorization's headers, upload URL,
 * acl and object prefix then go to a private overload that builds an OkHttp client injecting those
 * headers and posts a multipart part map to that URL. The batch methods send each file through the
 * single-file path with flatMap, turn any unsuccessful result into an error, and collect the
 * PhotoInfo values into one list.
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

/**
 * Holds only static methods and the log tag, so every call builds its own service and client and
 * no state is shared between uploads.
 */
public class FileUploadModel {
    private static final String TAG = "FileUploadModel";


    /**
     * 返回上传后图片的信息 PhotoInfo
     */
    public static Observable<BaseResult<PhotoInfo>> uploadSingle(UploadFileParam uploadFileParam, final File file) {
        // The logging runs when the method is called, before anything is subscribed, so the file
        // is logged even if the stream is never subscribed.
        LogUtils.i(TAG, "upload file ：" + file.getAbsolutePath());
        LogUtils.i(TAG, "upload file size：" + file.length());
        //rxjava map类型转换，从一种类型转为另一种类型  泛型对应（类型A）------》（类型B）
        //先获取UploadAuthorizationEncrypt类
        return RetrofitClient.createService(FileService.class, "https://upload-gateway.example/")
                .getUploadAuthorization(uploadFileParam)
                .flatMap(new Function<BaseResult<UploadAuthorizationEncrypt>, ObservableSource<UploadAuthorizationEncrypt>>() {
                    @Override
                    public ObservableSource<UploadAuthorizationEncrypt> apply(BaseResult<UploadAuthorizationEncrypt> authorizationEncrypt) throws Exception {
                        // Only ret == 1 counts as success; any other code ends the stream with
                        // error -1001 carrying the server's message, and the upload step never
                        // runs.
                        if (authorizationEncrypt != null && authorizationEncrypt.getRet() == 1) {
                            return Observable.just(authorizationEncrypt.getData());
                        }
                        return Observable.error(FactoryException.createResponseException
                                (-1001, authorizationEncrypt.getMessage()));
                    }
                }).flatMap(new Function<UploadAuthorizationEncrypt, Observable<BaseResult<PhotoInfo>>>() {
                    @Override
                    public Observable<BaseResult<PhotoInfo>> apply(UploadAuthorizationEncrypt authorizationEncrypt) throws Exception {
                        Headers headers = authorizationEncrypt.createHeader();
                        String upOSSUrl = authorizationEncrypt.getOSSUploadUrl();//上传图片的服务器路径地址
                        String acl = authorizationEncrypt.getAcl();
                        String prefix = authorizationEncrypt.getPrefix();
                        return uploadSingle(headers, upOSSUrl, file, acl, prefix);
                    }
                });
    }

    /**
     * 返回上传后图片的信息 PhotoInfo
     */
    public static Observable<BaseResult<PhotoInfo>> uploadSingle(String imgName, UploadFileParam uploadFileParam, final File file) {
        LogUtils.i(TAG, "upload file ：" + file.getAbsolutePath());
        LogUtils.i(TAG, "upload file size：" + file.length());
        //rxjava map类型转换，从一种类型转为另一种类型  泛型对应（类型A）------》（类型B）
        return RetrofitClient.createService(FileService.class, "https://upload-gateway.example/")
                .getUploadAuthorization(imgName, uploadFileParam)
                .flatMap(new Function<BaseResult<UploadAuthorizationEncrypt>, ObservableSource<UploadAuthorizationEncrypt>>() {
                    @Override
                    public ObservableSource<UploadAuthorizationEncrypt> apply(BaseResult<UploadAuthorizationEncrypt> authorizationEncrypt) throws Exception {
                        if (authorizationEncrypt != null && authorizationEncrypt.getRet() == 1) {
                            return Observable.just(authorizationEncrypt.getData());
                        }
                        return Observable.error(FactoryException.createResponseException
                                (-1001, authorizationEncrypt.getMessage()));
                    }
                }).flatMap(new Function<UploadAuthorizationEncrypt, Observable<BaseResult<PhotoInfo>>>() {
                    @Override
                    public Observable<BaseResult<PhotoInfo>> apply(UploadAuthorizationEncrypt authorizationEncrypt) throws Exception {
                        Headers headers = authorizationEncrypt.createHeader();
                        String upOSSUrl = authorizationEncrypt.getOSSUploadUrl();//上传图片的服务器路径地址
                        String acl = authorizationEncrypt.getAcl();
                        String prefix = authorizationEncrypt.getPrefix();
                        return uploadSingle(headers, upOSSUrl, file, acl, prefix);
                    }
                });
    }

    /**
     * Builds a client with two interceptors and a service bound to it, so the headers from the
     * authorization apply to this one upload request.
     */
    private static Observable<BaseResult<PhotoInfo>> uploadSingle(final Headers headers, final String ossUrl, final File file,
                                                           final String acl, String prefix) {

        OkHttpClient.Builder client = RetrofitHelper.getOkHttpClientBuilder();
        client.addInterceptor(new AddBaseParamInterceptor());
        // Interceptors run in the order added, so this one runs after AddBaseParamInterceptor.
        // Request.Builder.headers replaces the whole header set, so the request leaves here with
        // exactly the authorization's headers.
        client.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .headers(headers)
                        .build();
                return chain.proceed(request);
            }
        });
        // Creating the service from this client is what makes both interceptors take part in the
        // uploadMuti call below.
        FileService fileService = RetrofitHelper.createRetrofit("https://upload-gateway.example/", client).
                create(FileService.class);
        Map<String,RequestBody> mapParam = new HashMap<>();
        // The acl part is sent only when the authorization gave a non-empty value; a null acl is
        // also skipped because TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(acl)) {
            mapParam.put("acl", toRequestBody(acl));
        }
        // 键中带上 filename，使该部分作为文件上传
        mapParam.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        // The object name is the prefix joined directly to the file name, with no separator added:
        // prefix img/ and a.png give img/a.png, while a null or empty prefix gives a.png.
        if(TextUtils.isEmpty(prefix)){
            mapParam.put("object", toRequestBody(file.getName()));
        }else {
            mapParam.put("object", toRequestBody(prefix + file.getName()));
        }
       return fileService.uploadMuti(ossUrl, mapParam);
    }

    /**
     * Returns null rather than a Single for a null or empty list, so callers must check before
     * subscribing. Because flatMap merges the inner streams, uploads can overlap and the list
     * follows completion order, not input order; the Single emits only after every file finishes.
     */
    public static Single<List<PhotoInfo>> uploadMulti(UploadFileParam uploadFileParam, List<File> files) {
        if (null == files || files.size() == 0) {
            return null;
        }
        return Observable.fromIterable(files)
                .flatMap(new Function<File, ObservableSource<BaseResult<PhotoInfo>>>() {
                    @Override
                    public ObservableSource<BaseResult<PhotoInfo>> apply(File file) throws Exception {
                        return uploadSingle(uploadFileParam, file);
                    }
                }).flatMap(new Function<BaseResult<PhotoInfo>, ObservableSource<PhotoInfo>>() {
                    @Override
                    public ObservableSource<PhotoInfo> apply(BaseResult<PhotoInfo> fileInfo) throws Exception {
                        // A null reply, a ret other than 1, or missing data each raise error
                        // -1001, and this error ends the whole batch, so no partial list is
                        // emitted.
                        if (fileInfo == null || fileInfo.getRet() != 1 || fileInfo.getData() == null) {
                            return Observable.error(FactoryException.createResponseException
                                    (-1001, fileInfo == null ? null : fileInfo.getMessage()));
                        }
                        return Observable.just(fileInfo.getData());
                    }
                }).toList();
    }

    /**
     * Same batch flow as uploadMulti, including the null return for an empty list, but each file
     * goes through uploadSingleFile.
     */
    public static Single<List<PhotoInfo>> uploadMultiFile(UploadFileParam uploadFileParam, List<File> files) {
        if (null == files || files.size() == 0) {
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
                    public ObservableSource<PhotoInfo> apply(BaseResult<PhotoInfo> fileInfo) throws Exception {
                        if (fileInfo == null || fileInfo.getRet() != 1 || fileInfo.getData() == null) {
                            return Observable.error(FactoryException.createResponseException
                                    (-1001, fileInfo == null ? null : fileInfo.getMessage()));
                        }
                        return Observable.just(fileInfo.getData());
                    }
                }).toList();
    }

    /**
     * Same two-step chain as the first uploadSingle; the only difference is that the upload step
     * calls the uploadSingleFile overload.
     */
    public static Observable<BaseResult<PhotoInfo>> uploadSingleFile(UploadFileParam uploadFileParam, final File file) {
        LogUtils.i(TAG, "upload file ：" + file.getAbsolutePath());
        LogUtils.i(TAG, "upload file size：" + file.length());
        //rxjava map类型转换，从一种类型转为另一种类型  泛型对应（类型A）------》（类型B）
            return  RetrofitClient.createService(FileService.class, "https://upload-gateway.example/")
                    .getUploadAuthorization(uploadFileParam)
                    .flatMap(new Function<BaseResult<UploadAuthorizationEncrypt>, ObservableSource<UploadAuthorizationEncrypt>>() {
                        @Override
                        public ObservableSource<UploadAuthorizationEncrypt> apply(BaseResult<UploadAuthorizationEncrypt> authorizationEncrypt) throws Exception {
                            if (authorizationEncrypt != null && authorizationEncrypt.getRet() == 1) {
                                return Observable.just(authorizationEncrypt.getData());
                            }
                            return Observable.error(FactoryException.createResponseException
                                    (-1001, authorizationEncrypt.getMessage()));
                        }
                    }).flatMap(new Function<UploadAuthorizationEncrypt, Observable<BaseResult<PhotoInfo>>>() {
                        @Override
                        public Observable<BaseResult<PhotoInfo>> apply(UploadAuthorizationEncrypt authorizationEncrypt) throws Exception {
                            Headers headers = authorizationEncrypt.createHeader();
                            String upOSSUrl = authorizationEncrypt.getOSSUploadUrl();//上传图片的服务器路径地址
                            String acl = authorizationEncrypt.getAcl();
                            String prefix = authorizationEncrypt.getPrefix();
                           return uploadSingleFile(headers, upOSSUrl, file, acl, prefix);
                        }
                    });
    }

    /**
     * Identical to the private uploadSingle except for the media type given to the file part.
     */
    private static Observable<BaseResult<PhotoInfo>> uploadSingleFile(final Headers headers, final String ossUrl, final File file,
                                                                      final String acl, String prefix) {

        OkHttpClient.Builder client = RetrofitHelper.getOkHttpClientBuilder();
        client.addInterceptor(new AddBaseParamInterceptor());
        client.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .headers(headers)
                        .build();
                return chain.proceed(request);
            }
        });
        FileService fileService = RetrofitHelper.createRetrofit("https://upload-gateway.example/", client).
                create(FileService.class);

        Map<String,RequestBody> mapParam = new HashMap<>();
        if (!TextUtils.isEmpty(acl)) {
            mapParam.put("acl", toRequestBody(acl));
        }
        // 键中带上 filename，使该部分作为文件上传
        mapParam.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        if(TextUtils.isEmpty(prefix)){
            mapParam.put("object", toRequestBody(file.getName()));
        }else {
            mapParam.put("object", toRequestBody(prefix + file.getName()));
        }

       return fileService.uploadMuti(ossUrl, mapParam);
    }

    /**
     * Builds a standalone form body: each map entry becomes a text field, and one file part typed
     * image/png follows. For example, fileusage avatar and imgname a.png give the header
     * form-data; name="avatar";filename="a.png". A null map only means that no text fields come
     * before the file part.
     */
    public static RequestBody getFileRequestBody(File file, Map<String, String> map, String fileusage, String imgname) {
        RequestBody body = null;
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (map == null) {
            body = requestBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + fileusage + "\";filename=\"" + imgname + "\""),
                    RequestBody.create(MediaType.parse("image/png"), file)).build();
        } else {
            // Fields are added in the map's key iteration order, which a HashMap does not fix.
            for (String key : map.keySet()) {
                requestBody.addFormDataPart(key, map.get(key));
            }
            body = requestBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + fileusage + "\";filename=\"" + imgname + "\""),
                    RequestBody.create(MediaType.parse("image/png"), file)).build();
        }
        return body;
    }

    /**
     * Every plain value part in this class, such as acl and object, is built here as text/plain.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

}

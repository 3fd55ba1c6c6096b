/*
 * Retrofit service declaring three HTTP calls in Kotlin suspend form, each taking a Continuation
 * and yielding a BaseResponse-wrapped result. The version check sends a GET with a query
 * parameter, while login and register post form-encoded username and password fields.
 */
package com.talvirex.smart.network.api;

import com.talvirex.smart.entry.result.AppVersionInfo;
import com.talvirex.smart.entry.result.UserInfo;
import com.talvirex.smart.network.response.BaseResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import model.RegisterInfo;

public interface ApiInterface {
    /**
     * Without a leading slash this path resolves relative to the base URL's path, whereas the
     * slash-prefixed POST paths resolve from the host root.
     */
    @GET("czapi/mobile/app/version/update/detail")
    Object checkAppVersion(@Query("versionCode") String versionCode, Continuation<? super BaseResponse<AppVersionInfo>> continuation);

    /**
     * FormUrlEncoded is needed for the Field parameters to be sent as form body fields.
     */
    @FormUrlEncoded
    @POST("/user/login")
    Object login(@Field("username") String username, @Field("password") String password, Continuation<? super BaseResponse<UserInfo>> continuation);

    @FormUrlEncoded
    @POST("/user/register")
    Object register(@Field("username") String username, @Field("password") String password, Continuation<? super BaseResponse<RegisterInfo>> continuation);
}

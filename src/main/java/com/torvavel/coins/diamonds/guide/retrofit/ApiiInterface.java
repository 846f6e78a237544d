/*
 * Retrofit service that fetches an unparsed response body from a caller-supplied URL.
 */
package com.torvavel.coins.diamonds.guide.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiiInterface {

    @GET
    Call<ResponseBody> getAppStructure(@Url String url);



}

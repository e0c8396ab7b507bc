/*
 * Retrofit declaration of one GET call whose full address is given at call time; the other four
 * arguments become query parameters.
 */
package com.renvezo.namitveasy.android.launch;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CheckRequest {
    @GET
    Call<EquipmentJson> getHttpUrls(@Url String url, @Query("uPlatform") int uPlatform, @Query("pluginCode")
            int pluginCode, @Query("versionName") String versionName, @Query("contentID")
            String contentID);
}

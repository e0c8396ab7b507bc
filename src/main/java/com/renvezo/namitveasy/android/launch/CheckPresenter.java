/*
 * Asks the server for the launch configuration and reports the outcome to a CheckView.
 * checkForUpdate builds a Retrofit client and sends one asynchronous GET. It then calls
 * checkSuccess with the parsed body on an HTTP 2xx reply, or checkFailed on any other status,
 * network error or conversion error.
 */
package com.renvezo.namitveasy.android.launch;

import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.network.HttpUrlStore;
import com.renvezo.namitveasy.android.network.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CheckPresenter {

    private CheckView checkView;

    public CheckPresenter(CheckView checkView) {
        this.checkView = checkView;
    }

    public void checkForUpdate(String contentID) {
        Retrofit retrofit = RetrofitManager.retrofitForGson();
        CheckRequest request = retrofit.create(CheckRequest.class);
        // The plugin code 1 and the version name are fixed. The platform comes from the
        // application object, and contentID is passed on exactly as the caller gave it.
        Call<EquipmentJson> call = request.getHttpUrls(HttpUrlStore.URL_INITEQUIPMENT, MyApplication.getInstance().getNewPlatform(), 1, "2.2.1", contentID);
        call.enqueue(new Callback<EquipmentJson>() {
            @Override
            public void onResponse(Call<EquipmentJson> call, Response<EquipmentJson> response) {
                if (response.isSuccessful()) {
                    checkView.checkSuccess(response.body());
                } else {
                    checkView.checkFailed();
                }
            }

            @Override
            public void onFailure(Call<EquipmentJson> call, Throwable t) {
                checkView.checkFailed();
            }
        });
    }
}

package com.alrilia.ylx.network;

import com.alrilia.ylx.cfg.Cfg;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client, made on first use against Cfg's base URL.
 */
public class ApiClient {
    private static APIService apiService;

    public static synchronized APIService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(Cfg.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIService.class);
        }
        return apiService;
    }
}

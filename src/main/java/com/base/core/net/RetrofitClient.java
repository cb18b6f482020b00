/*
 * Builds one OkHttp client whose interceptor adds the saved bearer token to outgoing requests,
 * then a Retrofit instance over it with Gson conversion and RxJava2 call adapters. createApi turns
 * service interfaces into implementations backed by that instance. init must run before createApi,
 * because the retrofit field stays null until then.
 */
package com.base.core.net;

import com.base.core.EmptyUtils;
import com.base.core.config.DefalutSp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance. init runs from BaseCore.init with the server's base URL.
 */
public class RetrofitClient {
    private static Retrofit retrofit;

    public static void init(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The saved token goes with every request once the user has logged in.
                        Request request = chain.request();
                        // The token is read on each request, not once at init, so a token saved or
                        // cleared later applies to the next call without rebuilding the client.
                        String token = DefalutSp.getToken();
                        if (EmptyUtils.isNotEmpty(token)) {
                            // header() replaces any Authorization header the request already
                            // carries instead of adding a second one.
                            request = request.newBuilder()
                                    .header("Authorization", "Bearer " + token)
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> T createApi(Class<T> service) {
        return retrofit.create(service);
    }
}

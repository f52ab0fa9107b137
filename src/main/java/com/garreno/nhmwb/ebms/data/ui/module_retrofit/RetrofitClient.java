/*
 * Builds and caches one Retrofit instance for the app's HTTP calls. getClient maps a numeric log
 * level onto an OkHttp logging interceptor, sets three-minute connect, write and read timeouts,
 * and, only on its first successful call, fixes the base URL and picks a response converter from
 * the boolean.
 */
package com.garreno.nhmwb.ebms.data.ui.module_retrofit;

import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitClient {

    /**
     * Each level maps to one interceptor level: 0 to NONE, 1 to BASIC, 2 to BODY (headers and
     * bodies), and 3 to HEADERS. Any other int throws.
     */
    public static final int LOG_NOT_NEEDED = 0;
    public static final int LOG_REQ_RES = 1;
    public static final int LOG_REQ_RES_BODY_HEADERS = 2;
    public static final int LOG_REQ_RES_HEADERS_ONLY = 3;
    private static Retrofit retrofit = null;

    /**
     * Public and non-final, but read only when the instance is first built; a later assignment
     * leaves the cached instance's base URL unchanged.
     */
    public static String BASE_URL = AppContext.URL_SYSTEM;

    public static Retrofit getClient(final int logShowLevel, final boolean isConvertString) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        if( logShowLevel == LOG_NOT_NEEDED ) {          //0
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        else if( logShowLevel == LOG_REQ_RES ) {        //1
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }
        else if( logShowLevel == LOG_REQ_RES_BODY_HEADERS ) {   //2
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        else if( logShowLevel == LOG_REQ_RES_HEADERS_ONLY ) {   //3
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        }
        else {
            // The check runs before the cache test, so getClient(5, false) throws even when an
            // instance already exists.
            throw new IllegalStateException("Log level has to be among 0/1/2/3");
        }

        OkHttpClient okHttpClient = new OkHttpClient
                .Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .addInterceptor(httpLoggingInterceptor)
                .build();

        // Built once; later calls reuse the first instance and its converter
        if (retrofit==null) {
            // A true isConvertString installs the Gson converter, which parses JSON; a false one
            // installs the scalars converter, which returns the raw body text for Call<String>.
            retrofit = new  Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(isConvertString ? GsonConverterFactory.create() : ScalarsConverterFactory.create() )
                    .client(okHttpClient)
                    .build();
        }

        return retrofit;
    }
}

package com.pellatro.di;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pellatro.R;
import com.pellatro.data.network.retrofit.RestService;
import com.pellatro.data.network.retrofit.interceptors.ConnectivityInterceptor;
import com.pellatro.logging.LoggingInterceptor;
import com.pellatro.util.GsonProvider;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one RestService of the app, on the base URL of the {@code api_base_url} setting; the
 * application hands the same instance to the presenters through getRestService().
 */
@Module
@InstallIn(SingletonComponent.class)
public final class NetworkModule {

    @Provides
    @Singleton
    static RestService provideRestService(@ApplicationContext Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityInterceptor(context))
                .addInterceptor(new LoggingInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(client)
                // Callbacks on the main thread, as Retrofit does on a device (it can't tell here).
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.get()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(RestService.class);
    }
}

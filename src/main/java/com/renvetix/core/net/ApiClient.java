package com.renvetix.core.net;

import android.os.Build;
import android.text.TextUtils;

import com.fitsleep.sunshinelibrary.utils.PackageInfoUtils;
import com.fitsleep.sunshinelibrary.utils.PreferenceUtils;
import com.renvetix.y.app.App;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

	private static OkHttpClient httpClient = new OkHttpClient.Builder()
			// adds the stored token and client information headers to every request
			.a(new Interceptor() {
				@Override
				public Response intercept(Interceptor.Chain chain) throws IOException {
					Request.Builder requestBuilder = chain.request().newBuilder();
					App.getInstance().getDaoSession().getUserBeanDao().loadAll();
					if (!TextUtils.isEmpty(PreferenceUtils.getString(App.getInstance(), "com.renvetix.klic.APP_TOKEN"))) {
						requestBuilder.b("token", PreferenceUtils.getString(App.getInstance(), "com.renvetix.klic.APP_TOKEN"));
					}
					requestBuilder.b("clientType", "Android");
					Locale locale = App.getInstance().getApplicationContext().getResources().getConfiguration().locale;
					requestBuilder.b("language", locale.getLanguage() + "-" + locale.getCountry());
					requestBuilder.b("phoneModel", Build.MODEL);
					requestBuilder.b("osVersion",Build.VERSION.RELEASE);
					requestBuilder.b("appVersion", PackageInfoUtils.getInstance(App.getInstance()).getVersionName());
					return chain.proceed(requestBuilder.build());
				}
			})
			.a(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
			.a(30L, TimeUnit.SECONDS)
			.b(30L, TimeUnit.SECONDS)
			.build();

	private static ApiService apiService = new Retrofit.Builder()
			.baseUrl("http://app.example:8080/api/")
			.a(retrofit2.a.a.a.a())
			.addCallAdapterFactory(RxJava2CallAdapterFactory.a())
			.client(httpClient)
			.build()
			.create(ApiService.class);

	public static ApiService getApiService() {
		return apiService;
	}
}

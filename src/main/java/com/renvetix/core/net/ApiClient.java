/*
 * Builds one shared ApiService when the class loads, backed by an OkHttp client that adds the
 * stored token and device details to every request. Callers reach the server only through
 * getApiService, so every call shares this client, its interceptors and its 30-second connect and
 * read timeouts.
 */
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
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

	private static OkHttpClient httpClient = new OkHttpClient.Builder()
			// adds the stored token and client information headers to every request
			.addInterceptor(new Interceptor() {
				@Override
				public Response intercept(Interceptor.Chain chain) throws IOException {
					// The headers go onto a copy of the request built by newBuilder, and only that
					// copy is passed on.
					Request.Builder requestBuilder = chain.request().newBuilder();
					App.getInstance().getDaoSession().getUserBeanDao().loadAll();
					// The token header is sent only when a non-empty token is stored, so calls
					// made before one is saved carry no token header.
					if (!TextUtils.isEmpty(PreferenceUtils.getString(App.getInstance(), "com.renvetix.klic.APP_TOKEN"))) {
						requestBuilder.addHeader("token", PreferenceUtils.getString(App.getInstance(), "com.renvetix.klic.APP_TOKEN"));
					}
					requestBuilder.addHeader("clientType", "Android");
					Locale locale = App.getInstance().getApplicationContext().getResources().getConfiguration().locale;
					// Joins language and country with a dash: a locale of en_US gives "en-US", and
					// a locale with no country gives "en-".
					requestBuilder.addHeader("language", locale.getLanguage() + "-" + locale.getCountry());
					requestBuilder.addHeader("phoneModel", Build.MODEL);
					requestBuilder.addHeader("osVersion",Build.VERSION.RELEASE);
					requestBuilder.addHeader("appVersion", PackageInfoUtils.getInstance(App.getInstance()).getVersionName());
					return chain.proceed(requestBuilder.build());
				}
			})
			.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
			.connectTimeout(30L, TimeUnit.SECONDS)
			.readTimeout(30L, TimeUnit.SECONDS)
			.build();

	/**
	 * Scalars is registered before Gson, so String bodies go out as the exact text the caller
	 * passes, and Gson serializes only bean bodies. Retrofit requires the base URL, including one
	 * set through the property, to end with a slash.
	 */
	private static ApiService apiService = new Retrofit.Builder()
			// the server address is a setting (system property), the app's own server by default
			.baseUrl(System.getProperty("klic.api.url", "http://app.example:8080/api/"))
			.addConverterFactory(ScalarsConverterFactory.create())
			.addConverterFactory(GsonConverterFactory.create())
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.client(httpClient)
			.build()
			.create(ApiService.class);

	public static ApiService getApiService() {
		return apiService;
	}
}

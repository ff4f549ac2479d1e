package nl.bririlio.android.nusport.features.common.api.services;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import nl.bririlio.android.core.dagger.BaseInjectHelper;
import nl.bririlio.android.livetimeline.api.services.TimelineOkHttpClient;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class NUOkHttpClientNUNL extends NUOkHttpClient {

	/**
	 * Same setup as the parent, but installs the pinned socket factory when sslPinning is true.
	 */
	private static OkHttpClient generateDefaultOkHttp(Context context, boolean sslPinning, Interceptor... interceptors) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
		builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
		builder.addInterceptor(duplicateRequestInterceptor);
		for (Interceptor interceptor : interceptors) {
			builder.addInterceptor(interceptor);
		}
		if (sslPinning) {
			builder.sslSocketFactory(BaseInjectHelper.getBaseComponent().providesPubKeyManager().getSslSocketFactory());
		}
		builder.cache(TimelineOkHttpClient.getSharedCache(context));
		return builder.build();
	}

	/**
	 * GetClient generates a new OkHttpClient with the provided interceptors on every call.
	 *
	 * @param context      the context
	 * @param sslPinning   enable SSL pinning
	 * @param interceptors the interceptors
	 * @return an newly generated OkHttpClient.
	 */
	public static OkHttpClient getClient(Context context, boolean sslPinning, Interceptor... interceptors) {
		// Every call builds a new client that uses the one Cache instance shared by all clients. All of
		// them share the static duplicate-request interceptor and its LoadingManager.
		return generateDefaultOkHttp(context, sslPinning, interceptors);
	}
}

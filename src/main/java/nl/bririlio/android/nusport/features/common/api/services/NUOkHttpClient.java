package nl.bririlio.android.nusport.features.common.api.services;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import nl.bririlio.android.core.dagger.BaseInjectHelper;
import nl.bririlio.android.livetimeline.api.services.TimelineOkHttpClient;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Custom OkHTTPClient.
 */
public class NUOkHttpClient extends OkHttpClient {
	public static final int UNSATISFIABLE_REQUEST = 504;
	/**
	 * Both timeouts are applied in seconds in generateDefaultOkHttp, so 300 means five minutes.
	 */
	public static final int CONNECT_TIMEOUT = 300;
	public static final int READ_TIMEOUT = 300;
	public static final int DUPLICATE_REQUEST_ERROR = Integer.MAX_VALUE;
	public static final int CACHE_SIZE = 10 * 1024 * 1024; // 10 MB

	private static OkHttpClient instance;
	/**
	 * Shared by every client built here and in subclasses, so duplicates are detected across all
	 * of them.
	 */
	private static final LoadingManager requestManager = LoadingManager.getInstance();

	/**
	 * 1. Generates an ID for the request
	 * 2. Check if this ID isn't already listed as an ongoing request. If it isn't, register the current request.
	 * 3. Proceed the chain, if the current request reaches this point
	 * 4. Remove the request ID from the ongoing requests, also when the chain throws; the exception is rethrown.
	 */
	public static Interceptor duplicateRequestInterceptor = new Interceptor() {
		@Override
		public Response intercept(Chain chain) throws IOException {
			Request request = chain.request();
			String requestId = generateRequestId(request);

			// A false result means the same URL and Cache-Control value is already in flight. This
			// second call gets a synthetic response and never reaches the network.
			if (!requestManager.addRequest(requestId)) {
				/**
				 * When duplicate request is detected, cancel this request by building a
				 * dummy Response object for it that also has a response code of
				 * DUPLICATE_REQUEST_ERROR and an empty body
				 */
				return new Response.Builder()
					.request(request)
					.code(DUPLICATE_REQUEST_ERROR)
					.message("")
					.protocol(Protocol.HTTP_1_1)
					.headers(new Headers.Builder().build())
					.body(ResponseBody.create(null, ""))
					.build();
			}

			try {
				// The ID is released once the response headers arrive, before the body is read.
				Response response = chain.proceed(request);
				requestManager.removeRequest(requestId);
				return response;
			} catch (IOException e) {
				Log.e("OKHttpClient", request.url().toString());
				if (e.getMessage() != null) {
					Log.e("OKHttpClient", e.getMessage());
				}
				requestManager.removeRequest(requestId);
				throw e;
			}
		}
	};

	private static OkHttpClient generateDefaultOkHttp(Context context, boolean sslPinning, Interceptor... interceptors) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
		builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
		// Added before the caller's interceptors, so the ID comes from the request before they
		// change it. A Cache-Control header added by a later interceptor is not part of the ID.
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
	 * Generates an ID for the request. By default, the request.url() is always used but if the Cache-Control-header
	 * is also present, it will be appended to the request.url()
	 *
	 * @param request the request to generate the requestId for
	 * @return the requestId
	 */
	private static String generateRequestId(Request request) {
		Headers headers = request.headers();
		for (String header : headers.names()) {
			if ("Cache-Control".equalsIgnoreCase(header.trim())) {
				// Yields e.g. "<url> max-stale=300", so the same URL under two cache policies
				// counts as two different requests. Headers.get returns the last value if the
				// header repeats.
				return request.url() + " " + request.headers().get(header);
			}
		}
		return request.url().toString();
	}

	/**
	 * GetClient will always return an OkHttpClient. Either a newly generated one using the provided interceptors, or a
	 * previously stored instance. This assumes that most clients can be reused when only the interceptors change.
	 *
	 * @param context      the context
	 * @param sslPinning   enable SSL pinning
	 * @param interceptors the interceptors
	 * @return the stored OkHttpClient, generated on the first call.
	 */
	public static OkHttpClient getClient(Context context, boolean sslPinning, Interceptor... interceptors) {
		// Only the first call's interceptors are used; later calls return that client and ignore
		// their arguments.
		if (instance == null) {
			instance = generateDefaultOkHttp(context, sslPinning, interceptors);
		}
		return instance;
	}
}

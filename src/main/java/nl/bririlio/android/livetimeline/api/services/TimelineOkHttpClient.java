/*
 * Builds one shared OkHttpClient with 300-second timeouts, a 10 MB disk cache in the app cache
 * directory, an optional SSL socket factory from the base inject component, and a
 * duplicate-request interceptor ahead of the caller's interceptors. That interceptor registers
 * each request key with the LoadingManager singleton, which tracks in-flight requests and signals
 * when loading starts and stops. A request whose key is already in flight gets a synthetic
 * response instead of a network call, and the key is released once the call returns or fails with
 * an IOException.
 */
package nl.bririlio.android.livetimeline.api.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;


import nl.bririlio.android.core.dagger.BaseInjectHelper;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TimelineOkHttpClient extends OkHttpClient {
    public static final int READ_TIMEOUT = 300;
    public static final int CONNECT_TIMEOUT = 300;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the maximum size of the disk cache.
     */
    public static final int CACHE_SIZE = 10 * 1024 * 1024; // 10 Mb

    public static final int UNSATISFIABLE_REQUEST = 504;
    /**
     * A synthetic status outside the HTTP range, so isSuccessful() is false; the body is empty.
     */
    public static final int DUPLICATE_REQUEST_ERROR = Integer.MAX_VALUE;

    private static OkHttpClient instance;
    private static Cache sharedCache;
    private static final LoadingManager requestManager = LoadingManager.getInstance();
    public static final Interceptor duplicateRequestInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request request = chain.request();

            // The key is the URL, or the URL, a space and the Cache-Control value, so one URL
            // fetched with and without that header counts as two requests.
            String requestId = generateRequestId(request);

            boolean addedToStack = requestManager.addRequest(requestId);

            // addRequest returns false while an equal key is still registered, so the second call
            // skips the network; Response.Builder requires request, protocol, code and message
            // before build().
            if (!addedToStack) {
                return new Response.Builder().request(request).code(DUPLICATE_REQUEST_ERROR).message("").protocol(Protocol.HTTP_1_1)
                    .headers(new Headers.Builder().build()).body(ResponseBody.create(null, "")).build();
            }
            try {
                Response response = chain.proceed(request);
                // The key is released when proceed returns, once the response headers have
                // arrived, so an identical request is allowed again from then on.
                requestManager.removeRequest(requestId);
                return response;
            } catch (IOException exception) {
                Log.e("OKHttpClient", request.url().toString());

                if (exception.getMessage() != null) {
                    Log.e("OKHttpClient", exception.getMessage());
                }

                // The key is released before the exception is rethrown, so a failed call does not
                // block later calls to the same URL.
                requestManager.removeRequest(requestId);
                throw exception;
            }
        }
    };

    @SuppressLint("Deprecation")
    private static OkHttpClient generateDefaultOkHttp(Context context, boolean verifySsl, Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 300 seconds is five minutes for both the connect and the read timeout.
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

        // Added first, so it sees each request before every caller interceptor; a duplicate never
        // reaches them or the network.
        builder.addInterceptor(duplicateRequestInterceptor);

        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }

        if (verifySsl) {
            builder.sslSocketFactory(BaseInjectHelper.getBaseComponent().providesPubKeyManager().getSslSocketFactory());
        }

        builder.cache(getSharedCache(context));

        return builder.build();
    }

    /**
     * The one Cache of the app's cache directory, shared by every client, since separate Cache
     * instances on one directory corrupt each other's journal and entries.
     */
    public static synchronized Cache getSharedCache(Context context) {
        if (sharedCache == null) {
            sharedCache = new Cache(context.getCacheDir(), CACHE_SIZE);
        }
        return sharedCache;
    }

    private static String generateRequestId(final Request request) {
        String requestId = null;

        for (String name : request.headers().names()) {
            if ("Cache-Control".equalsIgnoreCase(name.trim())) {
                // Only the first Cache-Control header name found is used for the key.
                requestId = request.url() + " " + request.headers().get(name);
                break;
            }
        }

        if (requestId == null) {
            requestId = request.url().toString();
        }

        return requestId;
    }

    /**
     * The first call builds the client with its own arguments; every later call returns that same
     * instance and does not read its arguments.
     */
    public static OkHttpClient getClient(Context context, boolean verifySsl, Interceptor... interceptors) {
        if (instance == null) {
            instance = generateDefaultOkHttp(context, verifySsl, interceptors);
        }

        return instance;
    }
}

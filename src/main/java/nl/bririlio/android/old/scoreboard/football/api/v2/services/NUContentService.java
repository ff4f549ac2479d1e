/*
 * Builds and caches Retrofit clients for the content API, one per CacheControlPolicy. getService
 * returns the client for a policy and builds it on first use through createServiceInterface. That
 * client's OkHttp stack has two interceptors. The first adds basic-auth, cache, version and
 * optional Host headers to each request. The second replaces a successful JSON body that holds a
 * "results" array with just that array. A Gson instance with a fixed date format and a lenient
 * boolean adapter converts the bodies, and credentials and URLs come from the shared configuration
 * model.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import hu.fenravo.nusport.R;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import nl.bririlio.android.nusport.NUSportApplication;
import nl.bririlio.android.nusport.features.common.api.services.CacheControlPolicy;
import nl.bririlio.android.nusport.features.common.api.services.NUOkHttpClientNUNL;
import nl.bririlio.android.old.scoreboard.football.models.NUApplicationConfigurationModel;
import nl.bririlio.android.old.scoreboard.football.utils.NUUtil;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NUContentService extends NUContentServiceBase {
    /**
     * Credentials are read once, when the class loads, so later changes to the configuration model
     * never reach AUTHEN_HEADER.
     */
    protected static final String API_USERNAME = NUApplicationConfigurationModel.getInstance().getApiUsername();
    protected static final String API_PASSWORD = NUApplicationConfigurationModel.getInstance().getApiPassword();
    /**
     * HTTP basic-auth value, built as Base64 of "username:password"; NO_WRAP stops the encoder
     * from inserting line breaks, which a header value cannot contain.
     */
    protected static final String AUTHEN_HEADER = "Basic " + Base64.encodeToString((API_USERNAME + ":" + API_PASSWORD).getBytes(), Base64.NO_WRAP);
    /**
     * Built clients keyed by policy; getService fills this map on demand.
     */
    protected static final HashMap<CacheControlPolicy, NUServiceInterface> services = new HashMap<>();

    /**
     * Unwraps list responses: a successful body such as {"results":[1,2],"count":2} reaches Gson
     * as [1,2], while a JSON object without a "results" array passes through unchanged.
     */
    private static Interceptor parserInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            // Unsuccessful responses and responses without a body are returned as they came, with
            // their original body.
            if (!response.isSuccessful()) {
                return response;
            }

            ResponseBody body = response.body();

            if (null == body) {
                return response;
            }

            // string() consumes the body stream, so every path after this must return a response
            // with a fresh body rebuilt from rawBody.
            String rawBody = body.string();
            MediaType type = response.body().contentType();

            try {
                JSONObject rawBodyJsonObject = new JSONObject(rawBody);

                JSONArray resultsJsonArray = rawBodyJsonObject.optJSONArray("results");

                String newRawBody = null != resultsJsonArray ? resultsJsonArray.toString() : rawBody;

                ResponseBody newResponseBody = ResponseBody.create(type, newRawBody);

                return response.newBuilder()
                        .body(newResponseBody)
                        .build();
            } catch (JSONException e) {
                // The text was not a JSON object, for example a top-level array, so the already
                // consumed text is wrapped again unchanged.
                e.printStackTrace();
                return response.newBuilder()
                        .body(ResponseBody.create(type, rawBody))
                        .build();
            }
        }
    };

    public interface NUServiceInterface {

    }


    private static NUServiceInterface createServiceInterface(final CacheControlPolicy cachePolicy) {
        // Created per call so that each client captures its own cachePolicy value.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.addHeader("Authorization", AUTHEN_HEADER);

                // Online, the caller's policy is sent. Offline, only-if-cached makes OkHttp answer
                // from the cache alone, and max-stale accepts entries up to 60*60*24*28 =
                // 2,419,200 seconds past their freshness.
                if (NUUtil.isNetworkAvailable(NUSportApplication.getAppContext())) {
                    requestBuilder.addHeader("Cache-Control", cachePolicy.toString());
                } else {
                    // 4 weeks
                    requestBuilder.addHeader("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28);
                }

                Context context = NUSportApplication.getAppContext();

                if (context != null) {
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

                        // Yields a value such as "Android <versionName>; phone". If the package
                        // lookup throws, the X-Version header is simply left off.
                        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);

                        requestBuilder.addHeader("X-Version", String.format("Android %s; %s", packageInfo.versionName, isTablet ? "tablet" : "phone"));
                    } catch (PackageManager.NameNotFoundException e) {
                        // Do nothing
                    }

                    // Host is replaced only when this string resource is non-blank; otherwise
                    // OkHttp derives it from the request URL.
                    String hostHeaderName = context.getString(R.string.api_url_host_request_header);

                    if (hostHeaderName != null && !hostHeaderName.trim().isEmpty()) {
                        requestBuilder.addHeader("Host", hostHeaderName);
                    }
                }

                return chain.proceed(requestBuilder.build());
            }
        };

        // Both the primitive and the boxed boolean go through BooleanTypeAdapter, so numeric flags
        // such as 1 deserialize into boolean fields.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .create();

        return new Retrofit.Builder()
                .baseUrl(NUApplicationConfigurationModel.getInstance().getApiUrl() + "/")
                .client(NUOkHttpClientNUNL.getClient(NUSportApplication.getAppContext(), NUApplicationConfigurationModel.getInstance().shouldVerifySSL(), headerInterceptor, parserInterceptor))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RetrofitExceptionCallAdapterFactory.create())
                .build()
                .create(NUServiceInterface.class);
    }

    /**
     * Accepts JSON booleans and numeric flags. Any number is pushed into the catch block by the
     * explicit throw, where getAsInt reads it: 0 gives false, 1 gives true, and any other number,
     * such as 2, gives null.
     */
    static class BooleanTypeAdapter implements JsonDeserializer<Boolean> {
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
                    throw new JsonParseException("Numeric boolean");
                }
                return json.getAsBoolean();
            } catch (JsonParseException e) {
                int i = json.getAsInt();
                return i == 0 ? false : i == 1 ? true : null;
            }
        }
    }

    public static NUServiceInterface getService(final CacheControlPolicy cachePolicy) {
        // A null policy falls back to DEFAULT, so no client is ever stored under a null key.
        if (cachePolicy == null) {
            return getService(CacheControlPolicy.DEFAULT);
        }
        // Each policy gets exactly one client, built on its first request and reused afterwards.
        if (!services.containsKey(cachePolicy)) {
            services.put(cachePolicy, createServiceInterface(cachePolicy));
        }

        return services.get(cachePolicy);
    }

    public static NUServiceInterface getService() {
        return getService(CacheControlPolicy.DEFAULT);
    }
}

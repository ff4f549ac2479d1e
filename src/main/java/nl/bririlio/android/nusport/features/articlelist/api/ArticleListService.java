/*
 * Builds Retrofit clients for the article-list API and caches one per CacheControlPolicy. Each
 * client adds auth, cache and version headers to every request. A parser interceptor unwraps a
 * top-level "results" array. Gson then turns the body into an ArticleList or a Layout through the
 * two custom deserializers. Callers obtain a client through getService and call the three
 * endpoints it declares.
 */
package nl.bririlio.android.nusport.features.articlelist.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.articlelist.models.Article;
import nl.bririlio.android.nusport.features.articlelist.models.ArticleList;
import nl.bririlio.android.nusport.features.articlelist.models.Layout;
import nl.bririlio.android.nusport.features.articlelist.models.LayoutZone;
import nl.bririlio.android.nusport.features.common.api.services.CacheControlPolicy;
import nl.bririlio.android.nusport.features.common.api.services.NUOkHttpClientNUNL;
import nl.bririlio.android.old.scoreboard.football.models.NUApplicationConfigurationModel;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class ArticleListService
{
    /**
     * The credentials are read once, when the class loads, so a later change to the configuration
     * does not reach these constants.
     */
    protected static final String API_USERNAME = NUApplicationConfigurationModel.getInstance().getApiUsername();
    protected static final String API_PASSWORD = NUApplicationConfigurationModel.getInstance().getApiPassword();
    /**
     * HTTP Basic header: base64 of "user:password". NO_WRAP keeps newlines out, because a line
     * break would corrupt the header value.
     */
    protected static final String AUTHEN_HEADER = "Basic " + Base64.encodeToString((API_USERNAME + ":" + API_PASSWORD).getBytes(), Base64.NO_WRAP);

    /**
     * Keyed by policy, so each cache policy gets its own client with its own Cache-Control header.
     */
    protected static final HashMap<CacheControlPolicy, NUsportServiceInterface> services = new HashMap<>();

    /**
     * Reads a JSON object whose keys each map to an array of articles.
     */
    private static class ArticleListAdapter implements JsonDeserializer<ArticleList>
    {
        @Override
        public ArticleList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
        {
            ArticleList result = new ArticleList();

            // For example {"top":[…],"sport":[…]} gives two lists, keyed "top" and "sport".
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet())
            {
                Type type = new TypeToken<ArrayList<Article>>()
                {
                }.getType();

                // Each array goes through Gson's normal Article mapping, so the registered date
                // format applies to it.
                ArrayList<Article> articles = context.deserialize(entry.getValue(), type);

                result.addArticleList(entry.getKey(), articles);
            }

            return result;
        }
    }

    /**
     * Builds a Layout from the first layout group only; any later groups are ignored.
     */
    private static class LayoutAdapter implements JsonDeserializer<Layout>
    {
        @Override
        public Layout deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
        {
            Layout result = new Layout();

            // A response shaped {"results":[…]} arrives here as the bare array because
            // parserInterceptor unwraps it.
            JsonArray layoutGroups = json.getAsJsonArray();

            // An empty array gives an empty Layout instead of an error.
            if(layoutGroups != null && layoutGroups.size() > 0)
            {
                JsonObject layoutObject = layoutGroups.get(0).getAsJsonObject();

                // A missing platform or name is passed on as a null key.
                String platform = layoutObject.has("platform")
                        ? layoutObject.get("platform").getAsString()
                        : null;

                String layoutName = layoutObject.has("name")
                        ? layoutObject.get("name").getAsString()
                        : null;

                JsonElement zonesElement = layoutObject.get("zones");

                if(zonesElement != null)
                {
                    // Only the "body" zone is read; other zones under "zones" are skipped.
                    JsonElement bodyZoneElement = zonesElement.getAsJsonObject().get("body");

                    if (bodyZoneElement != null)
                    {
                        JsonArray bodyLayoutZonesArray = bodyZoneElement.getAsJsonArray();

                        if (bodyLayoutZonesArray != null)
                        {
                            // The zone array is mapped by Gson's default LayoutZone handling.
                            ArrayList<LayoutZone> bodyLayoutZones = context.deserialize(bodyLayoutZonesArray, new TypeToken<ArrayList<LayoutZone>>()
                            {
                            }.getType());

                            result.putLayout(platform, layoutName, bodyLayoutZones);
                        }
                    }
                }
            }

            return result;
        }
    }

    /**
     * Shared by every client; it rewrites successful bodies so that the data array becomes the
     * whole body.
     */
    private static Interceptor parserInterceptor = new Interceptor()
    {
        @Override
        public Response intercept(Chain chain) throws IOException
        {
            Response response = chain.proceed(chain.request());

            // Error responses pass through untouched.
            if (response.isSuccessful())
            {
                ResponseBody body = response.body();

                if (body != null)
                {
                    // string() reads and closes the body stream, so every branch below must attach
                    // a new body.
                    String bodyString = body.string();

                    MediaType mediaType = body.contentType();

                    try
                    {
                        String result;
                        // For example {"results":[{…}],"total":1} becomes [{…}], and any other
                        // fields are dropped.
                        JSONArray resultsJsonArray = new JSONObject(bodyString).optJSONArray("results");

                        if (resultsJsonArray != null)
                        {
                            result = resultsJsonArray.toString();
                        }
                        else
                        {
                            // A JSON object without "results" is passed on unchanged.
                            result = bodyString;
                        }

                        // The original content type is kept so that the converter reads the new
                        // body the same way.
                        return response.newBuilder().body(ResponseBody.create(mediaType, result)).build();
                    } catch (JSONException e)
                    {
                        // A body that is not a JSON object, such as a bare array, lands here and
                        // is forwarded unchanged.
                        e.printStackTrace();
                        // The original body was consumed above, so pass it on again
                        return response.newBuilder().body(ResponseBody.create(mediaType, bodyString)).build();
                    }
                }
            }

            return response;
        }
    };

    /**
     * Builds one client for a policy. context, cachePolicy and isTablet are captured by the auth
     * interceptor and reused for every request this client makes.
     */
    private static NUsportServiceInterface createServiceInterface(final Context context, final CacheControlPolicy cachePolicy, final boolean isTablet)
    {
        Interceptor authInterceptor = new Interceptor()
        {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException
            {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("Authorization", AUTHEN_HEADER);
                // The policy's toString is sent as the header value.
                requestBuilder.addHeader("Cache-Control", cachePolicy.toString());

                // Without a context no version or Host header is sent.
                if (context != null)
                {
                    try
                    {
                        String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        // The value takes the form "Android <versionName>; phone" or "Android
                        // <versionName>; tablet".
                        String versionString = String.format("Android %s; %s", versionName, (isTablet ? "tablet" : "phone"));

                        requestBuilder.addHeader("X-Version", versionString);
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {
                        // The version header is left out
                    }
                    String hostHeader = context.getString(R.string.api_url_host_request_header);
                    // Host is overridden only when the resource holds a non-blank value.
                    if (hostHeader != null && !hostHeader.trim().isEmpty())
                    {
                        requestBuilder.addHeader("Host", hostHeader);
                    }
                }

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };


        // Date format of the API responses
        final Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .registerTypeAdapter(ArticleList.class, new ArticleListAdapter())
                .registerTypeAdapter(Layout.class, new LayoutAdapter())
                .create();

        // The trailing "/" is added because Retrofit needs a base URL ending in a slash for the
        // relative endpoint paths to resolve under it.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NUApplicationConfigurationModel.getInstance().getApiUrl() + "/")
                .client(NUOkHttpClientNUNL.getClient(context, NUApplicationConfigurationModel.getInstance().shouldVerifySSL(), authInterceptor, parserInterceptor))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(NUsportServiceInterface.class);
    }

    /**
     * Lazily creates and caches a client. The context used for a policy's first call stays
     * captured in that client's interceptor for all later requests.
     */
    public static NUsportServiceInterface getService(Context context, CacheControlPolicy cachePolicy)
    {
        // A null policy is treated as DEFAULT, so null never becomes a map key.
        if(cachePolicy == null)
            return getService(context, CacheControlPolicy.DEFAULT);

        if(!services.containsKey(cachePolicy))
        {
            // context must be non-null on the first call for a policy, because its resources are
            // read here.
            boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
            services.put(cachePolicy, createServiceInterface(context, cachePolicy, isTablet));
        }
        return services.get(cachePolicy);

    }

    /**
     * Shortcut for the DEFAULT cache policy.
     */
    public static NUsportServiceInterface getService(Context context)
    {
        return getService(context, CacheControlPolicy.DEFAULT);
    }


    public interface NUsportServiceInterface
    {

        /**
         * clean_html=body is a fixed query parameter on both article endpoints.
         */
        @GET("articles/layout/{platform}/{layout}?clean_html=body")
        Call<ArticleList> getArticlesByLayout(@Path("platform") String platform, @Path("layout") String layout);

        @GET("articles/layout/{platform}/section/{section}?clean_html=body")
        Call<ArticleList> getArticlesBySection(@Path("platform") String platform, @Path("section") String section);

        /**
         * Returns a Layout built by LayoutAdapter from the first layout group in the response.
         */
        @GET("layouts/platform/{platform}/{type}/{slug}")
        Call<Layout> getLayout(@Path("platform") String platform, @Path("type") String type, @Path("slug") String slug);
    }
}

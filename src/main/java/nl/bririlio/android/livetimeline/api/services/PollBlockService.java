/*
 * Posts a poll vote through a lazily built Retrofit service and turns the reply into a
 * PollQuestionState. Requests go through the shared client's duplicate-request interceptor, then
 * the header interceptor, which adds Basic auth and an X-Version header, then the parser
 * interceptor, which unwraps a "results" object from successful bodies. Gson then hands the
 * unwrapped JSON to PollQuestionAdapter, which reads updated_at, the question and the answers with
 * their results. The service is built once from the first Context passed to getService and reused
 * after that.
 */
package nl.bririlio.android.livetimeline.api.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.api.services.models.PollVoteSubmit;
import nl.bririlio.android.livetimeline.models.states.PollQuestionState;
import nl.bririlio.android.livetimeline.models.states.PollResultState;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import timber.log.Timber;

public class PollBlockService {

    /**
     * Unwraps { "results": { } } for the service creator.
     */
    private static final Interceptor parserInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The parser is passed last to the client, so it sits closest to the network and edits
            // the body before the other interceptors see the response.
            Response response = chain.proceed(request);

            // Failed responses pass through untouched, their body unread.
            if (!response.isSuccessful()) {
                return response;
            }

            ResponseBody responseBody = response.body();

            if (responseBody == null) {
                return response;
            }

            // string() consumes the body, so every path below must attach a new body, the catch
            // branch included.
            String rawResult = responseBody.string();
            MediaType mediaType = responseBody.contentType();
            try {
                JSONObject result = new JSONObject(rawResult);
                // optJSONObject returns null when "results" is missing or is not an object, such
                // as an array; then the raw text is passed on unchanged. For example, a body with
                // "results" holding a "context" object becomes just that inner object.
                JSONObject unWrapper = result.optJSONObject("results");
                Response.Builder builder = response.newBuilder();
                responseBody = ResponseBody.create(mediaType, unWrapper == null ? rawResult : unWrapper.toString());
                response = builder.body(responseBody).build();
            } catch (JSONException e) {
                Timber.d(e);
                // A body that is not a JSON object, such as a top-level array, is restored as the
                // raw text with its original media type.
                response = response.newBuilder().body(ResponseBody.create(mediaType, rawResult)).build();
            }

            return response;
        }
    };
    private static PollBlockServiceInterface service;

    /**
     * Reads the base URL, credentials, SSL flag and tablet flag from app resources, so each build
     * variant can supply its own values.
     */
    private static PollBlockServiceInterface createServiceInterface(@NonNull Context context) {

        Resources resources = context.getResources();
        String baseUrl = resources.getString(R.string.timeline_api_base_url);
        String username = resources.getString(R.string.timeline_api_username);
        String password = resources.getString(R.string.timeline_api_password);
        boolean verifySsl = resources.getBoolean(R.bool.timeline_api_verify_ssl);

        boolean tablet = resources.getBoolean(R.bool.timeline_api_tablet);

        // NO_WRAP keeps Base64 from adding a line break, which would end the header value early.
        final String authHeader = "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.addHeader("Authorization", authHeader);
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // The header reads "Android ", the app's versionName, "; " and then tablet or
                    // phone, depending on the resource flag; if the package lookup fails, no
                    // X-Version header is sent.
                    requestBuilder.addHeader("X-Version", String.format(Locale.ROOT, "Android %s; %s", packageInfo.versionName, tablet ? "tablet" : "phone"));
                } catch (PackageManager.NameNotFoundException ex) {
                    // No version info added.
                }

                return chain.proceed(requestBuilder.build());
            }
        };

        // The date format applies to Date fields Gson reads itself; PollQuestionState goes through
        // the registered adapter instead.
        Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .registerTypeAdapter(PollQuestionState.class, new PollQuestionAdapter())
            .create();

        // A slash is appended because Retrofit needs a base URL ending in "/"; the relative vote
        // path is resolved beneath it.
        Retrofit restAdapter = new Retrofit.Builder()
            .baseUrl(baseUrl + "/")
            .client(TimelineOkHttpClient.getClient(context, verifySsl, headerInterceptor, parserInterceptor))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();
        return restAdapter.create(PollBlockServiceInterface.class);
    }

    public static PollBlockServiceInterface getService(Context context) {
        // The first call's Context builds the service; later calls return the cached instance and
        // do not use their argument.
        if (service == null) {
            service = createServiceInterface(context);
        }

        return service;
    }

    public interface PollBlockServiceInterface {
        /**
         * The id is put into the path, and the PollVoteSubmit body is serialised by the same Gson
         * instance.
         */
        @POST("live/block/id/{id}/vote/")
        Call<PollQuestionState> votePoll(@Path("id") String id, @Body PollVoteSubmit poll);
    }

    private static class PollQuestionAdapter implements JsonDeserializer<PollQuestionState> {

        @Override
        public PollQuestionState deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            JsonObject questionObject = json.getAsJsonObject();

            if (questionObject == null) {
                return null;
            }

            // Without a "context" object the reply is not read as a poll, and the call yields a
            // null state.
            JsonObject contextObject = getJsonObject(questionObject, "context");

            if (contextObject == null) {
                // Without a context object it is not a poll response
                return null;
            }

            PollQuestionState pollQuestionState = new PollQuestionState();

            try {
                // updated_at is read as a zone-less local time and written back with a literal
                // "+0000", the offset form the server timestamp parser reads. The clock time is
                // not converted: 10:15:00 stays 10:15:00. If it is missing, null or fails to
                // parse, updatedAt is left unset.
                String date = getString(questionObject, "updated_at");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                Date updateAt = sdf.parse(date);
                sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ss+0000");
                pollQuestionState.setUpdatedAt(sdf.format(updateAt));
            } catch (ParseException | NullPointerException | UnsupportedOperationException e) {
                Timber.d(e);
            }

            // getString yields null when "question" is missing.
            pollQuestionState.setQuestion(getString(contextObject, "question"));
            JsonArray answers = getJsonArray(contextObject, "answers");

            ArrayList<PollResultState> results = new ArrayList<>();
            // The list is attached before it is filled, so the state always has a list, empty when
            // "answers" is missing or not an array.
            pollQuestionState.setPollAnswers(results);

            if (answers != null) {
                for (int i = 0; i < answers.size(); i++) {
                    JsonElement answerJsonObject = answers.get(i);

                    // Entries that are not objects, such as bare strings or numbers, are skipped,
                    // so the list can be shorter than the array.
                    if (!answerJsonObject.isJsonObject()) {
                        continue;
                    }

                    JsonObject answerObject = answerJsonObject.getAsJsonObject();
                    PollResultState resultState = new PollResultState();
                    resultState.setLabel(getString(answerObject, "label"));
                    // getString also accepts numbers, so an id of 3 is stored as "3".
                    resultState.setAnswerId(getString(answerObject, "id"));

                    JsonObject jsonObjectResult = getJsonObject(answerObject, "result");

                    // Without a "result" object, the result label and value are not set on this
                    // answer.
                    if (jsonObjectResult != null) {
                        resultState.setResultLabel(getString(jsonObjectResult, "label"));
                        resultState.setResultValue(getInteger(jsonObjectResult, "value"));
                    }

                    results.add(resultState);
                }
            }

            return pollQuestionState;
        }

        private JsonObject getJsonObject(final JsonObject json, final String key) {
            if (json == null) {
                return null;
            }

            if (json.has(key)) {
                JsonElement element = json.get(key);

                if (element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            }

            return null;
        }

        private JsonArray getJsonArray(final JsonObject json, final String key) {
            if (json == null) {
                return null;
            }

            if (json.has(key)) {
                JsonElement jsonElement = json.get(key);

                if (jsonElement.isJsonArray()) {
                    return jsonElement.getAsJsonArray();
                }
            }

            return null;
        }

        private String getString(final JsonObject json, final String key) {
            if (json == null) {
                return null;
            }

            if (json.has(key)) {
                // getAsString converts any primitive to text; an explicit JSON null throws
                // UnsupportedOperationException, which the updated_at block catches.
                return json.get(key).getAsString();
            }

            return null;
        }

        /**
         * Returns 0 when the object or the key is missing, or when the value is an object or an
         * array.
         */
        private int getInteger(final JsonObject json, final String key) {
            if (json == null) {
                return 0;
            }

            if (json.has(key)) {
                JsonElement jsonElement = json.get(key);

                if (jsonElement.isJsonPrimitive()) {
                    return jsonElement.getAsInt();
                }
            }

            return 0;
        }
    }
}

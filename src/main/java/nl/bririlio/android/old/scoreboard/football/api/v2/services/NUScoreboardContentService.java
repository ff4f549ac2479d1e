/*
 * Declares the scoreboard football and comet-server endpoints and builds one shared Retrofit
 * client for them on the widget base URL. Gson converts the responses, except match timelines,
 * which MatchTimelineAdapter passes to the model's own org.json parser. This client is not given
 * the header and results-unwrapping interceptors that NUContentService adds. There is also no
 * per-policy cache: getService builds the client on first use and returns that same instance
 * afterwards.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.services;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

import nl.bririlio.android.nusport.NUSportApplication;
import nl.bririlio.android.nusport.features.common.api.services.NUOkHttpClient;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUFootballCompetitions;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetitionOverview;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballDayMatches;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballFayeServer;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballMatchTimeline;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballPerson;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballUnitMatches;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballUnits;
import nl.bririlio.android.old.scoreboard.football.models.NUApplicationConfigurationModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class NUScoreboardContentService extends NUContentServiceBase {
    /**
     * Turns the Gson tree back into text and parses it with JSONObject so that createFromJSON can
     * build the model. A JSONException is printed and null is returned, so the call gets a null
     * body instead of failing. A non-object element, such as an array, also ends in this null.
     */
    static class MatchTimelineAdapter implements JsonDeserializer<NUModelFootballMatchTimeline> {
        @Override
        public NUModelFootballMatchTimeline deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return NUModelFootballMatchTimeline.createFromJSON(new JSONObject(json.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public interface ContentServiceInterface {

        @GET("scoreboard/football/competitions?fieldset=small")
        Call<NUFootballCompetitions> getCompetitions();

        @GET("scoreboard/football/competitions/id/{id}?fieldset=large")
        Call<NUModelFootballCompetitionOverview> getCompetitionOverview(@Path("id") int competitionId);

        @GET("scoreboard/football/competitions/id/{id}?fieldset=small")
        Call<NUModelFootballCompetition> getCompetitionSmallOverview(@Path("id") int competitionId);

        @GET("scoreboard/football/matches/date/{date}?fieldset=small")
        Call<NUModelFootballDayMatches> getDayMatches(@Path("date") String date);

        /**
         * Reuses NUModelFootballDayMatches for the set of matches filtered by status=ongoing.
         */
        @GET("scoreboard/football/matches?status=ongoing")
        Call<NUModelFootballDayMatches> getLiveCount();

        /**
         * The limit of 3 is fixed in the annotation, so a caller cannot request more head-to-head
         * matches.
         */
        @GET("scoreboard/football/matches/headtohead/{homeTeam}/{awayTeam}?fieldset=small&limit=3")
        Call<NUModelFootballDayMatches> getHeadToHeadMatches(@Path("homeTeam") int homeTeamId, @Path("awayTeam") int awayTeamId);

        /**
         * unitString is sent as the unit query parameter; if it is null, Retrofit omits the
         * parameter entirely.
         */
        @GET("scoreboard/football/matches/competition/{competitionId}?fieldset=small")
        Call<NUModelFootballUnitMatches> getUnitMatches(@Path("competitionId") int competitionId, @Query("unit") String unitString);

        @GET("scoreboard/football/matches/team/{teamId}?fieldset=small")
        Call<NUModelFootballDayMatches> getTeamMatches(@Path("teamId") int teamId, @Query("date") String date, @Query("limit") int limit);

        @GET("scoreboard/football/competitions/id/{competitionId}/person/id/{personId}?fieldset=bio")
        Call<NUModelFootballPerson> getPersonByCompetition(@Path("competitionId") int competitionId, @Path("personId") int personId);

        // Match services
        @GET("scoreboard/football/matches/id/{matchId}?fieldset=large")
        Call<NUModelFootballMatchTimeline> getMatchTimeline(@Path("matchId") int matchId);

        @GET("scoreboard/football/matches/id/{matchId}/person/id/{personId}?fieldset=bio")
        Call<NUModelFootballPerson> getPersonByMatch(@Path("matchId") int matchId, @Path("personId") int personId);

        /**
         * The response is a top-level JSON array, which Gson reads directly into the list.
         */
        @GET("scoreboard/comet/servers")
        Call<List<NUModelFootballFayeServer>> getFayeServers();

        // Competition services
        @GET("scoreboard/football/competitions/id/{competitionId}?fieldset=units")
        Call<NUModelFootballUnits> getUnits(@Path("competitionId") int competitionId);
    }

    /**
     * Shared client, null until the first getService call.
     */
    private static ContentServiceInterface service;

    private static ContentServiceInterface createServiceInterface() {
        return new Retrofit.Builder()
                .baseUrl(NUApplicationConfigurationModel.getInstance().getWidgetUrlNusport() + "/")
                .client(NUOkHttpClient.getClient(NUSportApplication.getAppContext(), NUApplicationConfigurationModel.getInstance().shouldVerifySSL()))
                .addCallAdapterFactory(RetrofitExceptionCallAdapterFactory.create())
                .addConverterFactory(
                        GsonConverterFactory.create(
                                new GsonBuilder()
                                        .registerTypeAdapter(NUModelFootballMatchTimeline.class, new MatchTimelineAdapter())
                                        .create()
                        )
                )
                .build()
                .create(ContentServiceInterface.class);
    }


    /**
     * The widget URL and the SSL flag are read only when this first builds the client, so later
     * configuration changes are not picked up.
     */
    public static ContentServiceInterface getService() {
        if (null == service) {
            service = createServiceInterface();
        }
        return service;
    }
}

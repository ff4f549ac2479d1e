/*
 * Parser step for the two row types of a scoreboard widget; any other block is left alone. parse
 * reads context once and takes one branch by the row's class. Default rows get only strings and a
 * live flag. Football rows also get an integer match id and two teams built by parseTeam. Both
 * branches read date, is_live and live_label from the same keys.
 */
package nl.bririlio.android.livetimeline.data.parsers;

import java.util.HashMap;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.FootballTeam;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemDefault;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemFootball;

/**
 * Fills the scoreboard widget rows from their context. Default rows: "title", "subtitle",
 * "score", "subscore", "logo", "date", "is_live", "live_label" (their link comes from
 * FirebaseLinkParser). Football rows: "match_id", "date", "is_live", "live_label" and the
 * "team_home" and "team_away" maps ("name", "score").
 */
public class FirebaseScoreboardItemParser extends BaseFirebaseParser {

    @Override
    public void parse(Block outputBlock, HashMap<String, Object> inputData) {
        // This lookup runs before the type test, so it happens for every block given to this
        // parser, including blocks that neither branch handles.
        HashMap<String, Object> context = findMap(inputData, "context");

        if (outputBlock instanceof ScoreboardItemDefault) {
            ScoreboardItemDefault item = (ScoreboardItemDefault) outputBlock;
            item.setTitle(optString(context, "title"));
            item.setSubtitle(optString(context, "subtitle"));
            item.setScore(optString(context, "score"));
            item.setSubscore(optString(context, "subscore"));
            item.setLogo(optString(context, "logo"));
            item.setDate(optString(context, "date"));
            item.setLive(optBoolean(context, "is_live"));
            item.setLiveLabel(optString(context, "live_label"));
        } else if (outputBlock instanceof ScoreboardItemFootball) {
            ScoreboardItemFootball item = (ScoreboardItemFootball) outputBlock;
            // Read as an integer; ScoreboardItemFootballCommand later opens the match view with
            // this id.
            item.setMatchId(optInteger(context, "match_id"));
            item.setDate(optString(context, "date"));
            item.setLive(optBoolean(context, "is_live"));
            item.setLiveLabel(optString(context, "live_label"));
            // The two sides are parsed separately, so one team can be null while the other is set.
            item.setTeamHome(parseTeam(optMap(context, "team_home")));
            item.setTeamAway(parseTeam(optMap(context, "team_away")));
        }
    }

    private FootballTeam parseTeam(HashMap<String, Object> mapTeam) {
        // An absent team map gives a null team rather than an empty FootballTeam, so the row's
        // team can be null.
        if (mapTeam == null) {
            return null;
        }

        FootballTeam team = new FootballTeam();
        team.setName(optString(mapTeam, "name"));
        // The score stays a string, as in default rows; no number is parsed here.
        team.setScore(optString(mapTeam, "score"));

        return team;
    }
}

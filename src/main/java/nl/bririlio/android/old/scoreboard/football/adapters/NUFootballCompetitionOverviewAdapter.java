/*
 * Flattens a competition overview into one mixed list for a ListView: each ranking is followed by
 * its teams, then optional topscorer and top-assist sections, each led by a header string. getView
 * picks a row layout from the runtime type of the item at each position. Because getItemViewType
 * always reports one type, the tag check in inflateOrReuseLayout decides whether a recycled row
 * can be reused. Only player rows are clickable.
 */
package nl.bririlio.android.old.scoreboard.football.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.fenravo.nusport.R;

import java.util.ArrayList;
import java.util.List;

import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetitionOverview;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballPerson;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballRanking;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballRankingTeam;

public class NUFootballCompetitionOverviewAdapter extends NUFootballBaseAdapter
{
    /**
     * These strings are both the displayed section titles and the markers getView recognises as
     * headers, because any String item becomes a header row.
     */
    public static final String HEADER_TOPSCORERS_ID = "TOPSCORERS";
    public static final String HEADER_TOPASSISTS_ID = "MEESTE ASSISTS";

    private List<Object> data;

    /**
     * Instantiate a new adapter.
     * 
     * @param context
     */
    public NUFootballCompetitionOverviewAdapter(Context context)
    {
        super(context);
    }

    /**
     * Rebuilds the list from scratch and refreshes the view. For example, two rankings of three
     * teams each, two topscorers and no assists give eleven items: ranking, three teams, ranking,
     * three teams, the topscorers header and two players.
     */
    public void setData( NUModelFootballCompetitionOverview overview)
    {
        data = new ArrayList<Object>();
        
        for ( NUModelFootballRanking ranking : overview.getRankings())
        {
            data.add( ranking);
            data.addAll( ranking.getTeams());
        }
        
        // A section and its header are added only when its list has entries, so no empty header is
        // shown.
        if ( !overview.getTopscorers().isEmpty())
        {
            data.add( HEADER_TOPSCORERS_ID);
            data.addAll( overview.getTopscorers());
        }
        
        
        if ( !overview.getTopassists().isEmpty())
        {
            data.add( HEADER_TOPASSISTS_ID);
            data.addAll( overview.getTopassists());
        }
        
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        // Before setData is first called there is no list, so the adapter reports zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return data.get( position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are not used to tell items apart; every position reports 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Object object = getItem( position);
        
        if (object instanceof String)
        {
            return getHeaderView( convertView, (String) object);
        }
        else if ( object instanceof NUModelFootballRanking)
        {
            return getRankingHeaderView(convertView, (NUModelFootballRanking) object);
        }
        else if ( object instanceof NUModelFootballRankingTeam)
        {
            return getTeamView(convertView, (NUModelFootballRankingTeam) object);
        }
        else if ( object instanceof NUModelFootballPerson)
        {
            // Players from both the topscorer and the top-assist sections land here and share one
            // row layout.
            return getTopscorerView(convertView, (NUModelFootballPerson) object);
        }
        
        // Any other item type yields no view.
        return null;
    }
    
    @Override
    public int getItemViewType(int position)
    {
        return 0;
    }
    
    @Override
    public boolean isEnabled(int position)
    {
        // Only player rows respond to taps; ranking, team and header rows are disabled.
        return getItem( position) instanceof NUModelFootballPerson;
    }
    
    private View getRankingHeaderView(View convertView, NUModelFootballRanking ranking)
    {
        convertView = inflateOrReuseLayout( convertView, R.layout.old_football_row_football_ranking_teams_header);
        
        // A ranking named "Regulier" in any case is upper-cased to "REGULIER" and shown as
        // "CLUBS"; other names appear upper-cased as they are.
        String caption = ranking.getName().toUpperCase();
        if ( "REGULIER".equalsIgnoreCase( caption))
        {
            caption = "CLUBS";
        }
        
        TextView textView = (TextView) convertView.findViewById(R.id.label);
        textView.setText( caption);
        
        return convertView;
    }

    private View getHeaderView(View convertView, String headerId)
    {
        convertView = inflateOrReuseLayout( convertView, R.layout.old_football_row_football_default_header);
        
        TextView textView = (TextView) convertView.findViewById(R.id.title);
        textView.setText( headerId);
        
        return convertView;
    }
    
    private View getTeamView(View convertView, NUModelFootballRankingTeam team)
    {
        // The goal difference column is computed here, not read from the model: 40 scored and 25
        // conceded shows 15.
        convertView = inflateOrReuseLayout( convertView, R.layout.old_football_row_football_ranking_team);
        
        ((TextView) convertView.findViewById(R.id.rank)).setText( String.format("%d.", team.getRank()));
        ((TextView) convertView.findViewById(R.id.name)).setText( team.getTeam());
        ((TextView) convertView.findViewById(R.id.matches)).setText( String.valueOf( team.getMatches()));
        ((TextView) convertView.findViewById(R.id.points)).setText( String.valueOf( team.getPoints()));
        ((TextView) convertView.findViewById(R.id.matches_won)).setText( String.valueOf( team.getWon()));
        ((TextView) convertView.findViewById(R.id.matches_draw)).setText( String.valueOf( team.getDrawn()));
        ((TextView) convertView.findViewById(R.id.matches_lost)).setText( String.valueOf( team.getLost()));
        ((TextView) convertView.findViewById(R.id.goals_diff)).setText( String.valueOf( team.getGoalsFor() - team.getGoalsAgainst()));
        
        return convertView;
    }
    
    private View getTopscorerView(View convertView, NUModelFootballPerson person)
    {
        convertView = inflateOrReuseLayout( convertView, R.layout.old_football_row_football_ranking_player);
        
        ((TextView) convertView.findViewById(R.id.name)).setText( person.getName());
        ((TextView) convertView.findViewById(R.id.team)).setText( person.getTeam());
        ((TextView) convertView.findViewById(R.id.count)).setText( String.valueOf( person.getGoals()));
        
        return convertView;
    }
    
  
}

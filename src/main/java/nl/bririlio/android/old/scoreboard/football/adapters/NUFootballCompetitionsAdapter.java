/*
 * Lists competitions under group headings. setData inserts the group name as a String item before
 * each run of competitions that share a group. getView renders Strings as upper-cased headers and
 * everything else as a competition row with a logo loaded by the image loader. Only competition
 * rows are clickable.
 */
package nl.bririlio.android.old.scoreboard.football.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import hu.fenravo.nusport.R;

import java.util.ArrayList;
import java.util.List;

import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballCompetition;

public class NUFootballCompetitionsAdapter extends NUFootballBaseAdapter
{
    private List<Object> data;

    public NUFootballCompetitionsAdapter(Context context)
    {
        super(context);
    }

    public void setData(List<NUModelFootballCompetition> competitions)
    {
        data = new ArrayList<Object>();
        
        NUModelFootballCompetition lastComp = null;
        
        for (NUModelFootballCompetition comp : competitions)
        {
            // A header is added whenever the group differs from the previous competition's, so the
            // input must already be grouped; groups A, A, B, A give A, c1, c2, B, c3, A, c4,
            // repeating header A.
            if (lastComp == null
                || lastComp.getGroup().compareTo(comp.getGroup()) != 0)
            {
                data.add(comp.getGroup());
            }
            data.add(comp);
            lastComp = comp;
        }
        
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // Zero rows until setData has run.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Object item = getItem(position);
        
        if (item instanceof String)
        {
            return getHeaderView(convertView, (String) item);
        }
        else
        {
            // Every non-String item is cast to a competition, as setData adds only those two
            // kinds.
            return getCompetitionView(convertView, (NUModelFootballCompetition) item);
        }
    }
    
    @Override
    public int getItemViewType(int position)
    {
        return 0;
    }
    
    @Override
    public boolean isEnabled(int position)
    {
        // Group headers are not clickable.
        return getItem( position) instanceof NUModelFootballCompetition;
    }

    private View getHeaderView(View view, String title)
    {
        view = inflateOrReuseLayout(view, R.layout.old_football_row_football_default_header);
        
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setText(title.toUpperCase());
        
        return view;
    }

    private View getCompetitionView(View view, NUModelFootballCompetition comp)
    {
        view = inflateOrReuseLayout(view, R.layout.old_football_row_football_competition);
        
        TextView textView = (TextView) view.findViewById(R.id.name);
        textView.setText(comp.getName());
        
        ImageView imageView = (ImageView) view.findViewById(R.id.competition_img);
        // The logo loads asynchronously into this view, which may be a recycled row.
        ImageLoader.getInstance().displayImage(comp.getLogoURL(), imageView);
        
        return view;
    }
}

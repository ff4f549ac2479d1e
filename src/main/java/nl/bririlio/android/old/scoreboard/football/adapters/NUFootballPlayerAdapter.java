/*
 * Turns one player into a two-section info list: personal details under one header, then goals and
 * cards under a second. setData builds HeaderRow and DataRow items, and getView renders each kind
 * with its own layout; no row is clickable.
 */
package nl.bririlio.android.old.scoreboard.football.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.fenravo.nusport.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballPerson;

public class NUFootballPlayerAdapter extends NUFootballBaseAdapter
{
    private List<Object> data;

    public NUFootballPlayerAdapter(Context context)
    {
        super(context);
    }

    public void setData(NUModelFootballPerson person)
    {
        // Birth dates appear as day-month-year with a four-digit year, in the device's default
        // locale.
        SimpleDateFormat dateFmt = new SimpleDateFormat(
                "dd-MM-yyyy",
                Locale.getDefault());

        data = new ArrayList<Object>();
        
        data.add( new HeaderRow( "SPELERSINFO"));
        
        // Position and shirt number rows appear only when known: a null position or a shirt number
        // of 0 or less leaves the row out, so the list has ten to twelve rows.
        if (person.getPosition() != null)
        {
            data.add( new DataRow( "Positie", person.getPosition()));
        }
        
        if (person.getShirtNr() > 0)
        {
            data.add( new DataRow( "Rugnummer", String.valueOf( person.getShirtNr())));
        }
        
        data.add( new DataRow( "Geboren", dateFmt.format( person.getBirthdate())));
        data.add( new DataRow( "Geboorteplaats", person.getBirthCity()));
        data.add( new DataRow( "Geboorteland", person.getBirthCountry()));
        // Height and weight rows are always present but left empty when the value is 0 or less; a
        // height of 183 reads "183 cm.".
        data.add( new DataRow( "Lengte", person.getHeight() > 0 ? String.format("%d cm.", person.getHeight()) : ""));
        data.add( new DataRow( "Gewicht", person.getWeight() > 0 ? String.format("%d kg.", person.getWeight()) : ""));
        
        data.add( new HeaderRow( "SPELERSSTATISTIEKEN"));

        // Statistics are shown as plain numbers, zero included.
        data.add( new DataRow( "Goals", String.valueOf( person.getGoals())));
        data.add( new DataRow( "Gele kaarten", String.valueOf( person.getYellowCards())));
        data.add( new DataRow( "Rode kaarten", String.valueOf( person.getRedCards())));

        
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // No rows until setData has run.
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

        if (item instanceof HeaderRow)
        {
            return getHeaderView(convertView, (HeaderRow) item);
        }
        else if (item instanceof DataRow)
        {
            return getDataView(convertView, (DataRow) item);
        }

        // Only HeaderRow and DataRow items are rendered; anything else has no view.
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
        // Every row is informational, so none can be tapped.
        return false;
    }
    
    private View getHeaderView(View convertView, HeaderRow headerRow)
    {
        convertView = inflateOrReuseLayout( convertView, R.layout.old_football_row_football_default_header);
        ((TextView) convertView.findViewById(R.id.title)).setText( headerRow.text);
        return convertView;
    }
    
    private View getDataView(View convertView, DataRow dataRow)
    {
        convertView = inflateOrReuseLayout( convertView, R.layout.old_football_row_football_player_data);
        ((TextView) convertView.findViewById(R.id.label)).setText( dataRow.label);
        ((TextView) convertView.findViewById(R.id.value)).setText( dataRow.value);
        return convertView;
    }
    
    /**
     * Section title row; its text is shown in the default header layout.
     */
    private class HeaderRow
    {
        public final String text;
        
        public HeaderRow( final String text)
        {
            this.text = text;
        }
    }

    /**
     * Label and value pair shown in the player data layout; the value may be empty.
     */
    private class DataRow
    {
        public final String label;
        public final String value;
        
        public DataRow( final String label, final String value)
        {
            this.label = label;
            this.value = value;
        }
    }
    

}

/*
 * Shows countries, their competitions and their clubs as one flat list, with a checkbox on each
 * club row. init walks the nested models once and records, for each row, its type and the indices
 * needed to find its model again. getItem follows those indices and getView binds the row.
 * Checkbox state comes from NUFootballNotificationManager, and taps reach the registered
 * OnClubToggled listener with the club id.
 */
package nl.bririlio.android.old.scoreboard.football.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import hu.fenravo.nusport.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import junit.framework.Assert;

import nl.bririlio.android.old.scoreboard.football.managers.NUFootballNotificationManager;
import nl.bririlio.android.old.scoreboard.football.models.NUPushClubsClubModel;
import nl.bririlio.android.old.scoreboard.football.models.NUPushClubsCompetitionModel;
import nl.bririlio.android.old.scoreboard.football.models.NUPushClubsModel;

public class NUFootballPushClubNotificationAdapter extends BaseAdapter {

	public interface OnClubToggled {
		public void onClubToggled(View view, boolean toggled, int clubId);
	}

    /**
     * Binds one club id to the callback so a recycled checkbox reports the club it currently
     * shows.
     */
    private class ClubToggledListener implements View.OnClickListener {
        private final int clubId;
        private final OnClubToggled callback;
        private ClubToggledListener(OnClubToggled callback, int clubId){
            this.callback = callback;
            this.clubId = clubId;
        }

        @Override
        public void onClick(View v) {
            // By the time a CheckBox runs its click listener it has already toggled, so isChecked
            // gives the new state.
            callback.onClubToggled(v, ((CompoundButton) v).isChecked(), clubId);
        }
    }
	
	/**
	 * The arrays below are parallel and indexed by row position; count equals their length.
	 */
	private int										count;
	private Integer[]								countryIndices;
	private Integer[]								competitionIndices;
	private Integer[]								clubIndices;
	private RowType[]								rowTypes;
	private final WeakReference<Context>					contextWeakReference;
	private ArrayList<NUPushClubsModel>				clubs	= new ArrayList<NUPushClubsModel>();
	private NUFootballPushClubNotificationAdapter.OnClubToggled	onClubToggledListener	= null;

	/**
	 * The row index is built once here, so later changes to the passed list are not reflected in
	 * the row count or order.
	 */
	public NUFootballPushClubNotificationAdapter(Context context, ArrayList<NUPushClubsModel> clubs) {
		this.contextWeakReference = new WeakReference<Context>(context);
		this.clubs = clubs;
		init();
	}

	public void setOnClubToggledListener(NUFootballPushClubNotificationAdapter.OnClubToggled onClubToggledListener) {
		this.onClubToggledListener = onClubToggledListener;
	}

	/**
	 * Rows are laid out depth first: each country is followed by its competitions, and each
	 * competition by its clubs. One country with competitions of two clubs and one club gives six
	 * rows (Country, Competition, Club, Club, Competition, Club) with club indices 0, 0, 0, 1, 0,
	 * 0. Index slots that do not apply to a row hold 0.
	 */
	private void init() {
		ArrayList<Integer> countryIndices = new ArrayList<Integer>();
		ArrayList<Integer> competitionIndices = new ArrayList<Integer>();
		ArrayList<Integer> clubIndices = new ArrayList<Integer>();
		ArrayList<NUFootballPushClubNotificationAdapter.RowType> rowTypes = new ArrayList<RowType>();
		int countryIndex = 0;
		for (NUPushClubsModel country : clubs) {
			rowTypes.add(RowType.Country);
			countryIndices.add(countryIndex);
			competitionIndices.add(0);
			clubIndices.add(0);
			int competitionIndex = 0;
			for (NUPushClubsCompetitionModel competition : country.getCompetitions()) {
				rowTypes.add(RowType.Competition);
				competitionIndices.add(competitionIndex);
				countryIndices.add(countryIndex);
				clubIndices.add(0);
				int clubIndex = 0;
				for (NUPushClubsClubModel club : competition.getClubs()) {
					rowTypes.add(RowType.Club);
					countryIndices.add(countryIndex);
					competitionIndices.add(competitionIndex);
					clubIndices.add(clubIndex++);
				}
				competitionIndex++;
			}
			countryIndex++;
		}
		this.countryIndices = new Integer[countryIndices.size()];
		this.competitionIndices = new Integer[competitionIndices.size()];
		this.clubIndices = new Integer[clubIndices.size()];
		this.rowTypes = new RowType[rowTypes.size()];
		countryIndices.toArray(this.countryIndices);
		competitionIndices.toArray(this.competitionIndices);
		clubIndices.toArray(this.clubIndices);
		rowTypes.toArray(this.rowTypes);
		this.count = rowTypes.size();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Only club rows can be tapped; country and competition rows act as headings.
		switch (rowTypes[position]) {
			case Club:
				return true;
			case Country:
			case Competition:
			default:
				return false;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// The enum ordinal is the view type, so the list only hands back a recycled view built for
		// the same row type.
		return rowTypes[position].ordinal();
	}

	@Override
	public int getViewTypeCount() {
		return RowType.values().length;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object object = null;
		// Each case walks the nested models using the indices init stored for this position.
		switch (rowTypes[position]) {
			case Country:
                return clubs.get(countryIndices[position]);
			case Competition:
                return clubs.get(countryIndices[position]).getCompetitions().get(competitionIndices[position]);
			case Club:
                return clubs.get(countryIndices[position]).getCompetitions().get(competitionIndices[position]).getClubs().get(clubIndices[position]);
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object itemObject = null;

		Context context = contextWeakReference.get();

		// Fails with an assertion error if the context has already been garbage collected.
		Assert.assertNotNull("Context of NUFootballPushClubNotificationAdapter is null", context);

		int layoutId = R.layout.old_football_row_football_push_club;
		// A layout is chosen only for a new view; a recycled view keeps its layout, which matches
		// the row because view types separate the row kinds.
		if (convertView == null) {
			switch (rowTypes[position]) {
				case Country:
					layoutId = R.layout.old_football_row_football_push_country;
					break;
				case Club:
					layoutId = R.layout.old_football_row_football_push_club;
					break;
				case Competition:
					layoutId = R.layout.old_football_row_football_push_competition;
					break;
			}
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // All three layouts are searched with the same title and checkbox ids, and the results
            // are cached in a ViewHolder.
            ViewHolder tag = new ViewHolder();
            tag.title = (TextView) convertView.findViewById(R.id.row_football_push_club_title);
            tag.checkBox = (CheckBox) convertView.findViewById(R.id.row_football_push_club_checkbox);
            convertView.setTag(tag);
		}

        ViewHolder holder = (ViewHolder) convertView.getTag();
        itemObject = getItem(position);
		if (itemObject instanceof NUPushClubsClubModel) {
            NUPushClubsClubModel clubModel = (NUPushClubsClubModel) itemObject;
            int clubID = clubModel.getId();

            holder.title.setText(clubModel.getName());
			// The old listener is cleared first so a recycled checkbox does not keep reporting a
			// previous club's id when no listener is registered.
			holder.checkBox.setOnClickListener(null);
			// The checked state is read from the stored notification settings on every bind, so a
			// recycled row never keeps another club's state.
			holder.checkBox.setChecked(NUFootballNotificationManager.isFootballTeamToggled(context, clubID));
			if (onClubToggledListener != null) {
				holder.checkBox.setOnClickListener(new ClubToggledListener(onClubToggledListener, clubID));
			}
		} else if (itemObject instanceof NUPushClubsCompetitionModel) {
            NUPushClubsCompetitionModel comp = (NUPushClubsCompetitionModel) itemObject;
            holder.title.setText(comp.getCompetition());
		} else if (itemObject instanceof NUPushClubsModel) {
            NUPushClubsModel country = (NUPushClubsModel) itemObject;
            holder.title.setText(country.getCountry());
		}

		return convertView;
	}

	public enum RowType {
		Country,
		Competition,
		Club
	}

    public class ViewHolder {
        public TextView title;
        public CheckBox checkBox;
    }
	
}

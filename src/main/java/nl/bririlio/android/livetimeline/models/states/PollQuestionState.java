/*
 * Observable state for one poll question, shown in views through data binding. Every setter except
 * setVotes and setUpdatedAt fires a property change, so bound views refresh. isGivenStateNewer
 * compares updatedAt timestamps, and update copies every field from another state into this one,
 * so the same instance can stay bound while its contents are replaced.
 */
package nl.bririlio.android.livetimeline.models.states;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.adapters.viewholders.formatters.interfaces.TimeFormatUtilInterface;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;

import timber.log.Timber;

public class PollQuestionState extends BaseObservable implements Serializable {

    private String key;
    private String question;
    private int votes;
    private ArrayList<PollResultState> pollAnswers;
    /**
     * Held in an ObservableBoolean, so setActive reaches both observers of this field and
     * listeners of BR.active on the object.
     */
    private final ObservableBoolean active = new ObservableBoolean();
    private String updatedAt;

    @Bindable
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        notifyPropertyChanged(BR.key);
    }

    @Bindable
    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
        notifyPropertyChanged(BR.question);
    }

    public int getVotes() {
        return votes;
    }

    /**
     * Fires no change notification, unlike setKey or setQuestion.
     */
    public void setVotes(int votes) {
        this.votes = votes;
    }

    @Bindable
    public ArrayList<PollResultState> getPollAnswers() {
        return pollAnswers;
    }

    public void setPollAnswers(ArrayList<PollResultState> pollAnswers) {
        this.pollAnswers = pollAnswers;
        notifyPropertyChanged(BR.pollAnswers);
    }

    @Bindable
    public boolean isActive() {
        return active.get();
    }

    public void setActive(boolean active) {
        this.active.set(active);
        notifyPropertyChanged(BR.active);
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Checks if given state was updated later than current state
     * @param updatedAt states updated_at
     */
    public boolean isGivenStateNewer(String updatedAt) {
        // An incoming state with no timestamp is never treated as newer.
        if (TextUtils.isEmpty(updatedAt)) {
            return false;
        }

        // The formatter is fetched from the injection component on every call, so that component
        // must already be available when this runs.
        TimeFormatUtilInterface timeFormatUtil =
                InjectHelper.getTimelineInjectComponent().provideTimeFormatUtil();

        Calendar givenUpdatedAt;

        try {
            // The given value is parsed first, so an unparsable incoming timestamp returns false
            // even when this state has none.
            givenUpdatedAt = timeFormatUtil.parseServerTimestamp(updatedAt);
            // If current state hasn't been set, it's the latest
            if (TextUtils.isEmpty(getUpdatedAt())) {
                return true;
            }

            Calendar currentUpdatedAt = timeFormatUtil.parseServerTimestamp(getUpdatedAt());
            // Only a strictly later time counts: equal timestamps return false, so a repeat of the
            // same update is not treated as newer.
            return givenUpdatedAt.after(currentUpdatedAt);
        } catch (ParseException e) {
            // A parse failure of either timestamp is logged at debug level, and the method falls
            // through to false.
            Timber.d(e);
        }
        return false;
    }

    public void update(PollQuestionState state) {
        // Each field is copied through its setter so bound views get notified. The answer list is
        // shared with the given state rather than copied, so later changes to that list show up
        // here too.
        setActive(state.isActive());
        setKey(state.getKey());
        setQuestion(state.getQuestion());
        setVotes(state.getVotes());
        setPollAnswers(state.getPollAnswers());
        setUpdatedAt(state.getUpdatedAt());
    }
}

/*
 * Poll block holding a question, a vote total, an active flag, an update-time string, a section
 * and a list of BlockPollAnswer items. An instance is built either empty, through the no-arg
 * constructor, or from a Parcel, which returns the fields in exactly the order writeToParcel wrote
 * them.
 */
package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import nl.bririlio.android.livetimeline.models.blocks.components.Section;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockSectionInterface;

public class BlockPoll extends Block implements BlockSectionInterface {

    private Section section;
    private String question;
    private int votes;
    private boolean active;
    /**
     * The no-arg constructor starts this as an empty list; the setter may replace it with any
     * list, null included.
     */
    private ArrayList<BlockPollAnswer> pollAnswers;
    private String updatedAt;

    public static final String BLOCK_TYPE = "poll";

    public BlockPoll() {
        super();
        pollAnswers = new ArrayList<>();
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ArrayList<BlockPollAnswer> getPollAnswers() {
        return pollAnswers;
    }

    public void setPollAnswers(ArrayList<BlockPollAnswer> pollAnswers) {
        this.pollAnswers = pollAnswers;
    }

    @Override
    public Section getSection() {
        return section;
    }

    @Override
    public void setSection(Section section) {
        this.section = section;
    }

    @Override
    public String getKey() {
        // Only delegates to Block, so keys behave as they do in the base class.
        return super.getKey();
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(question);
        dest.writeInt(votes);
        // The flag is sent as a byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(active ? (byte) 1 : 0);
        // Written as a typed list, so the reader must rebuild it with BlockPollAnswer.CREATOR, and
        // the Parcel constructor does so.
        dest.writeTypedList(pollAnswers);
        dest.writeParcelable(section, flags);
        dest.writeString(updatedAt);
    }

    /**
     * Each read matches a write in writeToParcel. Moving one without the other shifts every later
     * field.
     */
    protected BlockPoll(Parcel in) {
        super(in);
        this.question = in.readString();
        this.votes = in.readInt();
        this.active = in.readByte() != 0;
        this.pollAnswers = in.createTypedArrayList(BlockPollAnswer.CREATOR);
        this.section = in.readParcelable(Section.class.getClassLoader());
        this.updatedAt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BlockPoll> CREATOR = new Parcelable.Creator<BlockPoll>() {
        @Override
        public BlockPoll createFromParcel(Parcel source) {
            return new BlockPoll(source);
        }

        @Override
        public BlockPoll[] newArray(int size) {
            return new BlockPoll[size];
        }
    };

}

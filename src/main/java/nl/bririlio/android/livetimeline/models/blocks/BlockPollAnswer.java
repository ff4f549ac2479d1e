/*
 * A single poll answer: an id, a label to vote on, and a result label with an integer result
 * value. Unlike the other blocks here, isValid does not call super.isValid; it needs only isNeeded
 * to accept both answerId and label. Base Block fields go into the parcel first, then the four
 * answer fields in declaration order.
 */
package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockPollAnswer extends Block {

    private String answerId;
    private String label;
    private String resultLabel;
    private int resultValue;

    public static final String BLOCK_TYPE = "poll_answer";

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getResultLabel() {
        return resultLabel;
    }

    public void setResultLabel(String resultLabel) {
        this.resultLabel = resultLabel;
    }

    public int getResultValue() {
        return resultValue;
    }

    public void setResultValue(int resultValue) {
        this.resultValue = resultValue;
    }

    @Override
    public boolean isValid() {
        return isNeeded(answerId) && isNeeded(label);
    }

    /**
     * Leaves all four answer fields unset, so the strings start as null and resultValue as 0 until
     * the setters run.
     */
    public BlockPollAnswer() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(answerId);
        dest.writeString(label);
        dest.writeString(resultLabel);
        dest.writeInt(resultValue);
    }

    /**
     * Reads answerId, label, resultLabel and resultValue in the order writeToParcel wrote them.
     * CREATOR uses this constructor when BlockPoll rebuilds its answer list.
     */
    protected BlockPollAnswer(Parcel in) {
        super(in);
        this.answerId = in.readString();
        this.label = in.readString();
        this.resultLabel = in.readString();
        this.resultValue = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BlockPollAnswer> CREATOR = new Parcelable.Creator<BlockPollAnswer>() {
        @Override
        public BlockPollAnswer createFromParcel(Parcel source) {
            return new BlockPollAnswer(source);
        }

        @Override
        public BlockPollAnswer[] newArray(int size) {
            return new BlockPollAnswer[size];
        }
    };

}

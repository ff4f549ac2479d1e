package nl.bririlio.android.livetimeline.models.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockScoreboardInterface;

/**
 * Scoreboard widget block: a list of item blocks (default and football rows) shown in a nested
 * list, and a button that opens the full scoreboard. Starts with an empty item list.
 */
public class BlockScoreboard extends Block implements BlockScoreboardInterface {

    private ArrayList<Block> scoreboardItems;

    public BlockScoreboard() {
        super();
        scoreboardItems = new ArrayList<>();
    }

    @Override
    public ArrayList<Block> getScoreboardItems() {
        return scoreboardItems;
    }

    @Override
    public void setScoreboardItems(ArrayList<Block> scoreboardItems) {
        this.scoreboardItems = scoreboardItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList records each item's class, so the item subclasses come back as themselves.
        dest.writeList(this.scoreboardItems);
    }

    protected BlockScoreboard(Parcel in) {
        super(in);
        this.scoreboardItems = new ArrayList<>();
        in.readList(this.scoreboardItems, Block.class.getClassLoader());
    }

    public static final Parcelable.Creator<BlockScoreboard> CREATOR = new Parcelable.Creator<BlockScoreboard>() {
        @Override
        public BlockScoreboard createFromParcel(Parcel source) {
            return new BlockScoreboard(source);
        }

        @Override
        public BlockScoreboard[] newArray(int size) {
            return new BlockScoreboard[size];
        }
    };
}

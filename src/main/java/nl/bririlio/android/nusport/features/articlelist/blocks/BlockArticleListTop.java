/*
 * Data-free block distinguished only by BLOCK_TYPE. Its Parcel round trip only writes and reads
 * the base Block state.
 */
package nl.bririlio.android.nusport.features.articlelist.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.Block;

public class BlockArticleListTop extends Block {
    public static final String BLOCK_TYPE = "nunl_article_list_top";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public BlockArticleListTop() {
    }

    protected BlockArticleListTop(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this public static CREATOR by reflection. newArray only sizes a typed array
     * for bulk unparcelling.
     */
    public static final Parcelable.Creator<BlockArticleListTop> CREATOR = new Parcelable.Creator<BlockArticleListTop>() {
        @Override
        public BlockArticleListTop createFromParcel(Parcel source) {
            return new BlockArticleListTop(source);
        }

        @Override
        public BlockArticleListTop[] newArray(int size) {
            return new BlockArticleListTop[size];
        }
    };

}

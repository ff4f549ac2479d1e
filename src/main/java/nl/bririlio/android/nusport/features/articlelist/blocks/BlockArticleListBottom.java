/*
 * Marker block with no data of its own, told apart only by BLOCK_TYPE, that can still be sent
 * through a Parcel. Its parcel round trip only delegates to Block, writing and reading the base
 * fields.
 */
package nl.bririlio.android.nusport.features.articlelist.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.Block;

public class BlockArticleListBottom extends Block {
    public static final String BLOCK_TYPE = "nunl_article_list_bottom";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public BlockArticleListBottom() {
    }

    /**
     * Called by CREATOR. A field added later must be written after super in writeToParcel and read
     * here in the same order.
     */
    protected BlockArticleListBottom(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BlockArticleListBottom> CREATOR = new Parcelable.Creator<BlockArticleListBottom>() {
        @Override
        public BlockArticleListBottom createFromParcel(Parcel source) {
            return new BlockArticleListBottom(source);
        }

        @Override
        public BlockArticleListBottom[] newArray(int size) {
            return new BlockArticleListBottom[size];
        }
    };
}

/*
 * Data-free block whose only payload is its type constant. Parcelling passes straight through to
 * Block, so the write and read sides stay symmetric as long as neither adds fields.
 */
package nl.bririlio.android.nusport.features.articlelist.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.Block;

/*
* A block that defines spacing between articles lists. Add like:
* {
*   "type": "nunl_article_list_spacing"
* },
* */
public class BlockArticleListSpacing extends Block {
    public static final String BLOCK_TYPE = "nunl_article_list_spacing";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public BlockArticleListSpacing() {
    }

    protected BlockArticleListSpacing(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this public static CREATOR by reflection to rebuild the class. Without it,
     * unparcelling fails at runtime.
     */
    public static final Parcelable.Creator<BlockArticleListSpacing> CREATOR = new Parcelable.Creator<BlockArticleListSpacing>() {
        @Override
        public BlockArticleListSpacing createFromParcel(Parcel source) {
            return new BlockArticleListSpacing(source);
        }

        @Override
        public BlockArticleListSpacing[] newArray(int size) {
            return new BlockArticleListSpacing[size];
        }
    };
}

package nl.bririlio.android.nusport.features.articlelist.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.Block;

/**
 * Title row of an article list zone. It adds the zone title after Block's own data.
 */
public class BlockArticleListTitle extends Block {
    public static final String BLOCK_TYPE = "nunl_article_list_title";
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Block's fields first, then the title, in the order the Parcel constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
    }

    public BlockArticleListTitle() {
    }

    protected BlockArticleListTitle(Parcel in) {
        super(in);
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BlockArticleListTitle> CREATOR = new Parcelable.Creator<BlockArticleListTitle>() {
        @Override
        public BlockArticleListTitle createFromParcel(Parcel source) {
            return new BlockArticleListTitle(source);
        }

        @Override
        public BlockArticleListTitle[] newArray(int size) {
            return new BlockArticleListTitle[size];
        }
    };
}

/*
 * Block carrying a slug and a display text, parcelled after the base Block fields.
 * ArticleListCommand reads both when run: the text for its analytics event and as the last
 * argument to openArticleList, and the slug as the list to open.
 */
package nl.bririlio.android.nusport.features.articlelist.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.Block;

public class BlockArticleListMoreSection extends Block {
    public static final String BLOCK_TYPE = "nunl_article_list_more";
    private String slug;
    private String text;

    public BlockArticleListMoreSection() {
    }

    /**
     * Reads slug then text, the order writeToParcel writes them. Swapping either side would mix up
     * the two values silently, since both are strings.
     */
    protected BlockArticleListMoreSection(Parcel in) {
        super(in);
        this.slug = in.readString();
        this.text = in.readString();
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static final Parcelable.Creator<BlockArticleListMoreSection> CREATOR = new Parcelable.Creator<BlockArticleListMoreSection>() {
        @Override
        public BlockArticleListMoreSection createFromParcel(Parcel source) {
            return new BlockArticleListMoreSection(source);
        }

        @Override
        public BlockArticleListMoreSection[] newArray(int size) {
            return new BlockArticleListMoreSection[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null slug or text is written as null and comes back as null.
        dest.writeString(slug);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

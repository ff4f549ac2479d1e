/*
 * Carries one Article as a timeline block and lets it travel in a Parcel. writeToParcel stores the
 * base Block state and then the article. CREATOR hands a Parcel to the protected constructor,
 * which reads both back in that same order.
 */
package nl.bririlio.android.nusport.features.articlelist.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.nusport.features.articlelist.models.Article;

public class BlockArticle extends Block {
    public static final String BLOCK_TYPE = "nunl_article";
    private Article article;

    public Article getArticle() {
        return article;
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.article, flags);
    }

    public BlockArticle() {
    }

    protected BlockArticle(Parcel in) {
        super(in);
        // Article's class loader lets the Parcel find that class. The read must come after
        // super(in) to match the write order.
        this.article = in.readParcelable(Article.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BlockArticle> CREATOR = new Parcelable.Creator<BlockArticle>() {
        @Override
        public BlockArticle createFromParcel(Parcel source) {
            return new BlockArticle(source);
        }

        @Override
        public BlockArticle[] newArray(int size) {
            return new BlockArticle[size];
        }
    };
}

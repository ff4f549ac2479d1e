/*
 * Holds article lists keyed by zone name in one HashMap and moves that map through a Parcel as a
 * single Serializable, so every stored Article must be Serializable for writeToParcel to succeed.
 */
package nl.bririlio.android.nusport.features.articlelist.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A collection of articles for a specific zone.
 */
public class ArticleList implements Parcelable {
	/**
	 * One list per zone; a second put for the same zone replaces the earlier list.
	 */
	private HashMap<String, ArrayList<Article>> articleList;

	public ArticleList() {
		articleList = new HashMap<>();
	}

	public void addArticleList(String zone, ArrayList<Article> articles) {
		articleList.put(zone, articles);
	}

	public ArrayList<Article> getArticleList(String zone) {
		// Returns null for a zone that was never added.
		return articleList.get(zone);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(articleList);
	}

	protected ArticleList(Parcel in) {
		articleList = (HashMap) in.readSerializable();
	}

	public static final Creator<ArticleList> CREATOR = new Creator<ArticleList>() {
		@Override
		public ArticleList createFromParcel(Parcel source) {
			return new ArticleList(source);
		}

		@Override
		public ArticleList[] newArray(int size) {
			return new ArticleList[size];
		}
	};
}

package nl.bririlio.android.nusport.features.articlelist.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of an article list as the content API returns it. Only items of type "article" become
 * rows. Parcelable for the blocks that carry it, Serializable because ArticleList writes its whole
 * map as one Serializable.
 */
public class Article implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("type")
	private String type;

	@SerializedName("title")
	private String title;

	@SerializedName("url")
	private String url;

	@SerializedName("media_id")
	private String mediaId;

	public Article() {
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getMediaId() {
		return mediaId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.type);
		dest.writeString(this.title);
		dest.writeString(this.url);
		dest.writeString(this.mediaId);
	}

	/**
	 * Reads the fields in the order writeToParcel wrote them.
	 */
	protected Article(Parcel in) {
		this.type = in.readString();
		this.title = in.readString();
		this.url = in.readString();
		this.mediaId = in.readString();
	}

	public static final Creator<Article> CREATOR = new Creator<Article>() {
		@Override
		public Article createFromParcel(Parcel source) {
			return new Article(source);
		}

		@Override
		public Article[] newArray(int size) {
			return new Article[size];
		}
	};
}

/*
 * Carries a zone's title, section and paging values (limit, offset and a more flag) as read by
 * Gson. It parcels them as two strings, then three ints, in a fixed order that the Parcel
 * constructor reads back.
 */
package nl.bririlio.android.nusport.features.articlelist.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the context for a layout.
 */
public class LayoutContext implements Parcelable {
	@SerializedName("title")
	private String title;

	@SerializedName("section")
	private String section;

	@SerializedName("limit")
	private int limit;

	@SerializedName("offset")
	private int offset;

	/**
	 * An int flag rather than a boolean; it stays 0 when the key is absent from the JSON.
	 */
	@SerializedName("more")
	private int more;

	public String getTitle() {
		return title;
	}

	public String getSection() {
		return section;
	}

	public int getLimit() {
		return limit;
	}

	public int getOffset() {
		return offset;
	}

	public boolean hasMore() {
		// Only the value 1 means more; 0, 2 or -1 all give false.
		return more == 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.section);
		dest.writeInt(this.limit);
		dest.writeInt(this.offset);
		dest.writeInt(this.more);
	}

	public LayoutContext() {
	}

	protected LayoutContext(Parcel in) {
		this.title = in.readString();
		this.section = in.readString();
		this.limit = in.readInt();
		this.offset = in.readInt();
		this.more = in.readInt();
	}

	public static final Creator<LayoutContext> CREATOR = new Creator<LayoutContext>() {
		@Override
		public LayoutContext createFromParcel(Parcel source) {
			return new LayoutContext(source);
		}

		@Override
		public LayoutContext[] newArray(int size) {
			return new LayoutContext[size];
		}
	};
}

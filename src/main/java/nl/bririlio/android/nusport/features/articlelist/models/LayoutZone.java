/*
 * Describes one zone of a layout: its id, zone name, type, slug and a nested LayoutContext, read
 * by Gson and parcelled field by field. The type string can be compared with the mobile article
 * list constant, and ZoneType gives lowercase zone names. writeToParcel and the Parcel constructor
 * must keep the same order: a long, three strings, then the nested context.
 */
package nl.bririlio.android.nusport.features.articlelist.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A zone in the layout.
 */
public class LayoutZone implements Parcelable {
	@SerializedName("id")
	private long id;

	@SerializedName("zone")
	private String zone;

	@SerializedName("type")
	private String type;

	@SerializedName("slug")
	private String slug;

	@SerializedName("context")
	private LayoutContext context;

	/**
	 * Zone type of zones that hold a mobile article list.
	 */
	public static final String LAYOUT_ZONE_TYPE_MOBILE_ARTICLE_LIST = "mobile_articlelist";

	public enum ZoneType {
		Main, Menu, Top, Sidebar, Footer, Body;

		@Override
		public String toString() {
			// Lowercases the constant name, so Sidebar prints as sidebar.
			return super.toString().toLowerCase();
		}
	}

	public LayoutZone() {
	}

	public long getId() {
		return id;
	}

	public String getZone() {
		return zone;
	}

	public String getType() {
		return type;
	}

	public String getSlug() {
		return slug;
	}

	public LayoutContext getContext() {
		return context;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.zone);
		dest.writeString(this.type);
		dest.writeString(this.slug);
		// The nested context is written with its class name, so readParcelable needs
		// LayoutContext's class loader; a null context is read back as null.
		dest.writeParcelable(this.context, flags);
	}

	protected LayoutZone(Parcel in) {
		this.id = in.readLong();
		this.zone = in.readString();
		this.type = in.readString();
		this.slug = in.readString();
		this.context = in.readParcelable(LayoutContext.class.getClassLoader());
	}

	public static final Creator<LayoutZone> CREATOR = new Creator<LayoutZone>() {
		@Override
		public LayoutZone createFromParcel(Parcel source) {
			return new LayoutZone(source);
		}

		@Override
		public LayoutZone[] newArray(int size) {
			return new LayoutZone[size];
		}
	};
}

/*
 * Describes one layout as its platform, name and zone list, filled by Gson through the
 * SerializedName keys or by putLayout. It travels between components as a Parcelable whose write
 * and read steps must keep the same field order.
 */
package nl.bririlio.android.nusport.features.articlelist.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Holds a list with all zones for a layout.
 */
public class Layout implements Parcelable {
	@SerializedName("platform")
	private String platform;

	@SerializedName("name")
	private String name;

	@SerializedName("zones")
	private ArrayList<LayoutZone> zones = new ArrayList<LayoutZone>();

	public Layout() {
	}

	public void putLayout(String platform, String name, ArrayList<LayoutZone> zones) {
		this.platform = platform;
		this.name = name;
		// Copies the given zones into the held list rather than keeping the caller's list; a null
		// zones argument throws after the clear has already emptied it.
		this.zones.clear();
		this.zones.addAll(zones);
	}

	public String getPlatform() {
		return platform;
	}

	public String getName() {
		return name;
	}

	public ArrayList<LayoutZone> getZones() {
		return zones;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.platform);
		dest.writeString(this.name);
		dest.writeList(this.zones);
	}

	protected Layout(Parcel in) {
		this.platform = in.readString();
		this.name = in.readString();
		this.zones = new ArrayList<LayoutZone>();
		in.readList(this.zones, LayoutZone.class.getClassLoader());
	}

	public static final Creator<Layout> CREATOR = new Creator<Layout>() {
		@Override
		public Layout createFromParcel(Parcel source) {
			return new Layout(source);
		}

		@Override
		public Layout[] newArray(int size) {
			return new Layout[size];
		}
	};
}

/*
 * Timeline block model for an AppNexus banner that carries a placement string, a string-to-string
 * configuration map and the banner sizes derived from the placement. Setting a placement that ends
 * in "_r" plus digits adds the two rect sizes. The h and c suffixes are recognised by isHorizontal
 * and isContent but add no sizes, and only rect blocks pass isValid. In a Parcel the block is
 * stored as base Block state, then placement, then configuration. The sizes are not written; they
 * are rebuilt when the Parcel constructor calls setPlacement.
 */
package nl.bririlio.android.nusport.features.timeline.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.views.banners.BannerSize;

/**
 * Model object used to represent AppNexus banner advertisements in a TimelineItem
 */

public class BlockBannerAppNexus extends Block
{
    private String placement;
    private HashMap<String, String> configuration;
    private ArrayList<BannerSize> bannerSizes;

    /**
     * Suffix letters matched after an underscore at the end of the placement, so "home_r1" is rect
     * and "home_h2" is horizontal.
     */
    private String BANNER_PLACEMENT_RECT = "r";
    private String BANNER_PLACEMENT_HORIZONTAL = "h";
    private String BANNER_PLACEMENT_CONTENT = "c";

    public BlockBannerAppNexus()
    {
        super();

        configuration = new HashMap<>();
        bannerSizes = new ArrayList<>();
    }

    /**
     * The map is read after the placement string, and bannerSizes starts empty so that
     * setPlacement can fill it from the restored placement.
     */
    protected BlockBannerAppNexus(Parcel in)
    {
        super(in);

        configuration = new HashMap<>();
        bannerSizes = new ArrayList<>();

        String parcelPlacement = in.readString();
        in.readMap(configuration, String.class.getClassLoader());

        // A null placement is not applied, which leaves placement null and bannerSizes empty.
        if (parcelPlacement != null)
        {
            setPlacement(parcelPlacement);
        }
    }


    public String getPlacement()
    {
        return placement;
    }

    /**
     * A rect placement appends RECT_SMALL and RECT_MEDIUM to the existing list, while any other
     * placement leaves the sizes unchanged.
     */
    public void setPlacement(String placement)
    {
        this.placement = placement;

        if (isRect())
        {
            bannerSizes.add(BannerSize.RECT_SMALL);
            bannerSizes.add(BannerSize.RECT_MEDIUM);
        }
    }

    public HashMap<String, String> getConfiguration()
    {
        return configuration;
    }

    public void setConfiguration(HashMap<String, String> configuration)
    {
        this.configuration = configuration;
    }

    public ArrayList<BannerSize> getBannerSizes()
    {
        return bannerSizes;
    }

    public boolean isRect()
    {
        // Matches an underscore, the letter and one or more digits at the very end: "sport_r12" is
        // rect, but "sport_r" and "sport_r1x" are not.
        return !placement.isEmpty() && placement.matches(".*_" + BANNER_PLACEMENT_RECT + "\\d+$");
    }

    public boolean isHorizontal()
    {
        return !placement.isEmpty() && placement.matches(".*_" + BANNER_PLACEMENT_HORIZONTAL + "\\d+$");
    }

    public boolean isContent()
    {
        return !placement.isEmpty() && placement.matches(".*_" + BANNER_PLACEMENT_CONTENT + "\\d+$");
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The base Block state is written first, then placement and configuration. This must stay
        // in step with the Parcel constructor, which reads them in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(placement);
        dest.writeMap(configuration);
    }

    @Override
    public boolean isValid()
    {
        boolean isValid = super.isValid();

        //Only rect blocks are supported
        return isValid && isRect();
    }

    /**
     * Android uses this to rebuild blocks from a Parcel, which goes through the Parcel constructor
     * and so restores the rect sizes.
     */
    public static final Parcelable.Creator<BlockBannerAppNexus> CREATOR = new Parcelable.Creator<BlockBannerAppNexus>()
    {
        @Override
        public BlockBannerAppNexus createFromParcel(Parcel in)
        {
            return new BlockBannerAppNexus(in);
        }

        @Override
        public BlockBannerAppNexus[] newArray(int size)
        {
            return new BlockBannerAppNexus[size];
        }
    };
}

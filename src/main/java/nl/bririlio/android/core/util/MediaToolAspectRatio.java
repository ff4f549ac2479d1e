/*
 * Describes the supported image aspect ratios. Each constant carries a lowercase prefix, a
 * width:height pair and a list of available pixel widths, ordered from large to small. parseString
 * turns a string into a constant. getImageWidth picks one of the listed widths for a requested
 * width, and getMediaToolFormat appends that width to the prefix. getImageHeight scales a width by
 * the ratio, and getAspectRatio picks a fraction resource.
 */
package nl.bririlio.android.core.util;

import android.support.annotation.FractionRes;

import nl.bririlio.android.core.R;

public enum MediaToolAspectRatio {
    SQR("sqr", 1, 1, 512, 256, 128, 64),
    STD("std", 4, 3, 640, 320),
    STDP("stdp", 3, 4, 768, 480, 240),
    WD("wd", 16, 9, 854, 640, 320),
    WDP("wdp", 9, 16, 720, 480, 360, 180);

    private static final MediaToolAspectRatio[] mediaToolAspectRatios = {
            SQR, STD, STDP, WD, WDP
    };

    public static MediaToolAspectRatio parseString(String from) {
        // Unmatched input, including null (equalsIgnoreCase returns false for null), falls back to
        // STD.
        MediaToolAspectRatio ratio = STD;
        for (MediaToolAspectRatio mediaToolAspectRatio : mediaToolAspectRatios) {
            if (mediaToolAspectRatio.toString().equalsIgnoreCase(from)) {
                ratio = mediaToolAspectRatio;
                break;
            }
        }

        return ratio;
    }

    private final String baseString;
    private final int widthRatio;
    private final int heightRatio;
    private final int[] widthPixels;

    MediaToolAspectRatio(String baseString, int widthRatio, int heightRatio, int... widthPixels) {
        this.baseString = baseString;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.widthPixels = widthPixels;
    }

    public String getMediaToolFormat(int targetWidth) {
        int imageWidth = getImageWidth(targetWidth);

        // For STD and a target of 400, the width is 640, so the result is "std640".
        return baseString + imageWidth;
    }

    public int getImageHeight(int imageWidth) {
        // Integer division truncates: WD at 854 gives 854*9/16 = 480.375, returned as 480.
        return imageWidth * heightRatio / widthRatio;
    }

    // Widths are ordered from large to small; picks the smallest width still above the target.
    public int getImageWidth(int targetWidth) {
        // A target equal to a listed width does not select it. For SQR with a target of 256, 512
        // is taken and the loop stops at 256, giving 512. A target at or above the largest width
        // returns the first entry. A target below every width returns the last entry.
        int imageWidth = widthPixels[0];
        for (int w : widthPixels) {
            if (w <= targetWidth) {
                break;
            }
            imageWidth = w;
        }

        return imageWidth;
    }

    @FractionRes
    public int getAspectRatio() {
        // Only heightRatio is switched on, so SQR, with a height of 1, reaches the default.
        switch (heightRatio) {
            case 3:
                return R.fraction.aspect_ratio_3_4;
            case 4:
                return R.fraction.aspect_ratio_4_3;
            case 9:
                return R.fraction.aspect_ratio_9_16;
            case 16:
                return R.fraction.aspect_ratio_16_9;
            default:
                return R.fraction.aspect_ratio_1_1;
        }
    }


    @Override
    public String toString() {
        // parseString compares input against this value.
        return baseString;
    }
}

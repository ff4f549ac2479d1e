/*
 * Holds format-name constants in the prefix-plus-width form built by
 * MediaToolAspectRatio.getMediaToolFormat. Some of them, such as std1024, std160 and wd1280, use
 * widths absent from the enum's lists, so that method never produces them.
 */
package nl.bririlio.android.core.util;

public class MediaToolFormat {
    public static final String MEDIA_TOOL_FORMAT_SQR512 = "sqr512";
    public static final String MEDIA_TOOL_FORMAT_SQR64 = "sqr64";

    public static final String MEDIA_TOOL_FORMAT_STD640 = "std640";
    public static final String MEDIA_TOOL_FORMAT_STD320 = "std320";
    public static final String MEDIA_TOOL_FORMAT_STD160 = "std160";
    public static final String MEDIA_TOOL_FORMAT_STD1024 = "std1024";

    public static final String MEDIA_TOOL_FORMAT_WD1280 = "wd1280";
    public static final String MEDIA_TOOL_FORMAT_WD640 = "wd640";
    public static final String MEDIA_TOOL_FORMAT_WD854 = "wd854";
    public static final String MEDIA_TOOL_FORMAT_WD320 = "wd320";
}

package nl.bririlio.android.livetimeline.views.banners;

/**
 * Banner sizes an ad slot may be filled with; width and height are in dp.
 */
public enum BannerSize {
    RECT_SMALL(300, 250),
    RECT_MEDIUM(336, 280),
    WIDE(320, 50);

    private final int width;
    private final int height;

    BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

package nl.bririlio.android.livetimeline.managers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.LinkedHashMap;

import nl.bririlio.android.livetimeline.managers.interfaces.BannerFactoryInterface;
import nl.bririlio.android.livetimeline.views.banners.BannerDisplayBase;

import timber.log.Timber;

public class BannerManager {
    public static final int BANNER_CACHE_SIZE = 4;

    private String activePage;

    private static BannerManager instance = null;

    private BannerFactoryInterface bannerFactory;
    private final LinkedHashMap<String, BannerDisplayBase> bannerMap = new LinkedHashMap<>();

    /**
     * Lazily created process-wide instance; synchronized so concurrent first calls cannot create
     * two managers.
     */
    public static synchronized BannerManager getInstance() {
        if (instance == null) {
            instance = new BannerManager();
        }
        return instance;
    }

    /**
     * Must run before any banner is created, because createBanner calls the factory without a null
     * check.
     */
    public void init(final BannerFactoryInterface bannerFactory) {
        this.bannerFactory = bannerFactory;
    }

    /**
     * Retrieves and/or creates the banner for the specified key with the specified type and zone.
     *
     * @param context    Context that will be used to create the banner.
     *                   For example, {@link android.app.Application} or {@link android.app.Activity}
     * @param bannerType Type of the banner.
     * @param key        The key (id) for this specific object with banner.
     * @param zone       The zone for the banner (will be used to ignore the wrong zones).
     * @return A newly created or pooled banner that is currently available and has the correct zone and type.
     */
    public BannerDisplayBase bannerForKey(@NonNull final Context context, @NonNull final String bannerType,
                                          @NonNull final String key, @NonNull final String zone) {
        Timber.d("NUSBANNER: banner for key %1$s zone %2$s", key, zone);
        BannerDisplayBase banner = this.findCachedBannerForKey(bannerType, key, zone);
        if (banner != null) {
            return banner;
        }
        // No matching cached banner, so create a new one.
        banner = this.createBanner(context, bannerType);
        // addBanner may evict and release the least recently used banner to stay within
        // BANNER_CACHE_SIZE.
        if (banner != null) {
            this.addBanner(key, banner);
        }
        return banner;

    }

    /**
     * Tries to reuse the oldest banner of cache if it has exactly the same type.
     *
     * @param bannerType Type of the banner.
     * @param key        The key (id) for the object with the banner.
     * @return The oldest banner in the cache (if the conditions were appropriate), null otherwise.
     */
    public BannerDisplayBase reuseOldestBanner(final String bannerType, final String key) {
        Timber.d("NUSBANNER: trying to reuse oldest banner for key %1$s", key);
        if (bannerMap.isEmpty()) {
            Timber.d("NUSBANNER: bannerMap is empty");
            return null;
        }
        int cacheSize = this.getCacheSize();
        if (cacheSize != BannerManager.BANNER_CACHE_SIZE) {
            Timber.d("NUSBANNER: bannerMap is not fully used");
            return null;
        }
        // bannerMap keeps insertion order and lookups re-insert, so index 0 is the least recently
        // used entry.
        final Object oldKey = bannerMap.keySet().toArray()[0];
        final BannerDisplayBase banner = bannerMap.get(oldKey);

        bannerMap.remove(oldKey);
        bannerMap.put(key, banner);
        if (!TextUtils.isEmpty(bannerType) && bannerType.equalsIgnoreCase(banner.getBannerType())) {
            Timber.d("NUSBANNER: reusing oldest banner for key %1$s", key);
            return banner;
        } else {
            Timber.d("NUSBANNER: not reusing oldest banner because it was the wrong type");
            return null;
        }
    }

    /**
     * Finds cached banner for key and zone.
     * If banner is found, but banner type and/or zone check fails,
     * then removes the banner from cache and returns null.
     *
     * @param bannerType The type of the banner.
     * @param key        The key for the item with the banner.
     * @param zone       The zone for the banner.
     * @return BannerDisplayBase with specified key and with a matching zone / type, or null if not found or check failed.
     */
    public BannerDisplayBase findCachedBannerForKey(@NonNull final String bannerType, @NonNull final String key, @NonNull final String zone) {
        Timber.d("NUSBANNER: find cached banner for key %1$s zone %2$s", key, zone);
        BannerDisplayBase banner = this.findCachedBannerForKey(key);
        if (banner != null
                && banner.isZone(zone)
                && !TextUtils.isEmpty(bannerType)
                && bannerType.equalsIgnoreCase(banner.getBannerType())) {
            return banner;
        }
        if (banner != null) {
            releaseBanner(banner);
            bannerMap.remove(key);
        }
        return null;
    }

    /**
     * Find a cached banner by key.
     *
     * @param key The key for the item for which we want to find the banner.
     * @return BannerDisplayBase object if found and not null or empty key, otherwise null.
     */
    public BannerDisplayBase findCachedBannerForKey(@NonNull final String key) {
        Timber.d("NUSBANNER: find cached banner for key %1$s", key);
        if (bannerMap == null || TextUtils.isEmpty(key) || !bannerMap.containsKey(key)) {
            return null;
        }
        BannerDisplayBase banner = bannerMap.get(key);
        // Move the found banner to the end of the list, so we can remove the oldest one without error.
        bannerMap.remove(key);
        bannerMap.put(key, banner);
        return banner;
    }

    /**
     * Creates a new banner with the specified type. Doesn't add it to the cache.
     *
     * @param context    The context for the banner to be created.
     * @param bannerType Type of the banner.
     * @return A new banner with the specified type, created by the banner factory.
     */
    public BannerDisplayBase createBanner(@NonNull final Context context, @NonNull final String bannerType) {
        Timber.d("NUSBANNER: create banner %1$s", bannerType);
        return bannerFactory.createBanner(context, bannerType);
    }

    public void addBanner(@NonNull final String key, @NonNull final BannerDisplayBase banner) {
        Timber.d("NUSBANNER: add banner %1$s", key);
        cleanupLastBanner();
        bannerMap.put(key, banner);
    }

    public void removeFromParent(@NonNull BannerDisplayBase banner) {
        Timber.d("NUSBANNER: remove from parent");
        banner.removeFromParent();
    }

    /**
     * Removes the oldest banner from the cache if the cache is at full capacity.
     * It will call the release method on the banner to dismiss dialogs and clean up.
     */
    public void cleanupLastBanner() {
        Timber.d("NUSBANNER: cleanup last banner");
        if (this.getCacheSize() > BannerManager.BANNER_CACHE_SIZE - 1) {
            final Object oldKey = bannerMap.keySet().toArray()[0];
            releaseBanner(bannerMap.get(oldKey));
            bannerMap.remove(oldKey);
        }
    }

    /**
     * Clears the banner cache if the viewing banners are NOT in the same page.
     *
     * @param activePage string identifier for comparison, so we know if we should remove the banner cache.
     */
    public void clearBannerCache(String activePage) {
        Timber.d("NUSBANNER: clear banner cache?");
        if (!TextUtils.isEmpty(activePage) && !activePage.equalsIgnoreCase(this.activePage)) {
            Timber.d("NUSBANNER: clear banner cache!");
            // The keys are copied first because findCachedBannerForKey removes and re-puts each
            // entry. Iterating the live keySet while doing that would throw
            // ConcurrentModificationException.
            final String[] keys = new String[bannerMap.keySet().size()];
            bannerMap.keySet().toArray(keys);

            for (String key : keys) {
                releaseBanner(findCachedBannerForKey(key));
            }
            bannerMap.clear();
        }
    }

    /**
     * Sets the active page identifier.
     * Used to be able to compare the new page with the old, so we can clear the banner cache.
     *
     * @param activePage string identifier for the new active page, so the manager can compare added banners with the new active page.
     */
    public void setActivePage(String activePage) {
        Timber.d("NUSBANNER: set active page %1$s", activePage);
        this.activePage = activePage;
    }

    private synchronized void releaseBanner(BannerDisplayBase banner) {
        Timber.d("NUSBANNER: releasing banner");
        if (banner != null) {
            banner.release();
        }
    }

    public int getCacheSize() {
        return bannerMap.size();
    }

    public void onResume() {
        if (bannerMap == null || bannerMap.isEmpty()) return;

        for (BannerDisplayBase banner : bannerMap.values()) {
            banner.onResume();
        }
    }

    public void onPause() {
        if (bannerMap == null || bannerMap.isEmpty()) return;

        for (BannerDisplayBase banner : bannerMap.values()) {
            banner.onPause();
        }
    }

    public void onDestroy() {
        if (bannerMap == null || bannerMap.isEmpty()) return;

        for (BannerDisplayBase banner : bannerMap.values()) {
            banner.onDestroy();
        }
    }

    @Override
    public String toString() {
        return "BannerManager{" +
                "activePage='" + activePage + '\'' +
                ", bannerMap=" + bannerMap +
                '}';
    }
}

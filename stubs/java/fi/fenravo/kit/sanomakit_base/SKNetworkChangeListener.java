package fi.fenravo.kit.sanomakit_base;

/**
 * Stand-in for the maker's kit base library (not served by any registry): told by
 * {@link FenravoKit} when the device's connectivity changes.
 */
public interface SKNetworkChangeListener {

    /**
     * @param connected whether an active network is connected now.
     */
    void onNetworkChanged(boolean connected);
}

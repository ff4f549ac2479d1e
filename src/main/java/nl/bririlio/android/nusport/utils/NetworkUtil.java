/*
 * Maps the active network to a NetworkConnectionType. Wi-Fi and Ethernet both report wifi, mobile
 * connections are sorted by TelephonyManager's radio type into 2g, 3g or 4g, and any other case
 * stays unknown. toString on the enum gives a short lowercase label instead of the constant name.
 */
package nl.bririlio.android.nusport.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Class to check internet connection status utility.
 */
public class NetworkUtil {

    /**
     * returns the type of the active network connection.
     *
     * @param context
     * @return the connection type, CONNECTION_UNKNOWN if it can't be determined.
     */
    public static NetworkConnectionType getNetworkConnectionType(Context context) {

        // Stays the result when the service is missing, no network is active, or the network type
        // matches no case below.
        NetworkConnectionType connection = NetworkConnectionType.CONNECTION_UNKNOWN;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // getActiveNetworkInfo returns null when there is no default network, e.g. in airplane
            // mode, which leaves the result unknown.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null) {
                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        connection = NetworkConnectionType.CONNECTION_WIFI;
                        break;
                    case ConnectivityManager.TYPE_ETHERNET:
                        // Ethernet also maps to CONNECTION_WIFI, so callers cannot tell the two
                        // apart.
                        connection = NetworkConnectionType.CONNECTION_WIFI;
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        // No break follows, so control falls into the empty default, which does
                        // nothing; the mobile result stands.
                        connection = getMobileNetworkType(context);
                    default:
                }
            }
        }

        return connection;
    }

    /**
     * Sorts radio technologies by generation; any type not listed, e.g. NETWORK_TYPE_UNKNOWN or a
     * newer one, stays CONNECTION_UNKNOWN.
     */
    private static NetworkConnectionType getMobileNetworkType(Context context) {
        NetworkConnectionType connection = NetworkConnectionType.CONNECTION_UNKNOWN;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            switch (telephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    connection = NetworkConnectionType.CONNECTION_2G;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    // The HSPA variants, UMTS, the EVDO revisions and EHRPD all count as 3g.
                    connection = NetworkConnectionType.CONNECTION_3G;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    // LTE is the only type that maps to 4g.
                    connection = NetworkConnectionType.CONNECTION_4G;
                    break;
                default:
                    break;
            }
        }
        return connection;
    }

    public enum NetworkConnectionType {
        CONNECTION_2G("2g"),
        CONNECTION_3G("3g"),
        CONNECTION_4G("4g"),
        CONNECTION_WIFI("wifi"),
        CONNECTION_UNKNOWN("unknown");

        /**
         * Label returned by toString, e.g. CONNECTION_3G prints as 3g, while name() still gives
         * the full constant name.
         */
        private final String mText;

        private NetworkConnectionType(final String text) {
            this.mText = text;
        }

        @Override
        public String toString() {
            return mText;
        }
    }

}

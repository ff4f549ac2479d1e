package fi.fenravo.kit.volley;

/**
 * Resource map.
 */
public final class R {

    private R() {
    }

    /** string ids. */
    public static final class string {

        public static final int app_name = 2131951704;
        private string() {
        }
    }

}

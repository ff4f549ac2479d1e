package fi.fenravo.kit.sanomakit_gigya.model;

/**
 * The account environment passed to the Gigya screen-sets as their "environment" parameter.
 */
public enum Environment {
    PRODUCTION("http://127.0.0.1:8765/");

    private final String url;

    Environment(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

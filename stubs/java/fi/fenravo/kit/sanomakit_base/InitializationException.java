package fi.fenravo.kit.sanomakit_base;

/**
 * Stand-in for the maker's kit base library (not served by any registry): thrown by
 * {@link FenravoKit#getInstance()} while the kit has not been initialised.
 */
public class InitializationException extends Exception {

    public InitializationException(String message) {
        super(message);
    }
}

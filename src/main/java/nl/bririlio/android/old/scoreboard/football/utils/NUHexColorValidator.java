/*
 * Checks whether a string is a color written as '#' followed by exactly six hex digits. The single
 * instance is created lazily, and the pattern is compiled once in the private constructor.
 */
package nl.bririlio.android.old.scoreboard.football.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NUHexColorValidator {

    /**
     * The pattern is anchored at both ends, so '#1A2b3C' passes, while '#FFF', '#1A2B3C4D' and
     * '1A2B3C' all fail.
     */
    private static final String HEX_PATTERN = "^#([A-Fa-f0-9]{6})$";
    private static NUHexColorValidator instance = null;
    private Pattern pattern;
    private Matcher matcher;

    public static NUHexColorValidator getInstance() {

        if (instance == null) {
            instance = new NUHexColorValidator();
        }

        return instance;
    }

    private NUHexColorValidator() {
        pattern = Pattern.compile(HEX_PATTERN);
    }

    /**
     * Validate hex with regular expression
     *
     * @param hex hex for validation
     * @return true valid hex, false invalid hex
     */
    public boolean isValidHexColor(final String hex) {

        if (hex == null) {
            return false;
        }

        // The matcher is kept in a field and replaced on each call, so it holds state only for the
        // latest input.
        matcher = pattern.matcher(hex);

        return matcher.matches();
    }
}

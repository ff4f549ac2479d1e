/*
 * Maps binding property names to int IDs, in the shape of the data binding library's generated BR
 * class.
 */
package nl.bririlio.android.livetimeline;

public class BR {
    /**
     * ID 0 is the one data binding treats as "all properties changed". The other names use
     * distinct IDs from 1 to 15, with section_handler and sectionHandler kept separate.
     */
    public static final int _all = 0;
    public static final int active = 5;

    public static final int block = 6;
    public static final int handler = 1;
    public static final int key = 9;
    public static final int pollAnswers = 8;
    public static final int question = 4;
    public static final int section_handler = 3;
    public static final int state = 7;
    public static final int sectionHandler = 2;
    public static final int icon = 10;
    public static final int nickname = 11;
    public static final int description = 12;
    public static final int title = 13;

    public static final int enabled = 14;
    public static final int thumbnailUrl = 15;
}

/*
 * A TextView that installs LinkMovementMethod in all three constructors, so clickable spans in its
 * text respond to taps.
 */
package nl.bririlio.android.livetimeline.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

public class SpannableTextView extends AppCompatTextView {
    public SpannableTextView(Context context) {
        super(context);
        init();
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Shared by every constructor so inflation from XML and creation in code behave the same.
     */
    private void init() {
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

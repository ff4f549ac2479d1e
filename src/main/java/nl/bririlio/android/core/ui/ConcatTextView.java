/*
 * Shows two text parts joined by a separator, or only one part when the other is empty. Each
 * setter turns null into empty text and rebuilds through concatText, which also records where the
 * separator sits. The next measure pass uses that range to swap the separator for a line break
 * when the joined text wraps, and then forgets the range.
 */
package nl.bririlio.android.core.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ConcatTextView extends AppCompatTextView {
    public static final String DEFAULT_SEPARATOR = "  |  ";
    /**
     * Non-null only from a concatText call that inserted a non-empty separator until the next
     * measure pass.
     */
    private SeparatorInfo separatorInfo;
    private String separator = DEFAULT_SEPARATOR;
    private CharSequence text1 = "";
    private CharSequence text2 = "";

    /**
     * Start and end of the separator within the displayed text, with the end exclusive.
     */
    private static class SeparatorInfo {
        int end;
        int start;

        public SeparatorInfo(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public ConcatTextView(Context context) {
        super(context);
    }

    public ConcatTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConcatTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPartOne(CharSequence part1) {
        this.text1 = part1 == null ? "" : part1;
        concatText();
    }

    public void setPartTwo(CharSequence part2) {
        this.text2 = part2 == null ? "" : part2;
        concatText();
    }

    public void setSeparator(String separator) {
        this.separator = separator == null ? "" : separator;
        concatText();
    }

    /* When the text wraps, the separator is replaced by a line break. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.separatorInfo != null && getLineCount() > 1) {
            CharSequence text = getText();
            // With part one "Foo" and the default five-character separator the range is 3 to 8, so
            // "Foo  |  Bar" becomes "Foo", a line break, then "Bar".
            setText(TextUtils.concat(new CharSequence[]{text.subSequence(0, this.separatorInfo.start), "\n", text.subSequence(this.separatorInfo.end, text.length())}));
            // The text changed while measuring, so another layout is queued after this pass to
            // measure the new text.
            post(new Runnable() {
                public void run() {
                    ConcatTextView.this.requestLayout();
                }
            });
        }
        // Cleared on every pass, so a later measure does not cut the already changed text again.
        this.separatorInfo = null;
    }

    private final void concatText() {
        // Reset first, so the branches that show a single part leave no stale range.
        this.separatorInfo = null;
        if (TextUtils.isEmpty(this.text1)) {
            setText(this.text2);
        } else if (TextUtils.isEmpty(this.text2)) {
            setText(this.text1);
        } else {
            setText(TextUtils.concat(this.text1, this.separator, this.text2));
            if (!TextUtils.isEmpty(this.separator)) {
                this.separatorInfo = new SeparatorInfo(this.text1.length(), this.text1.length() + this.separator.length());
            }
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }
}

/*
 * Turns list markup into indented text for Html.fromHtml. renameTags rewrites ul, ol and li to
 * custom names so that handleTag receives them. handleTag keeps a stack of open lists. Opening an
 * li writes a bullet or number and marks the item's start with a zero-width span. Closing an li
 * replaces that mark with a LeadingMarginSpan whose width depends on the stack depth and the
 * display density.
 */
package nl.bririlio.android.livetimeline.html;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Stack;

import org.xml.sax.XMLReader;

public class HtmlListTagHandler implements Html.TagHandler {

	private static final int DEFAULT_INDENT = 8;
	private static final String OL_TAG = "customol";
	private static final String OL_TAG_ORIG = "ol";
	private static final String UL_TAG = "customul";
	private static final String UL_TAG_ORIG = "ul";
	private static final String LI_TAG = "customli";
	private static final String LI_TAG_ORIG = "li";
	/**
	 * Base width of one nesting step, scaled by density in getReplaces; INDENT_PX is added without
	 * scaling.
	 */
	private static final int LIST_ITEM_INDENT_PX = 2 * DEFAULT_INDENT;
	private static final int INDENT_PX = DEFAULT_INDENT;

	private final Stack<ListTag> lists = new Stack<ListTag>();

	/**
	 * Multiplier that scales LIST_ITEM_INDENT_PX, taken from the metrics passed to the
	 * constructor.
	 */
	private static float density = 1f;

	public HtmlListTagHandler(DisplayMetrics metrics) {
		super();
		this.density = metrics.density;
	}

	/**
	 * Renames ul, ol and li tags to custom tags so that they are passed to this handler.
	 * Change <ul>to <customul> and </ul> to </customul>.
	 */
	public static String renameTags(String htmlString) {

		if (htmlString == null) {
			return null;
		}

		// Example: '<ul class=x><li>a</li></ul>' becomes '<customul
		// class=x><customli>a</customli></customul>'. The opening patterns leave out '>', so tags
		// with attributes match too.
		htmlString = htmlString.replace("<ul", "<customul")
				.replace("</ul>", "</customul>")
				.replace("<ol", "<customol")
				.replace("</ol>", "</customol>")
				.replace("<li", "<customli")
				.replace("</li>", "</customli>");

		return htmlString;
	}

	@Override
	public void handleTag(boolean opening, final String tag, Editable output, final XMLReader xmlReader) {
		if (UL_TAG.equalsIgnoreCase(tag)) {
			if (opening) {
				lists.push(new Ul());
			} else {
				// A closing tag with no open list is ignored instead of popping an empty stack.
				if (lists.size() > 0) {
					lists.pop();
				}
			}
		} else if (OL_TAG.equalsIgnoreCase(tag)) {
			if (opening) {
				lists.push(new Ol());
			} else {
				if (lists.size() > 0) {
					lists.pop();
				}
			}
		} else if (LI_TAG.equalsIgnoreCase(tag)) {
			if (opening) {
				if (lists.size() > 0) {
					// Items always belong to the innermost open list; an li outside any list gets
					// no marker or margin.
					lists.peek().openItem(output);
				}
			} else {
				if (lists.size() > 0) {
					// Stack size is the nesting depth: 1 for a top-level list, 2 for a list nested
					// once.
					lists.peek().closeItem(output, lists.size());
				}
			}
		} else {
			Log.d("TagHandler", "Found an unsupported tag " + tag);
		}
	}

	private static class Ul extends ListTag {
		@Override
		public void openItem(final Editable output) {
			super.openItem(output);
			output.append("\u2022").append("  ");
		}

		@Override
		protected Object[] getReplaces(final Editable output, final int indentation) {
			int listLiIndentPx = Math.round(LIST_ITEM_INDENT_PX * density);
			// With density 2 the step is 32 px. Depth 1 gives 0, depth 2 gives 32, and depth 3
			// gives 64 minus 32, again 32, so every depth from 2 on gets one step. Adding
			// INDENT_PX gives margins of 8 and 40.
			int minIndentationValue = listLiIndentPx * (indentation - 1);
			if (indentation > 2) {
				minIndentationValue -= (indentation - 2) * Math.round(LIST_ITEM_INDENT_PX * density);
			}
			return new Object[] {
					new LeadingMarginSpan.Standard(minIndentationValue + INDENT_PX),
			};
		}
	}

	private static class Ol extends ListTag {
		/**
		 * Number of the next item; openItem writes it and then increments it, so items read 1.,
		 * 2., 3.
		 */
		private int nextIdx = 1;

		public Ol() {
			this(1);
		}

		public Ol(int nextIdx) {
			this.nextIdx = nextIdx;
		}

		@Override
		public void openItem(final Editable output) {
			super.openItem(output);

			output.append(Integer.toString(nextIdx++)).append(". ");
		}

		@Override
		protected Object[] getReplaces(final Editable output, final int indentation) {
			int listLiIndentPx = Math.round(LIST_ITEM_INDENT_PX * density);
			int minIndentationValue = listLiIndentPx * (indentation - 1);
			if (indentation > 2) {
				minIndentationValue -= (indentation - 2) * Math.round(LIST_ITEM_INDENT_PX * density);
			}
			return new Object[] {
					new LeadingMarginSpan.Standard(minIndentationValue + INDENT_PX),
			};
		}
	}

	private static abstract class ListTag {
		public void openItem(final Editable output) {
			// Starts each item on its own line unless the text is empty or already ends in a
			// newline.
			if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
				output.append("\n");
			}

			int len = output.length();
			// Zero-width mark span that uses this ListTag as its object, so closeItem can find
			// where the item began.
			output.setSpan(this, len, len, Spanned.SPAN_MARK_MARK);
		}

		public final void closeItem(final Editable output, final int indentation) {
			if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
				output.append("\n");
			}

			Object[] replaces = getReplaces(output, indentation);
			final int len = output.length();

			// The last ListTag span in the text is taken as this item's start mark and then
			// removed, so a later close does not find it again.
			final ListTag listTag = getLast(output);
			final int where = output.getSpanStart(listTag);
			output.removeSpan(listTag);

			// An empty item, where start equals end, gets no margin span.
			if (where != len) {
				for (Object replace : replaces) {
					output.setSpan(replace, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}

		private ListTag getLast(final Spanned text) {
			final ListTag[] listTags = text.getSpans(0, text.length(), ListTag.class);
			if (listTags.length == 0) {
				return null;
			}

			return listTags[listTags.length - 1];
		}

		protected abstract Object[] getReplaces(final Editable output, final int indentation);
	}
}

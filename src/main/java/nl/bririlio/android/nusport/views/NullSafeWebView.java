/*
 * Guards WebView's two loaders for HTML strings: null or empty data is ignored, and any other data
 * is rewritten before it loads. The rewrite gives protocol-relative src attributes an http scheme,
 * wraps fragments in a margin-free body and an html document, pins the first iframe to fill the
 * page, and sets every numeric height and width attribute to 100%.
 */
package nl.bririlio.android.nusport.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class NullSafeWebView extends WebView {

    /* Constructors */

    public NullSafeWebView(Context context) {
        super(context);
    }

    public NullSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NullSafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /* Overridden Methods */

    @Override
    public void loadData(String data, @Nullable String mimeType, @Nullable String encoding) {
        // TextUtils.isEmpty covers both null and "", so such calls leave the current page as it
        // is.
        if (!TextUtils.isEmpty(data))
            super.loadData(cleanupHTML(data), mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
        if (!TextUtils.isEmpty(data))
            super.loadDataWithBaseURL(baseUrl, cleanupHTML(data), mimeType, encoding, historyUrl);
    }

    @NonNull private String cleanupHTML(@NonNull String data) {
        data = data.replace("src=\"//", "src=\"http://");
        // These are plain substring tests, so "<body" anywhere in the text, even inside a comment,
        // skips the wrapping.
        if (!data.contains("<body"))
            data = "<body style=\"margin: 0; padding: 0\">" + data + "</body>";
        if (!data.contains("<html"))
            data = "<!DOCTYPE html>\n<html>" + data + "</html>";
        if (data.contains("<iframe"))
            data = fixIframe(data);

        // For example, height="315" becomes height="100%". Only double-quoted, all-digit values
        // match, so height="50%" and height='315' stay unchanged.
        data = data.replaceAll("height=\"\\d+\"", "height=\"100%\"");
        data = data.replaceAll("width=\"\\d+\"", "width=\"100%\"");

        return data;
    }

    private String fixIframe(String data) {
        Document document = Jsoup.parse(data);
        // Only the first iframe gets the fixed style; the attribute regex in cleanupHTML later
        // resizes the others.
        Element iframe = document.select("iframe").first();
        if (iframe == null)
            return data;
        iframe.attr("style", "position: fixed;");
        iframe.attr("height", "100%");
        iframe.attr("width", "100%");
        // Returns Jsoup's re-serialised document, whose markup can differ in form from the input.
        return document.toString();
    }

}

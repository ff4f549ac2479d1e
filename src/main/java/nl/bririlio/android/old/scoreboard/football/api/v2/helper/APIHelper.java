/*
 * Base helper for the content API's Retrofit callbacks. It sorts failures into ignored cases,
 * reported as numeric reason codes, and real errors, which get a user-facing message; both are
 * posted to an error listener on the main thread. It also keeps the request URI for later lookup
 * of path segments and query parameters, reads Last-Modified and Expires response headers into
 * dates, and turns an error body into a String. Subclasses get the optional last-modified value
 * and extra data through the constructors.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.helper;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import hu.fenravo.nusport.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import nl.bririlio.android.nusport.NUSportApplication;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NULastModified;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.RetrofitException;
import nl.bririlio.android.old.scoreboard.football.utils.NUUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public abstract class APIHelper {

    protected Uri uri;
    /**
     * Callbacks are posted through this handler so the listener always runs on the main looper,
     * whatever thread calls onFailure.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so the helper does not keep the listener alive. Once it has been collected,
     * failures are dropped without a callback.
     */
    private final WeakReference<NUContentServiceBase.ErrorListener> errorListener;
    private Object data;
    private NULastModified lastModifiedLocal;
    private Response response;
    private Date expires, lastModifiedServerDate;

    public APIHelper(NUContentServiceBase.ErrorListener errorListener) {
        this.errorListener = new WeakReference<NUContentServiceBase.ErrorListener>(errorListener);
    }

    public APIHelper(final NUContentServiceBase.ErrorListener errorListener, final NULastModified lastModified) {
        this(errorListener);
        this.lastModifiedLocal = lastModified;
    }

    public APIHelper(final NUContentServiceBase.ErrorListener errorListener, final NULastModified lastModified, Object data) {
        this(errorListener, lastModified);
        this.data = data;
    }

    /**
     * Only RetrofitException is handled; any other throwable produces no callback. When the
     * exception carries a URL, it replaces uri before the listener is notified, so getUri and
     * getSegment see the failing request.
     */
    public void onFailure(Call call, Throwable t) {
        if (t instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) t;
            if (retrofitException.getUrl() != null) {
                uri = Uri.parse(retrofitException.getUrl());
            }
            if (retrofitException.getResponse() != null) {
                // Each ignored case passes its own reason code (2, 4 or 8) to the listener and
                // returns before handleError. Only a RetrofitException with a response and no
                // matching code, or with no response and a kind other than UNEXPECTED, reaches
                // handleError.
                if (retrofitException.getResponse().code() == Integer.MAX_VALUE) {
                    handleIgnored(2);
                    return;
                } else if (retrofitException.getResponse().code() == 504 && retrofitException.getResponse().message() != null && retrofitException.getResponse().message().toLowerCase().contains("only-if-cached")) {
                    handleIgnored(4);
                    return;
                }
            } else {
                if (retrofitException.getKind() == RetrofitException.Kind.UNEXPECTED) {
                    handleIgnored(8);
                    return;
                }
            }
            handleError(retrofitException);
        }
    }

    protected void handleIgnored(final int reason) {
        final WeakReference<NUContentServiceBase.ErrorListener> errorListener = this.errorListener;
        final NUContentServiceBase.ErrorListener listener = errorListener.get();
        if (listener == null) {
            return;
        }
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onContentServiceIgnored(APIHelper.this, reason);
            }
        });
    }

    /**
     * A caller-supplied message wins. For null, the general error string is chosen when the
     * network is reported available, and the no-connection string otherwise.
     */
    private String errorMessage(String message) {
        if (message != null) {
            return message;
        } else {
            message = NUUtil.isNetworkAvailable(NUSportApplication.getAppContext()) ? NUSportApplication.getAppContext().getString(R.string.error_general) : NUSportApplication.getAppContext().getString(R.string.error_no_internet_connection);
            return message;
        }
    }

    protected void handleError(Throwable t) {
        handleError(t, null);
    }

    /**
     * The failure is logged before the listener check, so it is logged even when no listener
     * remains. The message is resolved here, on the calling thread, before posting.
     */
    protected void handleError(final Throwable t, final String message) {
        Log.e("content-api-error", t.toString());
        final WeakReference<NUContentServiceBase.ErrorListener> errorListener = this.errorListener;
        final NUContentServiceBase.ErrorListener listener = errorListener.get();
        if (listener == null) {
            return;
        }

        final String errorMessage = errorMessage(message);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onContentServiceError(APIHelper.this, t, errorMessage);
            }
        });
    }

    /**
     * Both dates are reset first so values from an earlier response do not survive. Header names
     * are matched case-insensitively, and a value that fails to parse leaves its date null.
     */
    private void readResponseHeaders() {
        expires = null;
        lastModifiedServerDate = null;
        // RFC 1123 HTTP date pattern. The English locale keeps day and month names parseable on
        // devices in other languages.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        Set<String> headerNames = response.headers().names();
        for (String headerName : headerNames) {
            if ("Last-Modified".equalsIgnoreCase(headerName)) {
                try {
                    lastModifiedServerDate = sdf.parse(response.headers().get(headerName));
                } catch (ParseException e) {
                }
            } else if ("Expires".equalsIgnoreCase(headerName)) {
                try {
                    expires = sdf.parse(response.headers().get(headerName));
                } catch (ParseException e) {
                }
            }
        }
    }

    /**
     * Returns -1 when no Last-Modified date was read, and otherwise that date in epoch
     * milliseconds.
     */
    private NULastModified calculateLastModifiedServer() {
        if (lastModifiedServerDate == null) {
            return new NULastModified(-1L);
        }
        if (expires == null) {
            return new NULastModified(lastModifiedServerDate.getTime());
        } else {
            return new NULastModified(lastModifiedServerDate.getTime());
        }
    }

    public Object getData() {
        return data;
    }

    public Uri getUri(Call<?> call) {
        return Uri.parse(call.request().url().toString());
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Returns the segment after the first match, or null when there is no match or the match is
     * last. For a path /league/team/42, "team" gives "42" and "42" gives null.
     */
    public String getSegment(String segmentToFind) {
        List<String> segments = getUri().getPathSegments();
        for (int i = 0; i < segments.size(); i++) {
            if (segmentToFind.equals(segments.get(i))) {
                return (i + 1) < segments.size() ? segments.get(i + 1) : null;
            }
        }
        return null;
    }

    protected String getQueryParameter(String key) {
        return getUri().getQueryParameter(key);
    }

    /**
     * Reads the error body, not the success body.
     */
    protected String responseStreamToString(Response response) throws IOException {
        InputStream inputStream = response.errorBody().byteStream();
        byte[] contents;
        try {
            long contentLength = response.errorBody().contentLength();
            // TODO too much copying
            if (response.errorBody().contentLength() <= 0) {
                // Unknown size, copy to ByteArrayOutputStream
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[8064];
                int bytesRead = 0;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    baos.write(buffer, 0, bytesRead);
                }
                baos.flush();
                contents = baos.toByteArray();
            } else {
                contents = new byte[(int) contentLength];
                int offset = 0;
                int bytesRead;
                // The read loop stops once the array is full or the stream ends. A single read may
                // return fewer bytes than asked for, which is why it loops.
                while (offset < contents.length && (bytesRead = inputStream.read(contents, offset, contents.length - offset)) != -1) {
                    offset += bytesRead;
                }
            }
        } finally {
            // Closed in finally so the body stream is released even if a read throws.
            inputStream.close();
        }
        // Decoded with the platform default charset.
        return new String(contents);
    }

    public JSONObject getJsonObject(String json) throws JSONException {
        return new JSONObject(json);
    }

    public JSONArray getJsonArray(String json) throws JSONException {
        return new JSONArray(json);
    }


}

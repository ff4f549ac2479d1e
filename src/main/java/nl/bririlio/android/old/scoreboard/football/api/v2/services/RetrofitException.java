package nl.bririlio.android.old.scoreboard.football.api.v2.services;

import java.io.IOException;

import retrofit2.Response;

/**
 * A failed scoreboard or content request as the error listeners see it: the request URL, the
 * reply when there was one, and the kind of failure. Made by {@link RetrofitExceptionCallAdapterFactory}.
 */
public class RetrofitException extends RuntimeException {

    /**
     * What made the request fail.
     */
    public enum Kind {
        /**
         * An IOException while talking to the server, e.g. no connection or a timeout.
         */
        NETWORK,
        /**
         * The server answered with a status code outside 200-299.
         */
        HTTP,
        /**
         * Any other failure, e.g. while converting the reply.
         */
        UNEXPECTED
    }

    private final String url;
    private final Response response;
    private final Kind kind;

    RetrofitException(String message, String url, Response response, Kind kind, Throwable exception) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
    }

    public static RetrofitException httpError(String url, Response response) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null);
    }

    public static RetrofitException networkError(String url, IOException exception) {
        return new RetrofitException(exception.getMessage(), url, null, Kind.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(String url, Throwable exception) {
        return new RetrofitException(exception.getMessage(), url, null, Kind.UNEXPECTED, exception);
    }

    /**
     * The URL of the failed request, or null when it is unknown.
     */
    public String getUrl() {
        return url;
    }

    /**
     * The server's reply; only set for {@link Kind#HTTP}.
     */
    public Response getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }
}

/*
 * Every failure of a Retrofit call that returns Call is turned into a RetrofitException, and the
 * threading of callbacks is left to the next adapter factory. get() asks Retrofit for the adapter
 * registered after this one, adapts the call with it, and wraps the result in
 * RetrofitExceptionCall. That wrapper checks each reply and failure in enqueue and execute, and
 * passes the other Call methods straight through. Both paths use asRetrofitException and url.
 */
package nl.bririlio.android.old.scoreboard.football.api.v2.services;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Call adapter factory of the scoreboard and content services. It wraps the call made by the next
 * factory (which delivers callbacks on the main thread), so that a failure reaches
 * {@link Callback#onFailure} as a {@link RetrofitException}: an IOException as NETWORK, a reply
 * outside 200-299 as HTTP (it does not reach onResponse), anything else as UNEXPECTED.
 */
public final class RetrofitExceptionCallAdapterFactory extends CallAdapter.Factory {

    private RetrofitExceptionCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return new RetrofitExceptionCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try the next factory for any return type other than Call.
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        // nextCallAdapter starts after this factory, so asking for the delegate cannot loop back
        // into get.
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Call<?>> delegate =
                (CallAdapter<Object, Call<?>>) retrofit.nextCallAdapter(this, returnType, annotations);

        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                // The delegate's response type decides which body type the converter parses, so
                // the wrapper keeps it unchanged.
                return delegate.responseType();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Call<?> adapt(Call<Object> call) {
                // The delegate adapts first, so whatever it does to callbacks happens beneath the
                // wrapper; the cast holds because the return type is Call.
                return new RetrofitExceptionCall<>((Call<Object>) delegate.adapt(call));
            }
        };
    }

    /**
     * The wrapped call; only enqueue and execute change what the delegate does.
     */
    static final class RetrofitExceptionCall<T> implements Call<T> {
        private final Call<T> delegate;

        RetrofitExceptionCall(Call<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Response<T> execute() throws IOException {
            Response<T> response;
            // Both failures are thrown as the unchecked RetrofitException, so a caller that
            // catches only IOException no longer catches a network error.
            try {
                response = delegate.execute();
            } catch (IOException e) {
                throw RetrofitException.networkError(url(delegate), e);
            }
            // A reply with code 404 and message Not Found is thrown with the message "404 Not
            // Found" instead of being returned.
            if (!response.isSuccessful()) {
                throw RetrofitException.httpError(url(delegate), response);
            }
            return response;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (response.isSuccessful()) {
                        // Callbacks receive the wrapper rather than the delegate's call, so a
                        // cancel or clone made from inside them keeps the mapping.
                        callback.onResponse(RetrofitExceptionCall.this, response);
                    } else {
                        callback.onFailure(RetrofitExceptionCall.this, RetrofitException.httpError(url(call), response));
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    callback.onFailure(RetrofitExceptionCall.this, asRetrofitException(url(call), t));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        @SuppressWarnings("CloneDoesntCallSuperClone")
        public Call<T> clone() {
            // Cloning wraps the delegate's clone, so a retried request still has its failures
            // mapped.
            return new RetrofitExceptionCall<>(delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }
    }

    /**
     * An existing RetrofitException passes through unchanged, so it is never wrapped twice; an
     * IOException becomes NETWORK and any other throwable becomes UNEXPECTED.
     */
    static RetrofitException asRetrofitException(String url, Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            return (RetrofitException) throwable;
        }
        if (throwable instanceof IOException) {
            return RetrofitException.networkError(url, (IOException) throwable);
        }
        return RetrofitException.unexpectedError(url, throwable);
    }

    private static String url(Call<?> call) {
        // The URL is read from the call's request, so each mapped failure names the request it
        // belongs to.
        return call.request().url().toString();
    }
}

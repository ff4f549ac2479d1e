/*
 * Parses a JSON asset into the given class on each subscription to the returned Single; the reader
 * is closed afterwards, and open or read failures arrive as errors.
 */
package nl.bririlio.android.core.util;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import io.reactivex.Single;

import java.io.InputStreamReader;

public class JsonFileUtil {
    public static <T> Single<T> parseJsonFile(@NonNull AssetManager assetManager, @NonNull String filename, Class<T> classOfT) {
        return Single.create(emitter -> {
            try (InputStreamReader isr = new InputStreamReader(assetManager.open(filename))) {
                emitter.onSuccess(new Gson().fromJson(isr, classOfT));
            }
        });
    }
}

package json.adapter;

import com.google.gson.reflect.TypeToken;

/**
 * Builds an adapter for each requested TypeToken, with the Gson instance passed in.
 */
public interface JsonAdapterFactory {
    /**
     * Returns a type adapter for {@code type}.
     */
    <T> JsonTypeAdapter<T> create(Gson gson, TypeToken<T> type);
}

package com.galdenix.common.data.local;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token used when reading JSON from a file.
 */
public final class LocalJsonFileReader$readJsonFromFile$1 extends TypeToken<Object> {
}

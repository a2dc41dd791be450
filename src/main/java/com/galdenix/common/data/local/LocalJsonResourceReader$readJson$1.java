package com.galdenix.common.data.local;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token used when reading a JSON resource.
 */
public final class LocalJsonResourceReader$readJson$1 extends TypeToken<Object> {
}

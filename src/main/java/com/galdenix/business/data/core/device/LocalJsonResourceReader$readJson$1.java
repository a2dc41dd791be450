package com.galdenix.business.data.core.device;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token used when reading a JSON resource.
 */
public final class LocalJsonResourceReader$readJson$1 extends TypeToken<Object> {
}

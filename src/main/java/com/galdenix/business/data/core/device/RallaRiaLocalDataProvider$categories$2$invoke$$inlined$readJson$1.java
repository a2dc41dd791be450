package com.galdenix.business.data.core.device;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for reading the device catalog categories as a list.
 */
public final class RallaRiaLocalDataProvider$categories$2$invoke$$inlined$readJson$1 extends TypeToken<List<Object>> {
}

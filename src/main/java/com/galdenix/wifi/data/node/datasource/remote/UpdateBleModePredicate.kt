/*
 * A header predicate whose invoke returns false for every ApiHeader given.
 */
package com.galdenix.wifi.data.node.datasource.remote

import app.network.request.CallHeader as ApiHeader

public class UpdateBleModePredicate(isOptional: Boolean) : (ApiHeader) -> Boolean {
    override fun invoke(it: ApiHeader) = false
}

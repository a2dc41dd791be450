/*
 * A header predicate that returns false for any header, whatever constructor flag it was given.
 */
package com.galdenix.wifi.data.torrenix.datasource.remote.service

import app.network.request.CallHeader as ApiHeader

class UpdateDeviceSettingsFilter(shouldOverrideHeader: @JvmSuppressWildcards Boolean) : (ApiHeader) -> Boolean {
    override fun invoke(apiHeader: ApiHeader): Boolean {
        return false
    }
}

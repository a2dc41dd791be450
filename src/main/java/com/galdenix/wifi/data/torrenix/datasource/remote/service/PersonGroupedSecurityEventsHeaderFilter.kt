/*
 * A header predicate that answers false for every header passed in, whatever constructor flag it
 * was given.
 */
package com.galdenix.wifi.data.torrenix.datasource.remote.service

import app.network.request.CallHeader as ApiHeader

class PersonGroupedSecurityEventsHeaderFilter(shouldOverrideHeader: @JvmSuppressWildcards Boolean) : (ApiHeader) -> Boolean {
    override fun invoke(apiHeader: ApiHeader): Boolean {
        return false
    }
}

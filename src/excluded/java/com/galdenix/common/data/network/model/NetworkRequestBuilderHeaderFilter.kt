package com.galdenix.common.data.network.model

import api.ApiHeader
import api.HeaderName

internal class NetworkRequestBuilderHeaderFilter(
    private val headers: List<HeaderName>
) : (ApiHeader) -> Boolean {

    /**
     * Matches by header name value, so any header whose name appears in the list is kept.
     */
    override fun invoke(defaultHeader: ApiHeader): Boolean {
        return headers.any { it.value == defaultHeader.name.value }
    }
}

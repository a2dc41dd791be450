/*
 * A predicate that accepts a header when its name matches the name of any listed HeaderName, so an
 * empty list accepts none.
 */
package com.galdenix.common.data.network.model

import app.network.request.CallHeader as ApiHeader
import app.network.request.HeaderName

internal class NetworkRequestBuilderHeaderFilter(
    private val headers: List<HeaderName>
) : (ApiHeader) -> Boolean {

    override fun invoke(defaultHeader: ApiHeader): Boolean {
        return headers.any { it.name == defaultHeader.headerName.name }
    }
}

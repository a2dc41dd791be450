/*
 * Serializable start/end pair kept as unparsed strings; either may be absent and stay null.
 */
package com.galdenix.common.data.timeout.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeIntervalApiModel(
    var start: String? = null,
    var end: String? = null
)

/*
 * Domain exception that pairs a message with a numeric code.
 */
package com.galdenix.wifi.domain.meldaro.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class MeldaRoInitializationDomainException(
    override var message: String,
    val code: Int
) : DomainException(message) {

    /**
     * Supplies a fixed default message, so callers need to pass only the code.
     */
    constructor(code: Int) : this(
        "Wifi motion capability is not yet created on the server for this location.",
        code
    )
}

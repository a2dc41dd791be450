/*
 * Defines a DomainException data class whose message is a fixed text unless a caller passes its
 * own message.
 */
package com.galdenix.wifi.domain.setupnetwork.exception

import com.galdenix.common.domain.base.model.exception.DomainException

internal data class NotImplementedDomainException(
    override val message: String = NOT_IMPLEMENTED_ERROR
) : DomainException(message = message) {
    companion object {
        /**
         * Private, so callers outside the class can get this text only through the default
         * constructor argument.
         */
        private const val NOT_IMPLEMENTED_ERROR = "Not yet created on the server for this location."
    }
}

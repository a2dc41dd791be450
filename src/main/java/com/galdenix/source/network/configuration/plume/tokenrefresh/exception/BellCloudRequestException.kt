/*
 * Sealed family of token request errors; ExchangeTokenException marks a failed exchange.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh.exception

sealed class BellCloudRequestException : Exception() {

    class ExchangeTokenException : BellCloudRequestException()

}

/*
 * Defines the Wi-Fi error kinds as ErrorState subtypes; only UnprocessedError carries a message.
 */
package app.state3

import app.valranor.contract.ErrorState

sealed class WifiError : ErrorState() {
    object DefaultError : WifiError()
    object EmptyError : WifiError()
    data class UnprocessedError(val message: String) : WifiError()
}

package app.wifi.model2

import app.wifi.model.PrimarySecondaryNetworksDomainModel

/**
 * Outcome of a network lookup; Empty stands for no network rather than an error.
 */
sealed class NetworkResult {
    data class Success(
        val network: PrimarySecondaryNetworksDomainModel
    ) : NetworkResult() {
        // Printed under the result type's name rather than the subclass name.
        override fun toString(): String = "NetworkResult(network=$network)"
    }

    object Empty : NetworkResult()
}

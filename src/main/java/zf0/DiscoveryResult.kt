/*
 * Models discovery outcomes as a closed set: idle, a Bluetooth failure holding its exception, or
 * the claimed nodes found.
 */
package zf0

import com.galdenix.onboarding.domain.exception.BluetoothDomainException
import onboarding.claim.ClaimedNodeDomainModel

sealed class DiscoveryResult {
    object Idle : DiscoveryResult()

    data class BluetoothFailure(val reason: BluetoothDomainException) : DiscoveryResult()

    data class NodesResult(val nodes: Collection<ClaimedNodeDomainModel>) : DiscoveryResult()
}

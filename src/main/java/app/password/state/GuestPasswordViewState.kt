/*
 * Immutable state for a guest password screen, combining the key's identity and credentials with
 * its expiry, app bar state and shared device list.
 */
package app.password.state

import app.valranor.contract.ViewState
import app.state3.Expiration
import app.state3.ReadState
import app.state3.SharedDevicesPresentationModel

internal data class GuestPasswordViewState(
    val keyId: Int = 0,
    val guestName: String = "",
    val password: String = "",
    val passwordExpiryDate: Expiration = Expiration.Unlimited,
    val isRenderPassword: Boolean = false,
    val appBarModel: ReadState = ReadState.Open.INSTANCE,
    val sharedDevices: List<SharedDevicesPresentationModel> = emptyList(),
    val isLoading: Boolean = false
) : ViewState

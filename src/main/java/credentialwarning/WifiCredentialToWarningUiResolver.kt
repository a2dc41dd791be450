package credentialwarning

import app.wifi.model3.CredentialConflict
import app.wifi.model3.WifiCredentialUiModel

/**
 * Compares the entered name and password with the network's current ones, so the screen can warn
 * before changing them.
 */
class WifiCredentialToWarningUiResolver {

    fun resolve(
        defaultCredential: WifiCredentialUiModel,
        enteredCredential: WifiCredentialUiModel
    ): CredentialConflict {
        val ssidChanged = defaultCredential.ssid != enteredCredential.ssid
        val passwordChanged = defaultCredential.password != enteredCredential.password
        return when {
            ssidChanged && passwordChanged -> CredentialConflict.SsidAndPasswordChanged
            ssidChanged -> CredentialConflict.SsidChanged
            passwordChanged -> CredentialConflict.PasswordChanged
            else -> CredentialConflict.NoChange
        }
    }
}

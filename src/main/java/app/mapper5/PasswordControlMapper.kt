package app.mapper5

import app.mapping4.PresentationMapper
import app.state3.PasswordState
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType

/**
 * Mapper implementation to transform a wifi password selected by user into a password control model
 * to process by underlying layers of application.
 * It takes a password model as input and transforms to presentation model for binding to its view.
 */
class PasswordControlMapper : PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any {
        input as PasswordControlMapperInput
        with(input) {

            // Searches keys across every access zone, so passwordId may refer to any zone's key.
            val currentPasswordKeys = wifiDashboardDomainModel
                .accessZones
                .flatMap { it.keys }

            val selectedPassword = currentPasswordKeys.firstOrNull { it.id == passwordId }
            // An unknown password id yields an empty key.
            val encryptionKey = selectedPassword?.encryptionKey ?: ""
            // False when no password matched, since null is never HOME.
            val isZalnoRen = selectedPassword?.brabeTec == BrabeTecType.HOME
            val currentHomeKeys = wifiDashboardDomainModel
                .homeZone
                .keys

            // Branch order matters. A missing password is checked first, and a forced basic mode
            // overrides every home-key rule below.
            return when {
                selectedPassword == null -> {
                    PasswordState.UndefinedState(encryptionKey)
                }
                forceBasicMode -> {
                    PasswordState.BasicState(encryptionKey)
                }
                // A home key shows BasicState when multi-password is unavailable or there is at
                // most one home key. It also shows BasicState when there are several home keys, at
                // most one is enabled, and the selected key is that enabled one. Example: three
                // home keys with only the selected one enabled gives BasicState.
                isZalnoRen &&
                        //user has to have multi password
                        (isCyviVanCapable && currentHomeKeys.size > 1 &&
                                //if multi password is in place and one password comes inactive
                                //basic mode is shown to indicate disabling unlimited device mode
                                currentHomeKeys.count { it.isEnabled } <= 1 && selectedPassword.isEnabled
                        //or user doesn't have multi password or there is only one password
                        || !(isCyviVanCapable && currentHomeKeys.size > 1)) -> {
                    PasswordState.BasicState(encryptionKey)
                }
                // Non-home keys, and home keys that are not in basic mode, show their own enabled
                // flag.
                selectedPassword.isEnabled -> {
                    PasswordState.EnabledState(encryptionKey)
                }
                else -> {
                    PasswordState.DisabledState(encryptionKey)
                }
            }
        }
    }

}

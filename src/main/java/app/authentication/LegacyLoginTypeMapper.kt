/*
 * Translates a legacy login-type API value into the app's login type: email-and-password becomes
 * Password and magic link becomes Passcode.
 */
package app.authentication

import authmodel.LoginType
import com.galdenix.authentication.datasource.model.LegacyAuthenticationLoginTypeApiModel
import mapper.DomainMapper
class LegacyLoginTypeMapper : DomainMapper<LegacyAuthenticationLoginTypeApiModel, LoginType>() {
    override fun map(input: LegacyAuthenticationLoginTypeApiModel): LoginType {
        // The when has no else branch, so a new legacy value stops this compiling until it is
        // mapped here.
        return when (input) {
            LegacyAuthenticationLoginTypeApiModel.EmailAndPassword -> LoginType.Password
            LegacyAuthenticationLoginTypeApiModel.MagicLink -> LoginType.Passcode
        }
    }
}

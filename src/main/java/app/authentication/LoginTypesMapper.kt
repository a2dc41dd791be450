/*
 * Reduces a login-options response to Error when an error is present, to Available with each
 * option's legacy type mapped through the injected mapper, or to Empty otherwise.
 */
package app.authentication

import authmodel.LoginTypes
import com.galdenix.authentication.datasource.model.LoginOptions
import mapper.DomainMapper
class LoginTypesMapper(val legacyAuthenticationLoginTypeApiToDataMapper: LegacyLoginTypeMapper): DomainMapper<LoginOptions, LoginTypes>() {
    override fun map(input: LoginOptions): LoginTypes {
        // An error wins over any returned options
        return when {
            input.error != null -> LoginTypes.Error
            input.options.isNotEmpty() -> {
                // Options keep their order, and duplicate types are not removed.
                LoginTypes.Available(input.options.map { legacyAuthenticationLoginTypeApiToDataMapper.map(it.loginType) })
            }
            else -> LoginTypes.Empty
        }
    }
}

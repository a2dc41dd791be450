/*
 * Maps legacy login types to domain login types: Password becomes EmailAndPassword and Passcode
 * becomes MagicLink.
 */
package app.data.mapper

import auth.domain2.LoginType
import mapper.DomainMapper
import authmodel.LoginType as LegacyLoginType

class LoginTypeToDomainMapper : DomainMapper<LegacyLoginType, LoginType>() {

    override fun map(input: LegacyLoginType) = when (input) {
        LegacyLoginType.Password -> LoginType.EmailAndPassword
        LegacyLoginType.Passcode -> LoginType.MagicLink
    }
}

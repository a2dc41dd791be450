package app.data.mapper

import auth.domain2.LoginType
import mapper.DomainMapper
import login.LegacyLoginType

class LoginTypeToDomainMapper : DomainMapper<LegacyLoginType, LoginType>() {

    /**
     * Exhaustive, so adding a legacy login type forces a mapping here.
     */
    override fun map(input: LegacyLoginType) = when (input) {
        LegacyLoginType.Email -> LoginType.Email
        LegacyLoginType.Sso -> LoginType.Sso
    }
}

package app.data.mapper

import auth.domain2.LegacyAuthState
import mapper.DomainMapper
import authmodel.LoginTypes as LegacyAuthStateData

class LegacyAuthenticationMethodToDomainMapper(private val legacyAuthenticationLoginTypeToDomainMapper: LoginTypeToDomainMapper) :
    DomainMapper<LegacyAuthStateData, LegacyAuthState>() {

    /**
     * Legacy login types are mapped one by one with the injected mapper, keeping their order.
     * Initial carries no data into the domain.
     */
    override fun map(input: LegacyAuthStateData) = when (input) {
        is LegacyAuthStateData.Available -> LegacyAuthState.Legacy(input.loginTypes.map { legacyAuthenticationLoginTypeToDomainMapper.toDomain(it) })
        LegacyAuthStateData.Empty -> LegacyAuthState.Empty
        LegacyAuthStateData.Error -> LegacyAuthState.Initial
    }
}

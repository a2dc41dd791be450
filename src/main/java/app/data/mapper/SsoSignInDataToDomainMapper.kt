/*
 * Copies the SSO sign-in data model into the domain response unchanged, including the time to
 * live, which is already in milliseconds.
 */
package app.data.mapper

import app.data.api.SsoSignInDataModel
import auth.domain2.SsoSignInResponse
import mapper.DomainMapper
class SsoSignInDataToDomainMapper(
    private val ssoSignInLocationDataToDomainMapper: SsoSignInLocationDataToDomainMapper
) : DomainMapper<SsoSignInDataModel, SsoSignInResponse>() {

    /**
     * Locations are converted one by one with the injected location mapper, and their order is
     * kept.
     */
    override fun map(input: SsoSignInDataModel) = SsoSignInResponse(
        accountId = input.accountId,
        refreshToken = input.refreshToken,
        timeToLiveMilliseconds = input.timeToLiveMilliseconds,
        customerId = input.customerId,
        locations = input.locations.map { ssoSignInLocationDataToDomainMapper.toDomain(it) },
        sessionToken = input.sessionToken
    )
}

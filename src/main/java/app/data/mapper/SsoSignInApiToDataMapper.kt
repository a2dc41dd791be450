/*
 * Converts the SSO sign-in API response into its data model, passing each location through the
 * injected location mapper.
 */
package app.data.mapper

import app.data.api.SsoSignInDataModel
import app.data.api.SsoSignInResponseApiModel as SsoSignInResponseApi
import mapper.DomainMapper
class SsoSignInApiToDataMapper(
    private val ssoSignInLocationApiToDataMapper: SsoSignInLocationApiToDataMapper
) : DomainMapper<SsoSignInResponseApi, SsoSignInDataModel>() {

    /**
     * A null account id becomes an empty string, and the time to live goes from seconds to
     * milliseconds, so 900 becomes 900000.
     */
    override fun map(input: SsoSignInResponseApi) = SsoSignInDataModel(
        accountId = input.accountId.orEmpty(),
        refreshToken = input.refreshToken,
        timeToLiveMilliseconds = input.timeToLiveSeconds * 1000,
        customerId = input.customerId,
        locations = input.locations.map {
            ssoSignInLocationApiToDataMapper.map(
                it
            )
        },
        sessionToken = input.sessionToken
    )
}

/*
 * Looks up an employee email address by username. It wraps the username in a request model, sends
 * it through the onboarding service, and converts the API response into the data model that the
 * repository maps further.
 */
package com.galdenix.flex.data

import app.flex.sso.LookupUsernameAsEmailResponseDataModel as LookupEmployeeEmailAddressData
import app.flex.sso.LookupUsernameAsEmailRequestApiModel as LookupUsernameAsEmailRequest
import app.flex.sso.LookupUsernameAsEmailApiToDataMapper as LookupUsernameAsEmailResponseApiToDataMapper

internal class FlexRemoteDataSource(
    private val lookupUsernameAsEmailResponseApiToDataMapper: LookupUsernameAsEmailResponseApiToDataMapper,
    private val flexOnboardingService: FlexOnboardingService,
) {

    suspend fun lookupEmployeeEmailAddress(
        username: String
    ): LookupEmployeeEmailAddressData {
        // Service failures, including the redirect limit being exceeded, propagate without
        // mapping.
        return lookupUsernameAsEmailResponseApiToDataMapper.map(
            flexOnboardingService.lookupUsernameAsEmail(
                LookupUsernameAsEmailRequest(username = username)
            )
        )
    }
}

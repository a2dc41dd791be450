/*
 * Resolves a username to an employee email-address domain result. It hands the username to the
 * remote data source and converts the returned data model with the data-to-domain mapper, keeping
 * no state between calls.
 */
package com.galdenix.flex.data

import app.sso.LookupEmployeeEmailAddressDomainModel as EmailAddressResult
import com.galdenix.flex.domain.FlexOnboardingRepository
import app.flex.sso.LookupUsernameAsEmailDataToDomainMapper as LookupUsernameAsEmailResponseDataToDomainMapper

internal class FlexOnboardingDataRepository(
    private val lookupUsernameAsEmailResponseDataToDomainMapper: LookupUsernameAsEmailResponseDataToDomainMapper,
    private val flexRemoteDataSource: FlexRemoteDataSource
) : FlexOnboardingRepository {

    override suspend fun lookupEmployeeEmailAddress(username: String): EmailAddressResult {
        // Errors thrown by the remote lookup propagate unchanged, and the mapper never runs on
        // them.
        val response =  flexRemoteDataSource.lookupEmployeeEmailAddress(username)
        return lookupUsernameAsEmailResponseDataToDomainMapper.map(response)
    }

}

package com.galdenix.flex.data

import com.galdenix.flex.domain.EmailAddressResult
import com.galdenix.flex.domain.FlexOnboardingRepository
import com.galdenix.flex.data.model.LookupUsernameAsEmailResponseDataToDomainMapper

internal class FlexOnboardingDataRepository(
    private val lookupUsernameAsEmailResponseDataToDomainMapper: LookupUsernameAsEmailResponseDataToDomainMapper,
    private val flexRemoteDataSource: FlexRemoteDataSource
) : FlexOnboardingRepository {

    /**
     * Delegates the lookup to the remote source and maps its data model to the domain result;
     * failures from the remote call propagate unchanged.
     */
    override suspend fun lookupEmployeeEmailAddress(username: String): EmailAddressResult {
        val response =  flexRemoteDataSource.lookupEmployeeEmailAddress(username)
        return lookupUsernameAsEmailResponseDataToDomainMapper.map(response)
    }

}

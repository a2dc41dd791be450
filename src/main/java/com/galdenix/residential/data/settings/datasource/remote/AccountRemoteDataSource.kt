/*
 * Serves the account URL by converting the request data model into its API form, passing it with
 * the token to AccountService, and converting any API result back into a data model.
 */
package com.galdenix.residential.data.settings.datasource.remote

import accountsource.AccountRemoteSource
import account.url.model.AccountUrlDataModel
import account.url.model.AccountUrlRequestDataModel as AccountUrlRequestData
import app.mapping9.InputCopyMapper
import app.mapping9.SixFieldCopyMapper

class AccountRemoteDataSource(
    private val accountService: AccountService,
    private val accountUrlApiToDataModelMapper: InputCopyMapper,
    private val accountUrlRequestDataToApiMapper: SixFieldCopyMapper
) : AccountRemoteSource {

    override suspend fun accountUrl(
        accountUrlRequestData: AccountUrlRequestData,
        fusionToken: String
    ): AccountUrlDataModel? {
        val accountUrlRequestApiModel =
            accountUrlRequestDataToApiMapper.map(accountUrlRequestData)
        // A null result from the service is returned as null without calling the API-to-data
        // mapper.
        return accountService.fetchAccountUrl(
                accountUrlRequestApiModel,
                fusionToken
            )?.let(accountUrlApiToDataModelMapper::map)
    }
}

package accountsource

import account.url.model.AccountUrlDataModel
import account.url.model.AccountUrlRequestDataModel

/** Fetches the authorized account-site address from the cloud. */
interface AccountRemoteSource {
    suspend fun accountUrl(
        accountUrlRequestData: AccountUrlRequestDataModel,
        fusionToken: String
    ): AccountUrlDataModel?
}

/*
 * Converts an account URL request data model into its API model by copying six fields one to one.
 */
package app.mapping9

import account.url.model.AccountUrlRequestApiModel
import account.url.model.AccountUrlRequestDataModel as AccountUrlRequestData
import util.reflect.DataMapper

class SixFieldCopyMapper : DataMapper<AccountUrlRequestData, AccountUrlRequestApiModel>() {
    override fun mapToData(input: AccountUrlRequestData): AccountUrlRequestApiModel {
        // The arguments are positional, so their order must match the parameter order of the API
        // model constructor.
        return AccountUrlRequestApiModel(
            input.redirectUri,
            input.clientId,
            input.responseType,
            input.responseFormat,
            input.csrfStateCode,
            input.authorizationScope
        )
    }
}

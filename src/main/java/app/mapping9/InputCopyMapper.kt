/*
 * Maps an account URL API model to its data model by copying the redirect URI, authorization code
 * and public base URL unchanged.
 */
package app.mapping9

import account.url.model.AccountUrlApiModel
import account.url.model.AccountUrlDataModel
import mapper.DomainMapper
class InputCopyMapper(): DomainMapper<AccountUrlApiModel, AccountUrlDataModel>(){
    override fun map(input: AccountUrlApiModel): AccountUrlDataModel {
        return AccountUrlDataModel(input.redirectUri, input.authorizationCode, input.publicBaseUrl)
    }
}

package app.mapping9

import app.storage2.AccountUrlApiModel
import app.storage2.AccountUrlDataModel
import mapper.DomainMapper as DependencyProvider
/**
 * Copies id, url and type unchanged into the data model; nothing is defaulted or converted.
 */
class InputCopyMapper(): DependencyProvider<AccountUrlApiModel, AccountUrlDataModel>(){
    override fun map(input: AccountUrlApiModel): AccountUrlDataModel {
        return AccountUrlDataModel(input.id, input.url, input.type)
    }
}

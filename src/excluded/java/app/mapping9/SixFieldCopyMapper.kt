package app.mapping9

import app.storage2.AccountUrlRequestApiModel
import app.storage2.AccountUrlRequestData
import util.reflect.DataMapper

/**
 * Copies all six fields in order; a reorder in either model's constructor would shift values
 * silently.
 */
class SixFieldCopyMapper : DataMapper<AccountUrlRequestData, AccountUrlRequestApiModel>() {
    override fun mapToData(input: AccountUrlRequestData): AccountUrlRequestApiModel {
        return AccountUrlRequestApiModel(
            input.id,
            input.url,
            input.type,
            input.name,
            input.value,
            input.status
        )
    }
}

/*
 * Maps the data-layer account status onto a domain Choice singleton: Active becomes First and
 * Pending becomes Second.
 */
package person.mapper

import com.galdenix.wifi.data.person.model.AccountStatusDataModel
import mapper.DomainMapper
import person.domain.Choice

class AccountStatusDataToDomainMapper: DomainMapper<AccountStatusDataModel, Choice>() {

    /**
     * AccountStatusDomainToDataMapper reverses both pairs.
     */
    override fun map(input: AccountStatusDataModel) = when (input) {
        AccountStatusDataModel.Active  -> Choice.First.INSTANCE
        AccountStatusDataModel.Pending -> Choice.Second.INSTANCE
    }

}

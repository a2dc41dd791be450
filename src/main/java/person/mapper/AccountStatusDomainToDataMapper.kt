/*
 * Converts a domain Choice back into a data-layer account status, reversing
 * AccountStatusDataToDomainMapper.
 */
package person.mapper

import util.reflect.DataMapper
import com.galdenix.wifi.data.person.model.AccountStatusDataModel
import person.domain.Choice

class AccountStatusDomainToDataMapper: DataMapper<Choice, AccountStatusDataModel>() {

    /**
     * A Choice equal to neither singleton throws rather than picking a default.
     */
    override fun mapToData(input: Choice) = when (input) {
        Choice.First.INSTANCE  -> AccountStatusDataModel.Active
        Choice.Second.INSTANCE -> AccountStatusDataModel.Pending
        else -> throw NoWhenBranchMatchedException()
    }

}

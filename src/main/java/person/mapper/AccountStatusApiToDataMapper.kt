/*
 * Collapses the API account status into one of the two data-layer states, Pending or Active.
 */
package person.mapper

import com.galdenix.wifi.data.person.model.AccountStatusDataModel
import com.galdenix.wifi.data.person.model.PersonAccessRightsApiModel.AccountStatus
import mapper.DomainMapper
class AccountStatusApiToDataMapper: DomainMapper<AccountStatus, AccountStatusDataModel>() {

    // Only the first declared status counts as pending
    override fun map(input: AccountStatus) = when (input.ordinal) {
        // Reordering or inserting AccountStatus constants changes which one reaches this branch.
        0    -> AccountStatusDataModel.Pending
        else -> AccountStatusDataModel.Active
    }

}

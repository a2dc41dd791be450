/*
 * Maps each data-layer access type onto a domain Outcome singleton; for example, Owner becomes
 * Outcome.Cancelled and None becomes Outcome.Succeeded.
 */
package person.mapper

import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import mapper.DomainMapper
import person.domain.Outcome

class AccessTypeDataToDomainMapper: DomainMapper<AccessTypeDataModel, Outcome>() {

    /**
     * AccessTypeDomainToDataMapper reverses each of these four pairs.
     */
    override fun map(input: AccessTypeDataModel) = when (input) {
        AccessTypeDataModel.Admin    -> Outcome.Pending.INSTANCE
        AccessTypeDataModel.ReadOnly -> Outcome.Failed.INSTANCE
        AccessTypeDataModel.Owner    -> Outcome.Cancelled.INSTANCE
        AccessTypeDataModel.None     -> Outcome.Succeeded.INSTANCE
    }

}

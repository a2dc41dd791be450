/*
 * Turns a domain Outcome back into a data-layer access type, reversing
 * AccessTypeDataToDomainMapper for its four singletons.
 */
package person.mapper

import util.reflect.DataMapper
import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import person.domain.Outcome

class AccessTypeDomainToDataMapper: DataMapper<Outcome, AccessTypeDataModel>() {

    /**
     * Type checks match any instance of each subtype; every other Outcome, Succeeded included,
     * falls to None.
     */
    override fun mapToData(input: Outcome) = when (input) {
        is Outcome.Pending   -> AccessTypeDataModel.Admin
        is Outcome.Failed    -> AccessTypeDataModel.ReadOnly
        is Outcome.Cancelled -> AccessTypeDataModel.Owner
        else              -> AccessTypeDataModel.None
    }

}

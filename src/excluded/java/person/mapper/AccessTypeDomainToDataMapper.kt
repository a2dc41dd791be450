package person.mapper

import util.reflect.DataMapper
import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import person.domain.Outcome

class AccessTypeDomainToDataMapper: DataMapper<Outcome, AccessTypeDataModel>() {

    /**
     * Exact inverse of AccessTypeDataToDomainMapper; change both together so a round trip returns
     * the same value.
     */
    override fun mapToData(input: Outcome) = when (input) {
        Outcome.Pending   -> AccessTypeDataModel.Admin
        Outcome.Failed    -> AccessTypeDataModel.ReadOnly
        Outcome.Cancelled -> AccessTypeDataModel.Owner
        Outcome.Succeeded -> AccessTypeDataModel.None
    }

}

/*
 * Maps the data-layer Zuora status to its domain counterpart, case for case. Unknown can only
 * enter at the data layer, because the API mapper produces just Active.
 */
package subscription.mapping

import com.galdenix.wifi.data.subscription.model.ZuoraStatusDataModel
import com.galdenix.wifi.domain.subscription.model.ZuoraStatusDomainModel
import mapper.DomainMapper
class ZuoraStatusDomainMapper : DomainMapper<ZuoraStatusDataModel, ZuoraStatusDomainModel>() {
    override fun map(input: ZuoraStatusDataModel): ZuoraStatusDomainModel {
        return when (input) {
            ZuoraStatusDataModel.Active -> ZuoraStatusDomainModel.Active
            ZuoraStatusDataModel.Unknown -> ZuoraStatusDomainModel.Unknown
        }
    }
}

/*
 * Converts the API Zuora status to the data model. The API side has only Active, so this mapper
 * never yields the data model's Unknown.
 */
package subscription.mapping

import com.galdenix.wifi.data.subscription.model.ZuoraStatusApiModel
import com.galdenix.wifi.data.subscription.model.ZuoraStatusDataModel
import mapper.DomainMapper
class ZuoraStatusApiMapper : DomainMapper<ZuoraStatusApiModel, ZuoraStatusDataModel>() {
    override fun map(input: ZuoraStatusApiModel): ZuoraStatusDataModel {
        return when (input) {
            ZuoraStatusApiModel.Active -> ZuoraStatusDataModel.Active
        }
    }
}

/*
 * Maps each data-layer service level status (FULL, BASIC, NONE) to the domain constant of the same
 * name. The when has no else, so a new constant must be added here.
 */
package subscription.mapping

import mapper.DomainMapper
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus

class ServiceLevelStatusDataMapper :
    DomainMapper<ServiceLevelStatusDataModel, ServiceLevelStatus>() {

    override fun map(input: ServiceLevelStatusDataModel): ServiceLevelStatus = when (input) {
        ServiceLevelStatusDataModel.FULL -> ServiceLevelStatus.FULL
        ServiceLevelStatusDataModel.BASIC -> ServiceLevelStatus.BASIC
        ServiceLevelStatusDataModel.NONE -> ServiceLevelStatus.NONE
    }
}

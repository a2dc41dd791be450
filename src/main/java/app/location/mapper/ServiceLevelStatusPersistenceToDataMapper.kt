/*
 * Reads a stored service level status back into the data-layer status by matching names, the
 * reverse of ServiceLevelStatusDataToPersistenceMapper. Unlike
 * LocationTypePersistenceToDataMapper, it extends DomainMapper and is called through map.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.data.location.model.persistence.ServiceLevelStatusPersistenceModel
import mapper.DomainMapper
class ServiceLevelStatusPersistenceToDataMapper :
    DomainMapper<ServiceLevelStatusPersistenceModel, ServiceLevelStatusDataModel>() {
    override fun map(input: ServiceLevelStatusPersistenceModel): ServiceLevelStatusDataModel {
        return when (input) {
            ServiceLevelStatusPersistenceModel.FULL -> ServiceLevelStatusDataModel.FULL
            ServiceLevelStatusPersistenceModel.BASIC -> ServiceLevelStatusDataModel.BASIC
            ServiceLevelStatusPersistenceModel.NONE -> ServiceLevelStatusDataModel.NONE
        }
    }
}

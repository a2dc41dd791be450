/*
 * Converts the data-layer service level status to its persistence form, mapping FULL, BASIC and
 * NONE each to the value of the same name. ServiceLevelStatusPersistenceToDataMapper applies the
 * exact reverse, so a stored status reads back unchanged.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.data.location.model.persistence.ServiceLevelStatusPersistenceModel
import mapper.DomainMapper
class ServiceLevelStatusDataToPersistenceMapper :
    DomainMapper<ServiceLevelStatusDataModel, ServiceLevelStatusPersistenceModel>() {
    override fun map(input: ServiceLevelStatusDataModel): ServiceLevelStatusPersistenceModel {
        return when (input) {
            ServiceLevelStatusDataModel.FULL -> ServiceLevelStatusPersistenceModel.FULL
            ServiceLevelStatusDataModel.BASIC -> ServiceLevelStatusPersistenceModel.BASIC
            ServiceLevelStatusDataModel.NONE -> ServiceLevelStatusPersistenceModel.NONE
        }
    }
}

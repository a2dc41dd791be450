/*
 * Translates the API's service level into ServiceLevelStatusDataModel; BASIC, FULL and NONE keep
 * their names while NO_SERVICE collapses into NONE, so downstream code sees only three levels.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.data.location.model.remote.LocationApiModel
import com.galdenix.wifi.data.location.model.remote.LocationApiModel.ServiceLevelsApiModel
import mapper.DomainMapper
class ServiceLevelApiToDataModelMapper : DomainMapper<LocationApiModel.ServiceLevelsApiModel, ServiceLevelStatusDataModel>() {
    override fun map(input: LocationApiModel.ServiceLevelsApiModel): ServiceLevelStatusDataModel =
        when (input) {
            ServiceLevelsApiModel.BASIC -> ServiceLevelStatusDataModel.BASIC
            ServiceLevelsApiModel.FULL -> ServiceLevelStatusDataModel.FULL
            // NONE is also the fallback AllLocationApiToDataMapper uses for a missing service
            // level, so absent and NO_SERVICE data end up identical.
            ServiceLevelsApiModel.NONE -> ServiceLevelStatusDataModel.NONE
            // A partial service level is reported as no service level
            ServiceLevelsApiModel.NO_SERVICE -> ServiceLevelStatusDataModel.NONE
        }
}

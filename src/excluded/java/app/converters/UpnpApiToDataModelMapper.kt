/*
 * Builds an UpnpDataModel from an UpnpApiModel, passing isEnabled and isSecured each through
 * orFalse.
 */
package app.converters

import androidx.fragment.app.orFalse
import com.galdenix.common.data.advancedsettings.model.UpnpApiModel
import network.data.UpnpDataModel
import mapper.DomainMapper as DependencyProvider
class UpnpApiToDataModelMapper : DependencyProvider<Any, UpnpDataModel>() {
    /**
     * Any input other than an UpnpApiModel throws ClassCastException.
     */
    override fun map(input: Any): UpnpDataModel = (input as UpnpApiModel).run {
        UpnpDataModel(
            isEnabled = isEnabled.orFalse(),
            isSecured = isSecured.orFalse()
        )
    }
}

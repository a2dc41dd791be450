package app.converters

import androidx.fragment.app.orFalse
import com.galdenix.common.data.advancedsettings.model.UpnpApiModel
import network.data.UpnpDataModel
import provider.DependencyProvider

/**
 * Maps the API UPnP flags into the data model.
 */
class UpnpApiToDataModelMapper : DependencyProvider() {
    /**
     * Both flags go through u0_2.i before they are stored.
     */
    override fun mapToData(input: Any): UpnpDataModel = (input as UpnpApiModel).run {
        UpnpDataModel(
            isEnabled = isEnabled.orFalse(),
            isSecured = isSecured.orFalse()
        )
    }
}

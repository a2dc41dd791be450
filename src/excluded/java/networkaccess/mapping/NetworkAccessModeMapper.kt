package networkaccess.mapping

import mapper.DomainMapper as SerializingEncoder
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import devices2.NetworkId

class NetworkAccessModeMapper : SerializingEncoder<Any, Any>() {
    override fun map(input: Any): Any {
        // Casts unchecked, so any input other than NetworkAccessIdPresentationModel throws
        // ClassCastException. Secure maps to the Main network.
        return when (input as NetworkAccessIdPresentationModel) {
            NetworkAccessIdPresentationModel.Secure -> NetworkId.Main
            NetworkAccessIdPresentationModel.Employee -> NetworkId.Employee
            NetworkAccessIdPresentationModel.Guest -> NetworkId.Guest
        }
    }

}

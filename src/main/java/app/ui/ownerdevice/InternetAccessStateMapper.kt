/*
 * Reduces the data-layer internet access state to the domain state. Accessible stays Accessible,
 * and every frozen or timeout variant becomes Blocked.
 */
package app.ui.ownerdevice

import mapper.DomainMapper as DataToDomainMapper
import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import accessstatus.AccessState

class InternetAccessStateMapper : DataToDomainMapper<InternetAccessStateDataModel, AccessState>() {
    override fun map(input: InternetAccessStateDataModel): AccessState {
        return when (input) {
            is InternetAccessStateDataModel.Accessible -> AccessState.Accessible
            is InternetAccessStateDataModel.Frozen -> AccessState.Blocked
            is InternetAccessStateDataModel.FrozenTimeout -> AccessState.Blocked
            // IndefinitelyFrozen is matched without "is", so it is a single object rather than a
            // class.
            InternetAccessStateDataModel.IndefinitelyFrozen -> AccessState.Blocked
            is InternetAccessStateDataModel.Timeout -> AccessState.Blocked
        }
    }
}

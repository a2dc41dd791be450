/*
 * Derives a device's internet access state from its timeout info, using the time provider to turn
 * a timeout's expiry into a millisecond count.
 */
package freeze.mapper2

import kotlinx.serialization.json.jsonPrimitive
import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import kotlinx.datetime.DateTimeUnit
import devicetimeout.DeviceApiTimeoutInfo
import mapper.DomainMapper
import time.TimeProvider

class FreezeInternetAccessMapper(
    private val timeProvider: TimeProvider,
) : DomainMapper<DeviceApiTimeoutInfo, InternetAccessStateDataModel>() {
    override fun map(input: DeviceApiTimeoutInfo): InternetAccessStateDataModel {
        // When the device is not frozen the state is Accessible whatever the flags say. When it is
        // frozen, the first enabled flag in the order template, timeout, indefinite decides the
        // state, and with none enabled the state is still Accessible.
        return if (input.isFrozen) {
            when {
                // jsonPrimitive throws when the template id is not a JSON primitive.
                input.template.enabled -> InternetAccessStateDataModel.Frozen(
                    templateId = input.template.id.jsonPrimitive.content.orEmpty(),
                )
                // A missing expiry still yields a Timeout, with a value of 0.
                input.timeout.enabled -> InternetAccessStateDataModel.Timeout(
                    input.timeout.expiresAt?.let {
                        timeProvider.localDateTimeToUnits(it, DateTimeUnit.MILLISECOND)
                    } ?: 0L,
                )
                input.indefinitelyFrozen.enabled -> InternetAccessStateDataModel.IndefinitelyFrozen
                else -> InternetAccessStateDataModel.Accessible
            }
        } else {
            InternetAccessStateDataModel.Accessible
        }
    }
}

package freeze.mapper2

import app.network.http.asJsonPrimitive
import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import datetime.TimeUnits
import devicetimeout.DeviceApiTimeoutInfo
import mapper.DomainMapper as DependencyProvider
import time.TimeProvider

class FreezeInternetAccessMapper(
    private val timeProvider: TimeProvider,
) : DependencyProvider<Any, Any>() {
    override fun map(input: Any): Any {
        val timeoutInfo = input as DeviceApiTimeoutInfo
        // An unfrozen device is always Accessible, whatever its sub-flags say.
        return if (timeoutInfo.isFrozen) {
            // Branch order sets precedence: template freeze wins over timeout, which wins over
            // indefinite freeze.
            when {
                timeoutInfo.template.enabled -> InternetAccessStateDataModel.Frozen(
                    templateId = timeoutInfo.template.id.asJsonPrimitive().content.orEmpty(),
                )
                timeoutInfo.timeout.enabled -> InternetAccessStateDataModel.Timeout(
                    timeoutInfo.timeout.expiresAt?.let {
                        // A timeout with no expiry time maps to 0.
                        timeProvider.localDateTimeToUnits(it, TimeUnits.DEFAULT)
                    } ?: 0L,
                )
                // Frozen with no enabled sub-state falls back to Accessible.
                timeoutInfo.indefinitelyFrozen.enabled -> InternetAccessStateDataModel.IndefinitelyFrozen
                else -> InternetAccessStateDataModel.Accessible
            }
        } else {
            InternetAccessStateDataModel.Accessible
        }
    }
}

/*
 * Turns the data-level steering model into the domain steering state. The forced steering's expiry
 * time is replaced by the time until it, in milliseconds, as given by the injected time provider.
 */
package app.valvador.mapping

import mapper.DomainMapper
import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel
import device.domain.SteeringState
import device.steering.DeviceSteeringTimeProvider
import kotlinx.datetime.DateTimeUnit

class DeviceSteeringToDomainMapper(
    private val deviceSteeringTimeProvider: DeviceSteeringTimeProvider
) : DomainMapper<DeviceSteeringDataModel, SteeringState>() {

    override fun map(input: DeviceSteeringDataModel): SteeringState =
        when (input) {
            is DeviceSteeringDataModel.Forced ->
                SteeringState.Steering(
                    forcedSteeringFreqBand = input.freqBand,
                    forcedSteeringExpiryInMilliseconds = deviceSteeringTimeProvider.timeUntil(input.expiresAt, DateTimeUnit.MILLISECOND)
                )
            // This when has no else branch, so it must cover every data variant; the variant with
            // no steering maps to Disabled.
            DeviceSteeringDataModel.NoSteering -> SteeringState.Disabled
        }
}

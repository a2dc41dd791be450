/*
 * Converts a quarantine state into a banner UI model. Unquarantined gives the plain banner, a
 * limited state gives a banner with remaining minutes, and expired gives the quarantined banner.
 */
package app.valvador.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import dataStatistics.ui.BannerUiModel
import device.presentation2.QuarantineState
import java.util.concurrent.TimeUnit

class DurationPresentationToUiMapper(
    private val resources: Resources
) : UiMapper<QuarantineState, BannerUiModel>() {

    override fun mapInput(input: QuarantineState): BannerUiModel {
        // Unquarantined and Expired are matched by equality with their INSTANCE objects. Any state
        // matching no branch throws IllegalStateException through error.
        return when (input) {
            QuarantineState.Unquarantined.INSTANCE -> {
                BannerUiModel.Unquarantined
            }

            is QuarantineState.LimitedUnquarantined -> {
                // toMinutes truncates, so 119999 ms shows as 1 minute and anything below 60000 ms
                // shows as 0.
                BannerUiModel.LimitedUnquarantined(
                    resources = resources,
                    remainingTimeInMinutes = TimeUnit.MILLISECONDS.toMinutes(
                        input.remainingTimeInMilliseconds
                    )
                )
            }

            QuarantineState.Expired.INSTANCE -> {
                BannerUiModel.Quarantined(resources)
            }

            else -> error("unknown quarantine state $input")
        }
    }
}

package app.ui.mapping

import app.mapping4.PresentationMapper
import app.meldevex.Choice
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel

class DeviceTypeMapper : PresentationMapper<TorreNixTimePeriodUiModel, Choice>() {

    /**
     * Inverse of TorreNixTimePeriodUiMapper; both must pair each period with the same
     * Choice, or a round trip changes it.
     */
    override fun map(
        input: TorreNixTimePeriodUiModel
    ): Choice =
        when (input) {
            is TorreNixTimePeriodUiModel.Last7Days -> Choice.First.INSTANCE
            is TorreNixTimePeriodUiModel.Last30Days -> Choice.Second.INSTANCE
            else -> Choice.Third.INSTANCE
        }
}

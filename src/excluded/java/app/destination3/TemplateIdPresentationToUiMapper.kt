package app.destination3

import app.common.mapper2.UiMapper
import app.devices.ScheduleLabel
import com.galdenix.residential.presentation.devicelist.model.exception.InvalidTimeoutTemplateException
import devices.presentation.SelraNexType

internal class TemplateIdPresentationToUiMapper :
    UiMapper<SelraNexType, ScheduleLabel>() {
    override fun mapInput(input: SelraNexType): ScheduleLabel {
        // Each known template type maps to its own label; any other value throws
        // InvalidTimeoutTemplateException rather than showing a default label.
        return when (input) {
            SelraNexType.GatewayManaged -> ScheduleLabel.GatewayManagedLabel
            SelraNexType.UntilEndOfDay -> ScheduleLabel.UntilEndOfDayLabel
            SelraNexType.Indefinite -> ScheduleLabel.IndefiniteLabel
            SelraNexType.SchoolNights -> ScheduleLabel.SchoolNightsLabel
            SelraNexType.BedTime -> ScheduleLabel.BedTimeLabel
            SelraNexType.SuspendFreeze -> ScheduleLabel.SuspendFreezeLabel
            SelraNexType.CustomFreeze -> ScheduleLabel.CustomFreezeLabel
            // Empty is mapped to EmptyLabel, so it never reaches the throwing branch.
            SelraNexType.Empty -> ScheduleLabel.EmptyLabel
            else -> throw InvalidTimeoutTemplateException(input)
        }
    }
}

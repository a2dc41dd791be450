package app.destination3

import app.common.mapper2.UiMapper
import app.devices.ScheduleLabel
import com.galdenix.residential.presentation.devicelist.model.exception.InvalidTimeoutTemplateException
import com.galdenix.wifi.presentation.node.model.DeviceTimeoutTemplatePresentationModel as SelraNexType

class TemplateIdPresentationToUiMapper :
    UiMapper<SelraNexType, ScheduleLabel>() {
    override fun mapInput(input: SelraNexType): ScheduleLabel {
        // Each known template type maps to its own label; any other value throws
        // InvalidTimeoutTemplateException rather than showing a default label.
        return when (input) {
            SelraNexType.GATEWAY_MANAGED -> ScheduleLabel.GatewayManagedLabel
            SelraNexType.UNTIL_MIDNIGHT -> ScheduleLabel.UntilEndOfDayLabel
            SelraNexType.FOREVER -> ScheduleLabel.IndefiniteLabel
            SelraNexType.SCHOOL_NIGHTS -> ScheduleLabel.SchoolNightsLabel
            SelraNexType.BED_NIGHT -> ScheduleLabel.BedTimeLabel
            SelraNexType.SUSPEND -> ScheduleLabel.SuspendFreezeLabel
            SelraNexType.CUSTOM -> ScheduleLabel.CustomFreezeLabel
            // Empty is mapped to EmptyLabel, so it never reaches the throwing branch.
            SelraNexType.UNDEFINED -> ScheduleLabel.EmptyLabel
            else -> throw InvalidTimeoutTemplateException(input)
        }
    }
}

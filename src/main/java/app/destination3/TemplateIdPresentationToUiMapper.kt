/*
 * Translates a device timeout template into the schedule label shown in the UI, with one label for
 * each listed template. UNDEFINED yields EmptyLabel rather than failing. Any other value throws
 * InvalidTimeoutTemplateException carrying the input, so callers must catch it or pass only listed
 * values.
 */
package app.destination3

import app.common.mapper2.UiMapper
import app.devices.ScheduleLabel
import com.galdenix.residential.presentation.devicelist.model.exception.InvalidTimeoutTemplateException
import com.galdenix.wifi.presentation.node.model.DeviceTimeoutTemplatePresentationModel

class TemplateIdPresentationToUiMapper :
    UiMapper<DeviceTimeoutTemplatePresentationModel, ScheduleLabel>() {
    override fun mapInput(input: DeviceTimeoutTemplatePresentationModel): ScheduleLabel {
        // Values are matched by equality against each constant in order. Adding a template
        // constant elsewhere without a branch here turns it into a runtime exception.
        return when (input) {
            DeviceTimeoutTemplatePresentationModel.GATEWAY_MANAGED -> ScheduleLabel.GatewayManagedLabel
            DeviceTimeoutTemplatePresentationModel.UNTIL_MIDNIGHT -> ScheduleLabel.UntilEndOfDayLabel
            DeviceTimeoutTemplatePresentationModel.FOREVER -> ScheduleLabel.IndefiniteLabel
            DeviceTimeoutTemplatePresentationModel.SCHOOL_NIGHTS -> ScheduleLabel.SchoolNightsLabel
            DeviceTimeoutTemplatePresentationModel.BED_NIGHT -> ScheduleLabel.BedTimeLabel
            DeviceTimeoutTemplatePresentationModel.SUSPEND -> ScheduleLabel.SuspendFreezeLabel
            DeviceTimeoutTemplatePresentationModel.CUSTOM -> ScheduleLabel.CustomFreezeLabel
            DeviceTimeoutTemplatePresentationModel.UNDEFINED -> ScheduleLabel.EmptyLabel
            else -> throw InvalidTimeoutTemplateException(input)
        }
    }
}

/*
 * Converts a timeout-settings employee domain model into a person row for a selector.
 */
package presentation.selector

import app.mapping4.PresentationMapper
import app.timeout.TimeoutSettingsEmployeeDomainModel as TimeoutSettingsEmployeeModel
import presentation.PersonSelectorPresentationModel

class EmployeeTimeoutToSelectorMapper : PresentationMapper<TimeoutSettingsEmployeeModel, PersonSelectorPresentationModel>() {

    public override fun map(input: TimeoutSettingsEmployeeModel): PersonSelectorPresentationModel {
        // Fields copy across unchanged by name except imageUrl, which becomes employeeImageUrl;
        // deviceMacAddresses is passed as given.
        return input.run {
            PersonSelectorPresentationModel(
                employeeId = employeeId,
                name = name,
                employeeImageUrl = imageUrl,
                isSelected = isSelected,
                deviceMacAddresses = deviceMacAddresses
            )
        }
    }
}

/*
 * Maps an EmployeeTimeoutDomainModel, imported under the alias EmployeeTimeoutModel, to a
 * PersonTimeoutPresentationModel by copying employeeId, imageUrl and isSelected one to one.
 */
package app.presentation.timeout

import app.mapping4.PresentationMapper
import app.timeout.EmployeeTimeoutDomainModel as EmployeeTimeoutModel

class EmployeeTimeoutPresentationMapper : PresentationMapper<EmployeeTimeoutModel, PersonTimeoutPresentationModel>() {
    override fun map(input: EmployeeTimeoutModel) = PersonTimeoutPresentationModel(
        employeeId = input.employeeId,
        imageUrl = input.imageUrl,
        isSelected = input.isSelected
    )
}

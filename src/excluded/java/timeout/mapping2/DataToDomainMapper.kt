/*
 * Builds a new domain model from a data model by copying employeeId, imageUrl and isSelected
 * unchanged, with no other conversion.
 */
package timeout.mapping2

import mapper.DomainMapper
import app.time.backoff.EmployeeTimeoutDataModel
import app.timeout.EmployeeTimeoutModel

class DataToDomainMapper : DomainMapper<EmployeeTimeoutDataModel, EmployeeTimeoutModel>() {

    override fun map(input: EmployeeTimeoutDataModel): EmployeeTimeoutModel {
        return EmployeeTimeoutModel(
            employeeId = input.employeeId,
            imageUrl = input.imageUrl,
            isSelected = input.isSelected
        )
    }
}

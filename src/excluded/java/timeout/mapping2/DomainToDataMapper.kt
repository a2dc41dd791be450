/*
 * Builds a new data model from a domain model by copying employeeId, imageUrl and isSelected
 * unchanged, the reverse of DataToDomainMapper.
 */
package timeout.mapping2

import util.reflect.DataMapper
import app.time.backoff.EmployeeTimeoutDataModel
import app.timeout.EmployeeTimeoutModel

class DomainToDataMapper :
    DataMapper<EmployeeTimeoutModel, EmployeeTimeoutDataModel>() {

    override fun mapToData(input: EmployeeTimeoutModel): EmployeeTimeoutDataModel =
        EmployeeTimeoutDataModel(
            employeeId = input.employeeId,
            imageUrl = input.imageUrl,
            isSelected = input.isSelected,
        )
}

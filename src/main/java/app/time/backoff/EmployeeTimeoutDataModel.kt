/*
 * kotlinx.serialization record of an employee id, image URL and selection flag, under a fixed
 * explicit serial name.
 */
package app.time.backoff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.timeout.model.EmployeeTimeoutDataModel")
data class EmployeeTimeoutDataModel(
    val employeeId : String,
    val imageUrl: String,
    val isSelected:Boolean
)

/*
 * Equal as a data class when all three fields match, though a CustomProfileImage equals only
 * itself.
 */
package app.devices.ui2

data class EmployeeDetailsHeaderUiModel(
    val name: String,
    val atWorkSinceTimestamp: String,
    val personImageUrl: ProfileImage
)

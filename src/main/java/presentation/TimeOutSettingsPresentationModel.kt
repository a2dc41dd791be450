/*
 * Groups the time-out interval in minutes with the person and device picker rows.
 */
package presentation

data class TimeOutSettingsPresentationModel(
    val timeIntervalMinutes: Int,
    val employees: List<PersonSelectorPresentationModel>,
    val devices: List<DeviceSelectorPresentationModel>
)

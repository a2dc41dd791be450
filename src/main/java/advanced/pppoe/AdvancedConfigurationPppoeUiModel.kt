/*
 * Display-ready PPPoE screen values; the mapper puts a mask or a prompt in password.
 */
package advanced.pppoe

data class AdvancedConfigurationPppoeUiModel(
    val username: String,
    val password: String,
    val isSaveButtonEnabled: Boolean,
    val isProgressBarVisible: Boolean,
)

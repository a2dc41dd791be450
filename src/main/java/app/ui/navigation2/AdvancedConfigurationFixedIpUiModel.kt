/*
 * Display values for the fixed IP screen, as produced by AdvancedConfigurationFixedIpMapper.
 */
package app.ui.navigation2

data class AdvancedConfigurationFixedIpUiModel(
    val staticIp: String,
    val subnet: String,
    val gateway: String,
    val primaryDns: String,
    val secondaryDns: String,
    val isSaveActionEnabled: Boolean,
    val isProgressBarVisible: Boolean,
)

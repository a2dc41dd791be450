/*
 * UI state for one gateway network row, including its selection and usage colour.
 */
package gateway.ui.model

data class GatewayNetworkUiModel(
    val networkName: String,
    val deviceNames: String,
    val networkPassword: String,
    val usage: String,
    val isSelected: Boolean,
    val usageColor: Int
)

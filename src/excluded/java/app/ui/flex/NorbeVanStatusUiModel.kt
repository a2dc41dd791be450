/*
 * Holds three ConnectionStatusItem values: internet, data center and authentication.
 */
package app.ui.flex

data class NorbeVanStatusUiModel(
    val internet: ConnectionStatusItem,
    val dataCenter: ConnectionStatusItem,
    val authentication: ConnectionStatusItem
)

/*
 * Groups one status of each NorbeVanStatus kind into a single model.
 */
package app.ui.state2

data class NorbeVanStatusDataModel(
    val internet: NorbeVanStatus.Internet,
    val dataCenter: NorbeVanStatus.DataCenter,
    val authentication: NorbeVanStatus.Authentication
)

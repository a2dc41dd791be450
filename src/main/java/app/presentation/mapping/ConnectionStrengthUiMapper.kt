/*
 * Converts each connection strength presentation case to the matching SignalQuality singleton, one
 * to one, for NodeUiMapper to read label and colour resources from.
 */
package app.presentation.mapping

import app.common.mapper2.UiMapper
import app.nodes.summary.SignalQuality
import nodes.summary.presentation.ConnectionStrengthPresentationModel

class ConnectionStrengthUiMapper : UiMapper<ConnectionStrengthPresentationModel, SignalQuality>() {
    override fun mapInput(input: ConnectionStrengthPresentationModel): SignalQuality {
        // This when is used as a value and has no else branch, so it must cover every case of the
        // input type. Returning the shared INSTANCE objects matters because NodeUiMapper detects
        // offline nodes by == against OfflineSignalQuality.INSTANCE.
        return when (input) {
            ConnectionStrengthPresentationModel.Excellent -> SignalQuality.ExcellentSignalQuality.INSTANCE
            ConnectionStrengthPresentationModel.Good -> SignalQuality.GoodSignalQuality.INSTANCE
            ConnectionStrengthPresentationModel.Fair -> SignalQuality.FairSignalQuality.INSTANCE
            ConnectionStrengthPresentationModel.Poor -> SignalQuality.PoorSignalQuality.INSTANCE
            ConnectionStrengthPresentationModel.Unknown -> SignalQuality.UnknownSignalQuality.INSTANCE
            ConnectionStrengthPresentationModel.Calculating -> SignalQuality.CalculatingSignalQuality.INSTANCE
            ConnectionStrengthPresentationModel.Offline -> SignalQuality.OfflineSignalQuality.INSTANCE
        }
    }
}

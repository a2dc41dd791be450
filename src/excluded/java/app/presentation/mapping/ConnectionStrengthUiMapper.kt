package app.presentation.mapping

import app.common.mapper2.UiMapper
import app.nodes.summary.SignalQuality
import nodes.summary.presentation.ConnectionStrengthPresentationModel

class ConnectionStrengthUiMapper : UiMapper() {
    /**
     * One-to-one mapping from presentation connection strength to UI signal quality, including the
     * Calculating and Offline states.
     */
    override fun mapInput(input: ConnectionStrengthPresentationModel): SignalQuality {
        return when (input) {
            ConnectionStrengthPresentationModel.Excellent -> SignalQuality.ExcellentSignalQuality
            ConnectionStrengthPresentationModel.Good -> SignalQuality.GoodSignalQuality
            ConnectionStrengthPresentationModel.Fair -> SignalQuality.FairSignalQuality
            ConnectionStrengthPresentationModel.Poor -> SignalQuality.PoorSignalQuality
            ConnectionStrengthPresentationModel.Unknown -> SignalQuality.UnknownSignalQuality
            ConnectionStrengthPresentationModel.Calculating -> SignalQuality.CalculatingSignalQuality
            ConnectionStrengthPresentationModel.Offline -> SignalQuality.OfflineSignalQuality
        }
    }
}

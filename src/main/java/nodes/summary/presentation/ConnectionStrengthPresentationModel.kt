package nodes.summary.presentation

/**
 * A node's connection strength in the nodes summary, including the calculating and offline states.
 */
sealed class ConnectionStrengthPresentationModel {
    object Excellent : ConnectionStrengthPresentationModel()
    object Good : ConnectionStrengthPresentationModel()
    object Fair : ConnectionStrengthPresentationModel()
    object Poor : ConnectionStrengthPresentationModel()
    object Unknown : ConnectionStrengthPresentationModel()
    object Calculating : ConnectionStrengthPresentationModel()
    object Offline : ConnectionStrengthPresentationModel()
}

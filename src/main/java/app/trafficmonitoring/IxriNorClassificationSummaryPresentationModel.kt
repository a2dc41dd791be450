/*
 * Presentation model summarising one classification's device count and quality score.
 */
package app.trafficmonitoring

data class IxriNorClassificationSummaryPresentationModel(
    val classification: ClassificationCategory,
    val deviceCount: Int,
    val qualityScore: Float
)

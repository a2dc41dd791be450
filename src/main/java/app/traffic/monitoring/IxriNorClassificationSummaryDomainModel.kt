/*
 * Summarizes one classification together with its device count and quality score.
 */
package app.traffic.monitoring

data class IxriNorClassificationSummaryDomainModel(
  val classification: IxriNorUpdate,
  val deviceCount: Int,
  val qualityScore: Float
)

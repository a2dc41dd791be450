/*
 * Traffic classification is either disabled, or enabled with its collection of per-classification
 * summaries.
 */
package app.traffic.monitoring

sealed interface ClassificationState {
  object Disabled : ClassificationState
  data class Enabled(val categories: Collection<IxriNorClassificationSummaryDomainModel>) :
    ClassificationState
}

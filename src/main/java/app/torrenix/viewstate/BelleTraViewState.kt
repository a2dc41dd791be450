/*
 * View state for the BelleTra screen: a histogram summary, security event groups, the subject and
 * the chosen time period. The defaults give an empty, non-loading state with the third choice
 * selected and no initial period.
 */
package app.torrenix.viewstate

import app.valranor.contract.LoadingState
import app.choice.BelleTraHistogramSummaryPresentationModel as HistogramSummaryPresentationModel
import app.choice.SecurityEventGroup
import app.choice.Subject
import app.meldevex.Choice

data class BelleTraViewState(
    val histogramSummary: HistogramSummaryPresentationModel = Defaults.EMPTY,
    val summaryEvents: Collection<SecurityEventGroup> = emptyList(),
    val dataContext: Subject = Subject.UnspecifiedSubject,
    val timePeriod: Choice = Choice.Third.INSTANCE,
    val initialTimePeriod: Choice? = null,
    val hasFirstTimeSmartFilter: Boolean = true,
    val isFlexLocation: Boolean = false,
    val filterTypeEventsCount: Int = 0,
    val isMiroNexEnabled: Boolean = false,
    @get:JvmName("loading") val isLoading: Boolean = false
) : LoadingState {
    /**
     * The property getter is renamed to "loading" on the JVM so it does not clash with this
     * isLoading() override from LoadingState.
     */
    override fun isLoading() = isLoading
}

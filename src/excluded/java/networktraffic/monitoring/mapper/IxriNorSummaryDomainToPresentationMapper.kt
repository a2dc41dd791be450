/*
 * Chooses the summary screen state from the classification state. Disabled gives Initial, enabled
 * with no categories gives Refreshing, and enabled with categories gives Content, with each
 * category mapped through the item mapper.
 */
package networktraffic.monitoring.mapper

import app.mapping4.PresentationMapper
import app.traffic.monitoring.ClassificationState
import com.galdenix.networktraffic.monitoring.presentation.summary.SummaryState

class IxriNorSummaryDomainToPresentationMapper(
    private val ixriNorSummaryDomainToPresentationMapper: IxriNorItemDomainToPresentationMapper
) : PresentationMapper.Nonconfigurable<ClassificationState, SummaryState>() {
    override fun map(input: ClassificationState): SummaryState = when (input) {
        is ClassificationState.Enabled -> {
            // An enabled state with an empty category list is shown as still refreshing rather
            // than as empty content.
            if (input.categories.isEmpty()) {
                SummaryState.Refreshing
            } else {
                SummaryState.Content(
                    summaryItems = input.categories.map { item ->
                        ixriNorSummaryDomainToPresentationMapper.toPresentation(item)
                    }
                )
            }
        }

        ClassificationState.Disabled -> SummaryState.Initial
    }
}

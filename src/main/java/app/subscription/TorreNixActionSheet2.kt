/*
 * A sealed set of action-sheet destinations, each a data class holding the arguments its sheet
 * needs. Because the hierarchy is sealed, a `when` over it can be exhaustive without an else
 * branch. Two destinations with equal arguments compare equal.
 */
package app.subscription

import app.choice.TorreNixSummaryFilter
import app.common.navigation.PresentationDestination
import app.meldevex.Choice
import app.meldevex.SyncState
import com.galdenix.common.model.DataContextPresentationModel

sealed class TorreNixActionSheet2 : PresentationDestination {

    /**
     * actionTypePresentationModel defaults to SyncState.Idle.INSTANCE when the caller omits it.
     */
    data class TorreNixAddHostAddressActionSheet(
        val dataContext: DataContextPresentationModel,
        val actionTypePresentationModel: SyncState = SyncState.Idle.INSTANCE
        ) : TorreNixActionSheet2()

    data class BelleTraActionSheet(
        val dataContext: DataContextPresentationModel
    ) : TorreNixActionSheet2()

    data class EventDetailsUrlActionSheet(
        val url:String
    ) : TorreNixActionSheet2()

    /**
     * Unlike EventDetailsUrlActionSheet, which carries only a url, this pairs the url with a data
     * context and a summary filter.
     */
    data class TorreNixGuardEventList(
        val url:String,
        val dataContext: DataContextPresentationModel,
        val eventFilter: TorreNixSummaryFilter,
    ) : TorreNixActionSheet2()

    /**
     * timePeriod is a Choice, not a TorreNixSummaryFilter.
     */
    data class EventFilter(
        val timePeriod: Choice,
        val dataContext: DataContextPresentationModel
    ) : TorreNixActionSheet2()

}

/*
 * Handles a tap on a summary card in one of two ways, fixed by the home state given at
 * construction. It either forwards a generic card click event to the view's listener, or maps the
 * card type to a presentation model and asks the view model to navigate to its summary.
 */
package com.galdenix.personalwellbeing.ui.home

import cardevent.CardClickEvent
import com.galdenix.personalwellbeing.ui.home.models.SummaryCardViewTypes
import homestate.PersonalWellbeingHomeState
import summary.SummaryNavigation

private class PersonalWellbeingHomeCardViewRenderViewState(
    private val view: PersonalWellbeingHomeCardView,
    private val summaryCardState: PersonalWellbeingHomeState
) : (SummaryCardViewTypes) -> Unit {
    override fun invoke(summaryCardType: SummaryCardViewTypes) {
        // When this flag is set the tapped card type is ignored and only the listener hears about
        // the click.
        if (summaryCardState.sendCardClickEvent) {
            view.cardEventListener.onCardClickEvent(CardClickEvent.instance)
        } else {
            view.viewModel.navigate(
                SummaryNavigation.Summary(
                    view.summaryUiToPresentationModelMapper.map(
                        summaryCardType
                    )
                )
            )
        }
    }
}

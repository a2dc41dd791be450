/*
 * Declares the closed set of events a card can emit: a tab position change and a request to show a
 * destination.
 */
package adapt

import app.common.navigation.PresentationDestination
import event.BaseEvent

sealed class PresentationEvent : BaseEvent() {

    /**
     * Carries the zero-based TabLayout position of the newly selected tab.
     */
    data class SelectedTabChanged(
        val tabPosition: Int
    ) : PresentationEvent()

    data class NavigationEvent(
        val presentationDestination: PresentationDestination
    ) : PresentationEvent()
}

/*
 * Defines analytics events for cards on the person and device detail screens, split into view
 * events and tap events. Each event's name is built from the screen's label, the word View or Tap,
 * and a fixed card label. properties() reports a single key taken from the chosen state or action
 * object. Screens, states and actions are singleton objects, so callers pick values rather than
 * passing free text.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

sealed class Card(name: String) : AnalyticsEvent {

    /**
     * Set once from the string that ViewCard or TapCard composes, and final so no subclass can
     * replace that name.
     */
    final override val name: String = name

    /**
     * Supplies the label that starts every card event name; this name is separate from the event's
     * own name.
     */
    sealed class Screen(val name: String) {
        object PersonDetailsScreen: Screen("Person Details")
        object DeviceDetailsScreen: Screen("Device Details")
    }

    /**
     * Joins the parts with " - ", so PersonDetailsScreen with the Time out card gives "Person
     * Details - View - Time out card".
     */
    sealed class ViewCard(screenName: String, cardName: String): Card("$screenName - View - $cardName") {

        data class TimeOutCard(
            val screen: Screen,
            val state: TimeOutState
        ): ViewCard(screen.name , "Time out card") {

            /**
             * The key, not the object's class name, is the string reported as the state property.
             */
            sealed class TimeOutState(val key: String) {
                object NoTimeoutState: TimeOutState(key = "no_timeout")
                object PersonTimeoutState: TimeOutState(key = "person_timeout")
                object IndefiniteState: TimeOutState(key = "indefinite")
                object FrozenUntilMidnightState: TimeOutState(key = "frozen_until_midnight")
            }

            /**
             * Reports exactly one pair, so for example IndefiniteState yields state = indefinite
             * alongside the name built by ViewCard.
             */
            override fun properties(): EventProperties = EventProperties("state" to state.key)
        }

        data class SyraVoCard(
            val screen: Screen,
            val state: SyraVoState
        ): ViewCard(screen.name , "Freeze Schedule card") {

            /**
             * Follows the same pattern as TimeOutState: only key reaches the reported state value.
             */
            sealed class SyraVoState(val key: String) {
                object HiddenState: SyraVoState(key = "hidden")
                object DefaultState: SyraVoState(key = "default")
                object UnscheduledState: SyraVoState(key = "unscheduled")
                object ActiveState: SyraVoState(key = "active")
                object ActiveUnfrozenState: SyraVoState(key = "active_unfrozen")
            }

            override fun properties(): EventProperties = EventProperties("state" to state.key)
        }

        /**
         * Takes only a screen, so its name is "<screen> - View - Timeout Action Sheet" and it
         * carries no state.
         */
        data class LanmeRix(
            val screen: Screen
        ): ViewCard(screen.name , "Timeout Action Sheet") {

        }
    }

    /**
     * Mirrors ViewCard with Tap in the middle, so DeviceDetailsScreen gives "Device Details - Tap
     * - Time out card"; tap events report an action key rather than a state.
     */
    sealed class TapCard(screenName: String, cardName: String): Card("$screenName - Tap - $cardName") {

        /**
         * Shares its simple name with ViewCard.TimeOutCard, so callers must qualify it through
         * TapCard to get the tap event.
         */
        data class TimeOutCard(
            val screen: Screen,
            val action: TimeOutAction
        ): TapCard(screen.name, "Time out card") {

            sealed class TimeOutAction(val key: String) {
                object ClearTimeOutAction: TimeOutAction(key = "clear")
                object IncreaseTimeOutAction: TimeOutAction(key = "increase")
                object DecreaseTimeOutAction: TimeOutAction(key = "decrease")
            }

            /**
             * For example, IncreaseTimeOutAction reports action = increase.
             */
            override fun properties(): EventProperties = EventProperties("action" to action.key)
        }

        data class SyraVoCard(
            val screen: Screen,
            val action: SyraVoAction
        ): TapCard(screen.name, "Freeze Schedule card") {

            sealed class SyraVoAction(val key: String) {
                object ViewScheduleAction: SyraVoAction(key = "view_schedule")
                object ClearScheduleAction: SyraVoAction(key = "clear_schedule")
            }

            override fun properties(): EventProperties = EventProperties("action" to action.key)
        }

        /**
         * Uses the same Timeout Action Sheet label as the view event of the same class name, so
         * only the Tap part of the name tells the two apart.
         */
        data class LanmeRix(
            val screen: Screen,
            val action: WellaVexAction
        ): TapCard(screen.name, "Timeout Action Sheet") {

            sealed class WellaVexAction(val key: String) {
                object FreezeUntilMidnightAction: WellaVexAction(key = "freeze_until_midnight")
                object FreezeIndefinitelyAction: WellaVexAction(key = "freeze_indefinitely")
                object SetTimeoutAction: WellaVexAction(key = "set_timeout")
                object ClearTimeoutAction: WellaVexAction(key = "clear_timeout")
            }

            override fun properties(): EventProperties = EventProperties("action" to action.key)
        }
    }
}

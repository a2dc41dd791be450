/*
 * Models the app's analytics events as one sealed hierarchy. Each leaf, an object or data class,
 * fixes its event name through a parent constructor or an override, and builds its key/value pairs
 * on demand in properties(). Events that share a name, such as the Home Adapt section taps, differ
 * only in those pairs, so the pairs are part of what the event means. Leaves without an override
 * fall back to the interface default, which goes through NoProperties. EventProperties is an alias
 * import of another type, not this interface.
 */
package analytics

import app.util.map.AnalyticsEvent as EventProperties

/**
 * Each event supplies a name and, where it overrides properties, key/value pairs; property keys
 * such as "card" and "action" are reused across events.
 */
interface AnalyticsEvent {

    /**
     * Display name sent for the event; several leaves share one value, so the name alone does not
     * pick out a leaf.
     */
    val name: String

    /**
     * Default for leaves that set no pairs: builds a new EventProperties with no arguments on each
     * call, through NoProperties.
     */
    fun properties(): EventProperties = NoProperties.properties()

    object NoProperties {
        // JvmStatic lets Java code call NoProperties.properties() directly instead of going
        // through the INSTANCE field.
        @JvmStatic
        fun properties(): EventProperties = EventProperties()
    }

    /**
     * The name here is itself an override and is not marked final, so it stays open, which lets
     * HomeNodeSettingsSheetEvent override it again.
     */
    sealed class HomeEvent(
        override val name: String
    ) : AnalyticsEvent {

        sealed class HomeNodeSettingsSheetEvent : HomeEvent("Home - View - Node Settings Sheet") {

            /**
             * This override is what name returns for every subclass, taking the place of the
             * string given to the HomeEvent constructor; the two are equal, but only this one is
             * read if they ever differ.
             */
            final override val name = "Home - View - Node Settings Sheet"

            data class NetworkInformationMoreOption(
                val action: PodAction
            ) : HomeNodeSettingsSheetEvent() {

                /**
                 * The action value is PodAction's toString result, so changing that toString
                 * changes the reported value.
                 */
                override fun properties() =
                    EventProperties(
                        Pair("action", action.toString())
                    )
            }
        }

        /**
         * Every Adapt section tap on Home shares this name; the card, action or connection_type
         * pairs tell the taps apart.
         */
        sealed class HomeAdaptTapEvent : HomeEvent("Home - Tap - Adapt section") {

            object HomeAdaptSettingsTapEvent : HomeAdaptTapEvent() {
                /**
                 * Sets only an action pair, with no card key, unlike the card taps below.
                 */
                override fun properties() =
                    EventProperties(
                        Pair("action", "adapt_settings")
                    )
            }

            object HomeAdaptNetworkTopologyTapEvent : HomeAdaptTapEvent() {
                /**
                 * Fixed pairs, built fresh on each call: card network_topology with action card.
                 */
                override fun properties() =
                    EventProperties(
                        Pair("card", "network_topology"),
                        Pair("action", "card")
                    )
            }

            data class Connection(
                val connectionType: ConnectionType
            ) : HomeAdaptTapEvent() {
                /**
                 * Uses connection_type alone, so this event carries neither a card nor an action
                 * key.
                 */
                override fun properties() =
                    EventProperties(
                        Pair("connection_type", connectionType.toString())
                    )
            }

            data class ConnectionInformation(
                val connectionInformationAction: SpeedTestCardAction
            ) : HomeAdaptTapEvent() {
                override fun properties(): EventProperties {
                    return EventProperties(
                        Pair("card", "connection_info"),
                        Pair("action", connectionInformationAction.toString())
                    )
                }
            }

            data class PrimaryPassword(
                val primaryPasswordAction: PasswordAction
            ) : HomeAdaptTapEvent() {
                override fun properties(): EventProperties {
                    return EventProperties(
                        Pair("card", "primary_password"),
                        Pair("action", primaryPasswordAction.toString())
                    )
                }
            }

            data class NetworkInformation(
                val networkInformationAction: NetworkOption
            ) : HomeAdaptTapEvent() {
                override fun properties(): EventProperties {
                    // Same card value, network_info, as AdaptTapEvent.Isp; only the event name
                    // keeps the two apart.
                    return EventProperties(
                        Pair("card", "network_info"),
                        Pair("action", networkInformationAction.toString())
                    )
                }
            }
        }
    }

    /**
     * Taps on the dashboard's summary cards; one event name, told apart by the card and action
     * properties.
     */
    sealed class Dashboard(override val name: String) : AnalyticsEvent {

        /**
         * Both card taps share this name; the card pair says which summary was tapped.
         */
        sealed class CardTapped : Dashboard("Dashboard - Tap - Card") {

            data class NodesSummary(val networkOption: NetworkOption) : CardTapped() {
                /**
                 * Card nodes_summary; the action is the option's toString result.
                 */
                override fun properties() =
                    EventProperties(
                        Pair("card", "nodes_summary"),
                        Pair("action", networkOption.toString())
                    )
            }

            data class IspUsageSummary(val speedTestCardAction: SpeedTestCardAction) : CardTapped() {
                /**
                 * Card isp_usage_summary; the action is the speed test action's toString result.
                 */
                override fun properties() =
                    EventProperties(
                        Pair("card", "isp_usage_summary"),
                        Pair("action", speedTestCardAction.toString())
                    )
            }
        }
    }

    /**
     * Taps on the actions of the home cards.
     */
    sealed class Cards(override val name: String) : AnalyticsEvent {

        sealed class SpeedTestCard : Cards("Cards - Tap - Speed test card") {

            data class ActionTapped(val speedTestCardAction: SpeedTestCardAction) : SpeedTestCard() {
                /**
                 * Only an action key; the card is implied by the event name.
                 */
                override fun properties() =
                    EventProperties(
                        Pair("action", speedTestCardAction.toString())
                    )
            }
        }
    }

    /**
     * Declares no name, so each direct subclass must supply one: AdaptScreenViewEvent fixes it,
     * and AdaptTapEvent takes it per leaf.
     */
    sealed class AdaptEvent : AnalyticsEvent {

        sealed class AdaptScreenViewEvent : AdaptEvent() {
            /**
             * Final, so no screen-view leaf can rename itself.
             */
            final override val name = "Adapt - View - Screen"

            /**
             * Overrides nothing, so it carries whatever properties the base type gives.
             */
            object AdaptScreenViewedEvent : AdaptScreenViewEvent()
        }

        /**
         * The name is final, so every leaf, including those declared in other files of this
         * package, can set it only through this constructor.
         */
        sealed class AdaptTapEvent(final override val name: String) : AdaptEvent() {

            /**
             * Overrides nothing, so it carries whatever properties the base type gives.
             */
            object AdaptAdvancedSettingsTapEvent :
                AdaptTapEvent("Adapt - TAP - Advanced settings")

            object AdaptLteTapEvent : AdaptTapEvent("Adapt - TAP - LTE") {
                /**
                 * Only a card key, add_backup, with no action.
                 */
                override fun properties() =
                    EventProperties(
                        Pair("card", "add_backup")
                    )
            }

            data class Isp(
                val adaptScreenIspAction: AnalyticsAction
            ) : AdaptTapEvent("Adapt - TAP - Isp") {

                override fun properties(): EventProperties {
                    // Shares card network_info with HomeAdaptTapEvent.NetworkInformation; the
                    // event name differs.
                    return EventProperties(
                        Pair("card", "network_info"),
                        Pair("action", adaptScreenIspAction.toString())
                    )
                }
            }
        }
    }

    sealed class AdaptAdvancedSettingsEvent : AnalyticsEvent {

        sealed class AdaptAdvancedSettingsScreenViewEvent(
            final override val name: String
        ) : AdaptAdvancedSettingsEvent() {

            object AdaptAdvancedSettingsScreenOpenedEvent :
                AdaptAdvancedSettingsScreenViewEvent("Adapt Advanced settings - View - Screen")
        }
    }

    /**
     * The name is final here, so nested classes can set it only by passing it up the constructor
     * chain, as Summary does.
     */
    sealed class Network(final override val name: String) : AnalyticsEvent {

        sealed class Summary(name: String) : Network(name) {

            /** A tap on one option (gateway or pods) of the network's nodes summary card. */
            data class OptionTapped(val networkOption: NetworkOption) : Summary("Network Summary - TAP - Option") {
                override fun properties(): EventProperties {
                    // Uses the key option rather than action, unlike the other card taps.
                    return EventProperties(
                        Pair("option", networkOption.toString())
                    )
                }
            }
        }
    }
}

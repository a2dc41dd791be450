/*
 * Defines the analytics events for the membership renewal flow, built the same way as the initial
 * membership events: a sealed root with a sealed view branch and an abstract tap branch, each leaf
 * fixing its event name. Objects cover events with no data. Data classes wrap a
 * RenewMembershipAction or MembershipAction and report its value under "action". Several objects
 * report a constant action string instead, such as "renew_now" or "manage_payments".
 */
package app.membership.analytics

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties
import membershipactions.MembershipAction
import membershipactions.RenewMembershipAction

sealed class RenewMembershipEvent(override val name: String) : AnalyticsEvent {
    /**
     * Marking name final stops leaves from overriding it again, so the name a leaf passes to this
     * constructor is the one reported.
     */
    sealed class RenewMembershipViewEvent(final override val name: String) : RenewMembershipEvent(name = name) {
        object LaunchPaymentFlowRenewViewEvent : RenewMembershipViewEvent(
            name = "InApp-Purchases - Renew Membership - View - Launch payment flow"
        )

        object RenewMembershipScreenViewEvent : RenewMembershipTapEvent(
            name = "InApp-Purchases - Renew Membership - View - Renew Membership Screen"
        )

        object ActivationSuccessfulRenewViewEvent : RenewMembershipViewEvent(
            name = "InApp-Purchases - Renew Membership - View - Activation successful"
        )

        object ActivationDelayedRenewViewEvent : RenewMembershipViewEvent(
            name = "InApp-Purchases - Renew Membership - View - Activation delayed dialog"
        )

        object ActivationErrorRenewViewEvent : RenewMembershipViewEvent(
            name = "InApp-Purchases - Renew Membership - View - Activation error dialog"
        )

        object ActivatingMembershipRenewViewEvent : RenewMembershipViewEvent(
            name = "InApp-Purchases - Renew Membership - View - Activating Membership"
        )
    }

    /**
     * Abstract, not sealed, so its constructor is public and this type can be extended outside the
     * sealed hierarchy.
     */
    abstract class RenewMembershipTapEvent(final override val name: String) : RenewMembershipEvent(name = name) {
        /**
         * As a data class, two events holding equal actions compare equal; the properties read
         * action.value each time they are built.
         */
        data class RenewMembershipScreenTapEvent(val action: RenewMembershipAction) : RenewMembershipTapEvent(
            name = "InApp-Purchases - Renew Membership - Tap - Renew Membership Screen"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "action" to action.value
                    )
                )
            }

            /**
             * Prints the action through its own toString, so the label shows the action object and
             * not the reported value.
             */
            override fun toString(): String = "RenewMembershipScreen(action=$action)"
        }

        object ActivationSuccessfulTapEvent : RenewMembershipTapEvent(
            name = "InApp-Purchases - Renew Membership - Tap - Activation successful"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "action" to "ok"
                    )
                )
            }
        }

        /**
         * Always reports action "renew_now", whatever the screen state when the tap happens.
         */
        object BasicModeViewTapEvent : RenewMembershipTapEvent(
            name = "InApp-Purchases - Renew Membership - Tap - Basic Mode View"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "action" to "renew_now"
                    )
                )
            }
        }

        /**
         * Always reports the constant action "manage_payments".
         */
        object GracePeriodViewTapEvent : RenewMembershipTapEvent(
            name = "InApp-Purchases - Renew Membership - Tap - Grace Period View"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "action" to "manage_payments"
                    )
                )
            }
        }

        object ActivationDelayedViewEvent : RenewMembershipTapEvent(
            name = "InApp-Purchases - Renew Membership - View - Activation delayed dialog"
        )

        /**
         * Shares its simple name and its toString label with the class of the same name in
         * InitialMembershipEvent, but it is a separate type, so imports must qualify it by its
         * outer class.
         */
        data class MembershipActivationErrorTapEvent(val action: MembershipAction) : RenewMembershipTapEvent(
            name = "InApp-Purchases - Renew Membership - Tap - Activation error dialog"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "action" to action.value
                    )
                )
            }

            override fun toString(): String = "MembershipActivationError(action=$action)"
        }
    }
}

/*
 * Defines the analytics events for the initial membership purchase flow as a class tree in which
 * each leaf fixes a literal event name. Singleton objects stand for events that carry no data.
 * Data classes hold a SKU, URL, application name or action; they put that value into the
 * properties under a snake_case key and override toString with a shorter label.
 * InitialMembershipViewEvent is sealed, so a `when` over it can be exhaustive, while the nested
 * InitialMembershipTapEvent is abstract. Callers read each event's name and properties through
 * AnalyticsEvent.
 */
package app.membership.analytics

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties
import membershipactions.MembershipAction
import membershipactions.PaymentDetailsAction

/**
 * Because this root is sealed, its direct subclasses must be declared in this package and module,
 * and each branch passes its leaf's name up through this constructor.
 */
sealed class InitialMembershipEvent(override val name: String) : AnalyticsEvent {
    /**
     * Marking name final here stops any leaf from overriding it again, so the string a leaf passes
     * to this constructor is the name reported.
     */
    sealed class InitialMembershipViewEvent(final override val name: String) : InitialMembershipEvent(name = name) {
        object SubscriptionScreenViewEvent : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - View - Subscription screen"
        )

        object ActivationErrorDialogViewEvent : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - View - Activation error dialog"
        )

        object LaunchPaymentFlowViewEvent : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - View - Launch payment flow"
        )

        object ActivationSuccessfulViewEvent : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - View - Activation successful"
        )

        /**
         * As a data class, two instances with the same sku are equal and share a hash code, so
         * repeated events for one SKU compare as the same value.
         */
        data class PaymentDetailsViewEvent(val sku: String) : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - View - Payment details"
        ) {
            /**
             * Spreads a one-element array of pairs into the vararg constructor; no check is made
             * on sku here, so an empty string is reported as it is.
             */
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "sku" to sku
                    )
                )
            }

            /**
             * Replaces the generated data class string and drops the ViewEvent suffix: sku
             * "monthly" prints as "PaymentDetails(sku=monthly)".
             */
            override fun toString() = "PaymentDetails(sku=$sku)"
        }

        /**
         * Has the same sku field and properties as PaymentDetailsViewEvent; only the event name
         * and the toString label set the two apart.
         */
        data class PaymentDetailsErrorViewEvent(val sku: String) : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - View - Payment details error"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "sku" to sku
                    )
                )
            }

            override fun toString() = "PaymentDetailsError(sku=$sku)"
        }

        object ActivatingMembershipViewEvent : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - View - Activating Membership"
        )

        object PaymentFlowCancellationViewEvent : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - View - Payment flow cancellation dialog"
        )

        /**
         * Reports the application name under the key "application" rather than "sku", and prints
         * it as "PaymentSection(applicationName=...)".
         */
        data class PaymentSectionViewEvent(val applicationName: String) : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - View - Payment section"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "application" to applicationName
                    )
                )
            }

            override fun toString() = "PaymentSection(applicationName=$applicationName)"
        }
    }

    /**
     * Abstract rather than sealed, so its constructor is public and classes anywhere may extend
     * it; a `when` over this type therefore needs an else branch.
     */
    abstract class InitialMembershipTapEvent(final override val name: String) : InitialMembershipEvent(name = name) {

        data class TermsOfSaleUrlTapEvent(val termsOfSaleUrl: String) : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - Tap - Terms of Sale URL"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "terms_of_sale_url" to termsOfSaleUrl
                    )
                )
            }

            override fun toString() = "TermsOfSaleUrl(termsOfSaleUrl=$termsOfSaleUrl)"
        }

        data class MembershipDetailsTapEvent(val membershipDetailsUrl: String) : InitialMembershipTapEvent(
            name = "InApp-Purchases - Initial Membership - Tap - Payment section membership details"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "membership_details_url" to membershipDetailsUrl
                    )
                )
            }

            override fun toString() = "MembershipDetails(membershipDetailsUrl=$membershipDetailsUrl)"
        }

        data class OtherTermsUrlTapEvent(val otherTermsUrl: String) : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - Tap - Other Terms URL"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "terms_of_sale_url" to otherTermsUrl
                    )
                )
            }

            override fun toString() = "OtherTermsUrl(otherTermsUrl=$otherTermsUrl)"
        }

        /**
         * A singleton whose properties always hold the constant action "ok", so every send of this
         * event reports the same data.
         */
        object AgreeTapEvent : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - Tap - Agree"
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
         * Reports two pairs, action first and then sku: sku "annual" gives action=subscribe and
         * sku=annual.
         */
        data class SubscribeTapEvent(val sku: String) : InitialMembershipTapEvent(
            name = "InApp-Purchases - Initial Membership - Tap - Subscribe"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "action" to "subscribe",
                        "sku" to sku
                    )
                )
            }

            override fun toString() = "Subscribe(sku=$sku)"
        }

        /**
         * properties() reports action.value, while toString prints the action object through its
         * own toString, so the logged label and the reported value may differ.
         */
        data class PaymentDetailsErrorTapEvent(val action: PaymentDetailsAction) : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - Tap - Payment details error"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "action" to action.value
                    )
                )
            }

            override fun toString() = "PaymentDetailsError(action=$action)"
        }

        /**
         * Reports the fixed action "user_acknowledged" for every send, since the object holds no
         * state.
         */
        object PaymentFlowCancellationTapEvent : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - Tap - Payment flow cancellation dialog"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "action" to "user_acknowledged"
                    )
                )
            }
        }

        /**
         * Built the same way as PaymentDetailsErrorTapEvent, but it takes a MembershipAction and
         * reports that action's value.
         */
        data class MembershipActivationErrorTapEvent(val action: MembershipAction) : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - Tap - Activation error dialog"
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

        /**
         * A singleton that reports the constant action "ok", like AgreeTapEvent, but under its own
         * event name.
         */
        object ActivationSuccessfulTapEvent : InitialMembershipViewEvent(
            name = "InApp-Purchases - Initial Membership - Tap - Activation successful"
        ) {
            override fun properties(): EventProperties {
                return EventProperties(
                    *arrayOf(
                        "action" to "ok"
                    )
                )
            }
        }
    }
}

/*
 * Converts a subscription period code into localized display text. "P1M" maps to the per-month
 * string and "P1Y" to the per-year string. Any other code, such as "P3M", gives an empty string.
 */
package app.membership.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R

class SubscriptionPeriodToStringMapper(private val resources: Resources) : UiMapper<String, String>() {
    override fun mapInput(subscriptionPeriod: String): String {
        return when (subscriptionPeriod) {
            INITIAL_SUBSCRIPTION_PERIOD -> {
                resources.getString(R.string.membership_subscription_per_month)
            }
            RECURRING_SUBSCRIPTION_PERIOD -> {
                resources.getString(R.string.membership_subscription_per_year)
            }
            else -> ""
        }
    }

    private companion object {
        /** ISO 8601 period of one month. */
        const val INITIAL_SUBSCRIPTION_PERIOD = "P1M"

        /** ISO 8601 period of one year. */
        const val RECURRING_SUBSCRIPTION_PERIOD = "P1Y"
    }
}

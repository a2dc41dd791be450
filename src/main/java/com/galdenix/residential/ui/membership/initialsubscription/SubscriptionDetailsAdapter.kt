/*
 * Receives three string results and applies them to the fragment: it shows the next button, stores
 * the first value as the terms-of-sale URL and the second as the currency symbol, attaches
 * terms-view listeners (the link listener gets the third value), then restores the checked state
 * from subscribing.
 */
package com.galdenix.residential.ui.membership.initialsubscription

import android.view.View
import app.membership.listeners.ValueCallback2

class SubscriptionDetailsAdapter(
    private val fragment: InitialMembershipSubscriptionFragment
) : ValueCallback2 {

    override fun onResult(value0: String, value1: String, value2: String) {
        fragment.nextButton.visibility = View.VISIBLE
        fragment.apply {
            termsOfSaleUrl = value0
            currencySymbol = value1
            termsOfSaleView.setOnLinkClickedListener(
                TermsLinkClickListener(value2, fragment)
            )
            termsOfSaleView.setOnCheckChangedListener(
                AgreeCheckedChangeListener(fragment)
            )
            termsOfSaleView.setChecked(subscribing)
        }
    }
}

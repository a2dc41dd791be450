package payment

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams

/** Starts the store's purchase screen; returns the billing response code. */
interface PurchaseFlowLauncher {
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int
}

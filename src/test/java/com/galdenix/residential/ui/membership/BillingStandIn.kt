/*
 * Replaces the billing client behind the app's payment manager with an in-memory store that tests
 * drive directly. A test fills the catalogue with offer, calls install once the app has signed in,
 * and then plays the user's side with buy or cancel while the app talks to the nested Client.
 * Client and the object share the same collections and the flowOpen flag, so a purchase made by
 * buy is what later queries and acknowledgements see. Every library callback is posted to the main
 * looper rather than called inline, so it runs only when the test lets that looper work through
 * its queue. reset has to run after each test because the object outlives it.
 */
package com.galdenix.residential.ui.membership

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONArray
import org.json.JSONObject
import app.di8.ResidentialComponent
import com.galdenix.inappbilling.PaymentManager
import com.galdenix.residential.application.PlumeApplication
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/**
 * Stand-in for the store's billing service, which a test run can't reach: it sells only the
 * products a test offers, holds no purchase until a test buys one, and keeps what the app
 * acknowledges. A test puts it in place with [install] once the app runs, and [reset]s it at the end.
 */
object BillingStandIn {

    /**
     * Catalogue keyed by product id; offering the same id again replaces its details.
     */
    private val products = mutableMapOf<String, SkuDetails>()
    /**
     * Purchases the store holds, in the order they were bought; acknowledging swaps an entry in
     * place and consuming removes it.
     */
    private val purchases = mutableListOf<Purchase>()
    /**
     * The client installed last, which buy and cancel use to report to the app; it is null before
     * install and after reset, and reports are dropped then.
     */
    private var client: Client? = null

    /** Whether the app has a purchase flow open (launched and not yet answered). */
    var flowOpen = false
        /**
         * Client.launchBillingFlow sets this to true, and the buy or cancel that answers the flow
         * sets it back to false.
         */
        private set

    /** Tokens of the purchases the app acknowledged. */
    val acknowledged = mutableListOf<String>()

    /** Offers a subscription in the store, as the store lists it. */
    fun offer(sku: String, title: String, price: String, priceMicros: Long, currency: String, period: String) {
        // The details JSON always records the product as a subscription, so a query for any other
        // product type never finds it.
        products[sku] = SkuDetails(
            JSONObject()
                .put("productId", sku).put("type", BillingClient.SkuType.SUBS).put("title", title)
                .put("price", price).put("price_amount_micros", priceMicros).put("price_currency_code", currency)
                .put("subscriptionPeriod", period).toString()
        )
    }

    /** The user completes the store's purchase of an offered product; an open flow hears of it. */
    fun buy(sku: String): Purchase {
        // Fails the test at once when the product was never offered or a reset has cleared it.
        check(sku in products) { "the store does not offer $sku" }
        // A random UUID becomes both the purchase token and part of the order id, so the token
        // tells each purchase apart.
        val purchase = purchaseOf(sku, UUID.randomUUID().toString(), acknowledged = false)
        purchases += purchase
        // Without an open flow the purchase is only held, and the app can learn of it through
        // queryPurchasesAsync. The flag is cleared before reporting, so a second buy does not
        // report again.
        if (flowOpen) {
            flowOpen = false
            // Reports OK with just this purchase, on the main looper, to the listener the client
            // was built with.
            client?.report(BillingResponseCode.OK, listOf(purchase))
        }
        return purchase
    }

    /** The user leaves the store's purchase screen without buying. */
    fun cancel() {
        // Does nothing when no flow is open, so a cancel after a buy has no effect.
        if (flowOpen) {
            flowOpen = false
            // The cancel report carries null rather than a purchase list.
            client?.report(BillingResponseCode.USER_CANCELED, null)
        }
    }

    /** Forgets everything a test set, for the next test. */
    fun reset() {
        // The payment manager keeps the installed Client after this. Its later queries read these
        // emptied collections, while reports from buy or cancel no longer reach it.
        products.clear()
        purchases.clear()
        acknowledged.clear()
        flowOpen = false
        client = null
    }

    /**
     * Builds the purchase from JSON with purchase state 1, the given token, the acknowledged flag
     * and the current time, so rebuilding a purchase also refreshes its purchase time.
     */
    private fun purchaseOf(sku: String, token: String, acknowledged: Boolean) = Purchase(
        JSONObject()
            .put("orderId", "GPA.$token").put("packageName", "com.plumewifi.plume")
            .put("productIds", JSONArray().put(sku)).put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 1).put("purchaseToken", token).put("acknowledged", acknowledged)
            .put("autoRenewing", true).toString(),
        ""
    )

    /**
     * Only the response code is set.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /** Answers on the main thread, as the library does. */
    private fun answer(block: () -> Unit) {
        // Posting means a listener never runs inside the call that triggered it, which keeps the
        // library's asynchronous contract.
        Handler(Looper.getMainLooper()).post(block)
    }

    /**
     * Puts the stand-in store in place of the store service behind the app's payment manager, which
     * the test run can't reach, and connects to it.
     */
    fun install() {
        // Needs the application's generated component, so it works only after the app has started,
        // for example through SignedInStart.signInToHome.
        val component = (RuntimeEnvironment.getApplication() as PlumeApplication).componentManager.generatedComponent() as ResidentialComponent
        val paymentManager = component.paymentManagerProvider.get()
        // The payment manager itself is the purchases listener, so purchase reports go straight to
        // it.
        val connected = Client(paymentManager).also { client = it }
        // The private billingClient field is overwritten by reflection before connect, so the
        // connection is made through Client.
        PaymentManager::class.java.getDeclaredField("billingClient").apply { isAccessible = true }.set(paymentManager, connected)
        // Client.startConnection marks itself connected at once and posts setup-finished with OK.
        paymentManager.connect()
    }

    /** A client connected to the stand-in store. */
    class Client(private val listener: PurchasesUpdatedListener?) : BillingClient() {
        /**
         * Starts disconnected; only startConnection and endConnection change it.
         */
        private var state = ConnectionState.DISCONNECTED

        fun report(code: Int, purchases: List<Purchase>?) = answer { listener?.onPurchasesUpdated(result(code), purchases) }

        override fun getConnectionState() = state

        /**
         * True straight after startConnection, before the setup callback has run.
         */
        override fun isReady() = state == ConnectionState.CONNECTED

        override fun startConnection(listener: BillingClientStateListener) {
            state = ConnectionState.CONNECTED
            answer { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
        }

        /**
         * Only records the state; the other methods go on answering after the connection is
         * closed.
         */
        override fun endConnection() {
            state = ConnectionState.CLOSED
        }

        /**
         * Subscriptions are the only feature reported as supported.
         */
        override fun isFeatureSupported(feature: String) =
            result(if (feature == FeatureType.SUBSCRIPTIONS) BillingResponseCode.OK else BillingResponseCode.FEATURE_NOT_SUPPORTED)

        override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
            // Unknown ids are dropped, and a null id list gives an empty answer. Example: after
            // offer("a", …), a query for ["a", "b"] with type SUBS returns only a, and the same
            // query with type INAPP returns nothing.
            val found = params.skusList.orEmpty().mapNotNull { products[it] }.filter { it.type == params.skuType }
            answer { listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found) }
        }

        /**
         * Reports no purchase itself; the answer comes later from the test's buy or cancel.
         */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            flowOpen = true
            return result(BillingResponseCode.OK)
        }

        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
            // The snapshot is taken now, so a buy made after this call but before the posted
            // answer runs is not in the answer.
            val held = purchases.toList()
            answer { listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), held) }
        }

        override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
            // This overload answers with the held purchases only for subscriptions, and with an
            // empty list for any other type.
            val held = if (skuType == SkuType.SUBS) purchases.toList() else emptyList()
            answer { listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), held) }
        }

        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            // Purchases are matched by token alone.
            val index = purchases.indexOfFirst { it.purchaseToken == params.purchaseToken }
            if (index >= 0) {
                // Rebuilt with the same token and first product but acknowledged set to true.
                // Acknowledging the same token twice adds it to acknowledged twice.
                purchases[index] = purchaseOf(purchases[index].skus.first(), params.purchaseToken, acknowledged = true)
                acknowledged += params.purchaseToken
            }
            // An unknown token still gets an answer, ITEM_NOT_OWNED, and changes nothing.
            val code = if (index >= 0) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
            answer { listener.onAcknowledgePurchaseResponse(result(code)) }
        }

        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
            // Removes every purchase with this token; the acknowledged list still keeps the token.
            val removed = purchases.removeAll { it.purchaseToken == params.purchaseToken }
            answer {
                listener.onConsumeResponse(
                    result(if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken
                )
            }
        }

        /**
         * Both history overloads ignore their parameters and answer with every held purchase.
         */
        override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
            history(listener)

        override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
            history(listener)

        private fun history(listener: PurchaseHistoryResponseListener) {
            // Records reuse each purchase's own JSON and signature, so an acknowledged purchase
            // also shows as acknowledged in history.
            val records = purchases.map { PurchaseHistoryRecord(it.originalJson, it.signature) }
            answer { listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records) }
        }

        // The store's product-details, alternative-billing, external-offer, config and in-app
        // message services are not part of this stand-in: it answers that they are unsupported.
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            answer { listener.onProductDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), emptyList()) }

        /**
         * The synchronous methods return the unsupported code directly and never call their
         * listener.
         */
        override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) =
            result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

        override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) =
            result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

        override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) =
            result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

        /**
         * The asynchronous methods still post an answer, with a null or empty payload, so a caller
         * waiting on a callback gets one.
         */
        override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
            answer { listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null) }

        override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
            answer { listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null) }

        override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
            answer { listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null) }

        override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
            answer { listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)) }

        override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
            answer { listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)) }
    }
}

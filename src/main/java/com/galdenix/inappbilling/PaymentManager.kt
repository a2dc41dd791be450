/*
 * Wraps one billing client for the app: it opens the connection, passes purchase results to a
 * single listener, and answers product, purchase and acknowledgement queries. startConnection
 * builds the client lazily and registers this object as both the purchase listener and the
 * connection listener, so results come back through onPurchasesUpdated, onBillingSetupFinished and
 * onBillingServiceDisconnected. A disconnect schedules a reconnect after reconnectingCount
 * seconds, and a finished setup sets that count back to 1. billingClient is lateinit, so
 * launchBillingFlow, isReady, acknowledgePurchase and the query methods need onCreate or connect
 * to have built it first.
 */
package com.galdenix.inappbilling

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.galdenix.inappbilling.model.PurchaseDetailsResponseStatus
import com.galdenix.inappbilling.model.SkuDetailsResponseStatus
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import app.logging2.ReportLogEntry
import app.billing.purchase.PurchaseDetailsResponse
import app.billing.purchase.SkuDetailsResponse
import payment.BillingLifecycleObserver
import payment.PaymentController
import payment.PurchaseAcknowledger
import payment.PurchaseFlowLauncher
import payment.SkuDetailsProvider
import app.tracing.Logger2

/**
 * Serves several billing interfaces from one object, so every caller shares the same
 * billingClient, listener and reconnect delay.
 */
class PaymentManager(
    private val application: Application,
    private val logger: Logger2
) : PurchasesUpdatedListener, BillingClientStateListener, PaymentController, PurchaseAcknowledger,
    SkuDetailsProvider, PurchaseFlowLauncher, BillingLifecycleObserver {

    /**
     * Holds one listener at most, and setting a new one replaces the old one. While it is null,
     * onPurchasesUpdated still logs each result but sends it nowhere.
     */
    private var purchaseListener: ((PurchaseDetailsResponse) -> Unit)? = null
    /**
     * Sets the delay, in seconds, before onBillingServiceDisconnected reconnects;
     * onBillingSetupFinished sets it back to 1.
     */
    private var reconnectingCount = 1L
    /**
     * Built once in startConnection and reused on later connects; onDestroy and startConnection
     * check isInitialized before they read it.
     */
    private lateinit var billingClient: BillingClient

    override fun onCreate() {
        logger.debug("ON_CREATE")

        // The connection starts only if the app's own package holds the billing permission;
        // otherwise billingClient stays unbuilt until connect is called.
        if (application.packageManager.checkPermission(
                "com.android.vending.BILLING",
                application.packageName
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startConnection()
        }
    }

    override fun onDestroy() {
        logger.debug("ON_DESTROY")

        // The isInitialized check comes first because reading an unbuilt lateinit property throws;
        // the connection is ended only when the client is ready.
        if (::billingClient.isInitialized && billingClient.isReady) {
            logger.debug("BillingClient can only be used once -- closing connection")
            // BillingClient can only be used once.
            billingClient.endConnection()
            // reportError also carries plain status messages, so this is a report entry rather
            // than a fault.
            reportError("End connection - activity onDestroy")
        }
    }

    /**
     * Goes through startConnection, which does nothing if the client is already ready.
     */
    override fun connect() {
        startConnection()
    }

    override fun setPurchaseListener(listener: ((PurchaseDetailsResponse) -> Unit)?) {
        purchaseListener = listener
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        if (!billingClient.isReady) {
            logger.error("launchBillingFlow: BillingClient is not ready")
        }

        // Only the launch result code is returned; the purchase outcome itself arrives later in
        // onPurchasesUpdated.
        val billingResult = billingClient.launchBillingFlow(activity, params)
        logger.debug("launchBillingFlow: BillingResponse ${billingResult.responseCode} ${billingResult.debugMessage}")

        return billingResult.responseCode
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Reset reconnect time on configured
        reconnectingCount = 1L

        logger.debug("onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // Sends the setup result as a report whatever its response code, so a failed setup is
        // visible only in logs and reports.
        reportError("Billing setup finished - result $billingResult")
    }

    override fun onBillingServiceDisconnected() {
        // Retry the connection after reconnectingCount seconds.
        logger.debug("onBillingServiceDisconnected")
        reportError("Disconnected billing service")

        // Each disconnect gets its own CompositeDisposable, and the subscription clears it after
        // reconnecting. With reconnectingCount at 1, startConnection runs one second after the
        // disconnect.
        val compositeDisposable = CompositeDisposable()
        compositeDisposable += Completable.timer(reconnectingCount, TimeUnit.SECONDS)
            .subscribe {
                startConnection()
                compositeDisposable.clear()
            }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        logger.debug("onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // Maps codes to listener statuses: OK becomes Success with the purchases (a null list
        // becomes an empty list), USER_CANCELED becomes UserCancelled, ITEM_ALREADY_OWNED becomes
        // Owned, and DEVELOPER_ERROR or ERROR becomes MyBad. Any other code reaches no listener.
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                if (purchases == null) {
                    logger.debug("onPurchasesUpdated: null purchase list")
                    purchaseListener?.invoke(PurchaseDetailsResponse(PurchaseDetailsResponseStatus.Success, emptyList()))
                } else {
                    purchaseListener?.invoke(PurchaseDetailsResponse(PurchaseDetailsResponseStatus.Success, purchases))
                }
            }
            BillingResponseCode.USER_CANCELED -> {
                logger.info("onPurchasesUpdated: User canceled the purchase")
                purchaseListener?.invoke(PurchaseDetailsResponse(PurchaseDetailsResponseStatus.UserCancelled, emptyList()))
            }
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logger.info("onPurchasesUpdated: The user already owns this item")
                purchaseListener?.invoke(PurchaseDetailsResponse(PurchaseDetailsResponseStatus.Owned, emptyList()))
            }
            BillingResponseCode.DEVELOPER_ERROR,
            BillingResponseCode.ERROR -> {
                logger.error(
                    "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The SKU product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
                purchaseListener?.invoke(PurchaseDetailsResponse(PurchaseDetailsResponseStatus.MyBad, emptyList()))
            }
            else -> Unit
        }
    }

    /**
     * Reports whether subscriptions are supported, not whether the connection is ready.
     */
    override fun isReady(): Boolean {
        val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)

        return billingResult.responseCode == BillingResponseCode.OK
    }

    override suspend fun acknowledgePurchase(purchase: Purchase) {
        logger.debug("acknowledgePurchase")

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The suspending extension waits for the result, which is only logged, so callers never
        // learn whether the acknowledgement succeeded.
        val billingResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        logger.debug("acknowledgePurchase: BillingResponse ${billingResult.responseCode} ${billingResult.debugMessage}")
    }

    override suspend fun getSubscriptionProductDetails(sku: String): SkuDetails {
        // Runs a subscription query for just this one sku.
        val skuDetails: SkuDetailsResponse = queryForSkuWithResponse(true, arrayOf(sku))
        // Throws whenever the sku is absent from the map. This covers any non-OK status, because
        // those leave the map empty, and it covers an OK reply with no details.
        return skuDetails.skus.values.firstOrNull { it.sku == sku } ?:
            throw IllegalStateException("Product with sku: $sku does not exist")
    }

    override suspend fun queryForSkuWithResponse(isSubscription: Boolean, skus: Array<out String>): SkuDetailsResponse {
        logger.debug("querySkuDetails")

        val skuType: String = if (isSubscription) {
            BillingClient.SkuType.SUBS
        } else {
            BillingClient.SkuType.INAPP
        }
        val paramsBuilder = SkuDetailsParams.newBuilder()
            .setType(skuType)
        // The sku list is set only when at least one sku is given.
        if (skus.any()) {
            paramsBuilder.setSkusList(skus.asList())
        }

        val skuDetailsResult = billingClient.querySkuDetails(paramsBuilder.build())

        val billingResults: BillingResult = skuDetailsResult.billingResult
        val skuDetailsList: List<SkuDetails>? = skuDetailsResult.skuDetailsList

        val skuDetailsResponseStatus: SkuDetailsResponseStatus
        // Keyed by sku, so if the reply repeats a sku, the later entry replaces the earlier one.
        val map = mutableMapOf<String, SkuDetails>()
        // Groups codes into four statuses, and any code not listed throws. For example,
        // SERVICE_DISCONNECTED returns Disconnected with an empty map, and it does not start a
        // reconnect here.
        when (billingResults.responseCode) {
            BillingResponseCode.OK -> {
                logger.info("onSkuDetailsResponse: ${billingResults.responseCode} ${billingResults.debugMessage}")
                // An empty or null list still counts as Success, and callers receive an empty map.
                if (skuDetailsList.isNullOrEmpty()) {
                    logger.warning("onSkuDetailsResponse: null SkuDetails list")
                    skuDetailsResponseStatus = SkuDetailsResponseStatus.Success
                } else {
                    skuDetailsList.forEach {
                        map[it.sku] = it
                    }
                    logger.info("onSkuDetailsResponse: count ${map.size}")
                    skuDetailsResponseStatus = SkuDetailsResponseStatus.Success
                }
            }
            BillingResponseCode.ITEM_UNAVAILABLE,
            BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.BILLING_UNAVAILABLE,
            BillingResponseCode.DEVELOPER_ERROR,
            BillingResponseCode.ERROR -> {
                skuDetailsResponseStatus = SkuDetailsResponseStatus.ExpectedError
                logger.error("onSkuDetailsResponse: ${billingResults.responseCode} ${billingResults.debugMessage}")
            }
            BillingResponseCode.USER_CANCELED,
            BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingResponseCode.ITEM_NOT_OWNED -> {
                skuDetailsResponseStatus = SkuDetailsResponseStatus.UnexpectedError
                logger.warning("onSkuDetailsResponse: ${billingResults.responseCode} ${billingResults.debugMessage}")
            }
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                skuDetailsResponseStatus = SkuDetailsResponseStatus.Disconnected
                logger.error("onSkuDetailsResponse: ${billingResults.responseCode} ${billingResults.debugMessage}")
            }
            else -> throw IllegalStateException("Invalid InAppBilling response code ${billingResults.responseCode}")
        }

        return SkuDetailsResponse(skuDetailsResponseStatus, skus = map)
    }

    override fun querySubscriptions(callback: (List<Purchase>) -> Unit) {
        // Throws a plain Exception instead of waiting for the connection.
        if (!billingClient.isReady) {
            throw Exception("Billing client not ready")
        }

        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // The billing result is ignored, so the callback gets whatever purchase list is delivered
        // even if the query failed.
        billingClient.queryPurchasesAsync(queryPurchasesParams) { _, purchases ->
            callback(purchases)
        }
    }

    private fun startConnection() {
        // Built only on the first call, with pending purchases enabled and this object as the
        // purchase listener; later calls reuse the same client.
        if (!::billingClient.isInitialized) {
            billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }

        try {
            // A client that is already ready is left alone, so repeated calls from onCreate,
            // connect or the reconnect timer do not restart it.
            if (!billingClient.isReady) {
                logger.debug("BillingClient: Start connection...")
                billingClient.startConnection(this)
                // This is sent as soon as the start call returns; the real setup outcome arrives
                // later in onBillingSetupFinished.
                reportError("Start connection successfully")
            }
        } catch (e: IllegalStateException) {
            billingClient.endConnection()
            reportError("End connection - exception happens")
            reportError("Exception starting connection - billing Client isReady ${billingClient.isReady}, state ${billingClient.connectionState}", e = e)
        }
    }

    /**
     * Every message goes out as a ReportLogEntry tagged "PaymentManagerReport", and it is sent
     * through reportException when an exception is attached.
     */
    private fun reportError(message: String, e: IllegalStateException? = null) {
        val ple = ReportLogEntry.create("PaymentManagerReport", message)

        if (e != null) {
            logger.reportException(ple, e)
        } else {
            logger.report(ple)
        }
    }
}

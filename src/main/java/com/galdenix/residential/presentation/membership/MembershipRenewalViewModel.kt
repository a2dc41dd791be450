/*
 * Drives the membership renewal screen: it loads the membership status and the in-app subscription
 * price, and runs the renewal purchase through the billing library. Each user action first
 * resolves the rate plan id in fetchRatePlanId, which passes it either to the price lookup or to
 * queryForMembership. That method either acknowledges a pending purchase or starts
 * launchInAppSubscriptionFlow, whose callbacks route results through acknowledgePurchase and
 * handlePurchaseAcknowledgement. Results reach the view as state updates (loading flag, price,
 * status) and as dialog commands, and each path through handlePurchaseAcknowledgement ends by
 * refetching the membership status. The status request in flight is tracked so that it can be
 * replaced by a new one or cancelled when the view is torn down.
 */
package com.galdenix.residential.presentation.membership

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.inappbilling.model.PurchaseAcknowledgementResult
import com.galdenix.inappbilling.usecase.AcknowledgePurchaseUseCase
import com.galdenix.inappbilling.usecase.GetInAppPurchaseStatusUseCase
import com.galdenix.inappbilling.usecase.GetSubscriptionSkuDetailsUseCase
import com.galdenix.inappbilling.usecase.ProgressRenewalFlowUseCase
import com.galdenix.inappbilling.usecase.PurchaseFlowResult
import com.galdenix.residential.presentation.membership.mapper.MembershipStatusDomainToPresentationMapper
import com.galdenix.residential.presentation.membership.mapper.SkuDetailsToMembershipInAppSubscriptionPriceMapper
import com.galdenix.residential.presentation.membership.model.MembershipStatusPresentationModel
import com.galdenix.residential.presentation.membership.navigation.RenewalMembershipPresentationDestination
import com.galdenix.wifi.domain.subscription.exception.ServiceLevelUpdateTimeoutDomainException
import app.subscription2.PurchaseAction
import com.galdenix.wifi.domain.subscription.usecase.GetMembershipRenewalStateUseCase
import com.galdenix.wifi.domain.subscription.usecase.GetMembershipStatusUseCase
import com.galdenix.wifi.domain.subscription.usecase.GetSubscriptionRatePlanIdUseCase
import app.domain.repository.Cancellable
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.billing.purchase.AcknowledgePurchaseRequest
import app.billing.purchase.PurchaseEvent
import app.billing.purchase.TemporaryPurchaseCallbacks
import app.subscription3.SubscriptionSku
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

class MembershipRenewalViewModel(
    private val getMembershipStatusUseCase: GetMembershipStatusUseCase,
    private val getMembershipStateUseCase: GetMembershipRenewalStateUseCase,
    private val getSubscriptionRatePlanIdUseCase: GetSubscriptionRatePlanIdUseCase,
    private val getSubscriptionSkuDetailsUseCase: GetSubscriptionSkuDetailsUseCase,
    private val getInAppPurchaseStatusUseCase: GetInAppPurchaseStatusUseCase,
    private val progressRenewalFlowUseCase: ProgressRenewalFlowUseCase,
    internal val skuDetailsToMembershipInAppSubscriptionPriceMapper: SkuDetailsToMembershipInAppSubscriptionPriceMapper,
    internal val membershipStatusDomainToPresentationMapper: MembershipStatusDomainToPresentationMapper,
    private val acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase,
    useCaseExecutorProvider: CoroutineScope.() -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<RenewalMembershipViewState, MembershipRenewalDialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Handle of the latest membership status request. It is replaced on each fetch and cleared
     * when the fragment's view is destroyed, so at most one status request started here is live at
     * a time.
     */
    private var membershipStatusCancellable: Cancellable? = null

    /** Runs the billing flow outside this view model's scope, so it outlives the screen. */
    private val globalUseCaseExecutor = useCaseExecutorProvider(GlobalScope)

    public override fun initialState(): RenewalMembershipViewState {
        return RenewalMembershipViewState()
    }

    fun onCloseAction() {
        navigateBack()
    }

    fun onFetchMembershipStatus() {
        fetchMembershipStatus()
    }

    /**
     * Cancels the pending status request so its success callback doesn't update state for a view
     * that is gone. Setting it to null keeps a later call from cancelling the same handle again.
     */
    override fun onFragmentDestroyView() {
        membershipStatusCancellable?.cancel()
        membershipStatusCancellable = null
    }

    /**
     * Sets the loading flag before two chained requests: the rate plan id, then the SKU details.
     * Both paths clear the flag, either on success with the mapped price or on either error
     * together with UnableToRetrievePaymentDetails.
     */
    fun onGetInAppSubscriptionPrice() {
        updateState {
            it.copy(isDataLoading = true)
        }
        fetchRatePlanId(::fetchInAppSubscriptionSkuDetails)
    }

    /**
     * Starts the chain of rate plan id, then purchase status, then billing flow, and navigates
     * back at once without waiting for it. The callbacks still post dialog commands through notify
     * afterwards.
     */
    fun onLaunchInAppSubscriptionFlow() {
        updateState {
            it.copy(isDataLoading = true)
        }
        fetchRatePlanId(::queryForMembership)
        navigateBack()
    }

    fun onManagePaymentAction() {
        navigate(RenewalMembershipPresentationDestination.ManagePayment)
    }

    /**
     * Asks the domain which renewal path applies and maps the answer in resolveRenewNavigation;
     * errors go to the shared notifyError.
     */
    fun onRenewNow() {
        useCaseExecutor.execute(getMembershipStateUseCase, ::resolveRenewNavigation, ::notifyError)
    }

    /**
     * A web store purchase opens its URL in a web destination. With no purchase action, the screen
     * goes to the in-app RenewNow destination instead.
     */
    internal fun resolveRenewNavigation(purchaseAction: PurchaseAction) {
        navigate(
            destination = when (purchaseAction) {
                is PurchaseAction.WebStorePurchase -> NavigationDestination.WebDestination(
                    url = purchaseAction.url
                )

                is PurchaseAction.PurchaseActionNone -> RenewalMembershipPresentationDestination.RenewNow
            }
        )
    }

    /**
     * Shows the activating dialog while the purchase is acknowledged for the given SKU; the
     * callers in this class pass the rate plan id. A service level timeout closes the dialog and
     * shows its own timeout command without refetching the status. Any other error is treated as
     * an ApiFailed result, so it reaches handlePurchaseAcknowledgement and shows a failed purchase
     * dialog.
     */
    private fun acknowledgePurchase(purchase: Purchase, purchasedItemSku: String) {
        notify(MembershipRenewalDialogCommand.ActivatingMembershipDialogCommand)
        useCaseExecutor.execute(
            useCase = acknowledgePurchaseUseCase,
            value = AcknowledgePurchaseRequest(
                purchase = purchase,
                purchasedItemSku = purchasedItemSku
            ),
            onSuccess = ::handlePurchaseAcknowledgement,
            onError = { exception ->
                when (exception) {
                    is ServiceLevelUpdateTimeoutDomainException -> {
                        notify(MembershipRenewalDialogCommand.DismissActivatingMembershipDialogCommand)
                        notify(MembershipRenewalDialogCommand.SubscriptionServiceLevelUpdateTimeout)
                    }

                    else -> handlePurchaseAcknowledgement(PurchaseAcknowledgementResult.ApiFailed)
                }
            }
        )
    }

    /**
     * Receives the rate plan id from fetchRatePlanId and uses it as the SKU for the price lookup.
     */
    internal fun fetchInAppSubscriptionSkuDetails(sku: String) {
        useCaseExecutor.execute(
            useCase = getSubscriptionSkuDetailsUseCase,
            value = SubscriptionSku(sku = sku),
            onSuccess = { result ->
                updateState {
                    it.copy(
                        membershipInAppSubscriptionPrice = skuDetailsToMembershipInAppSubscriptionPriceMapper.map(
                            input = result
                        ),
                        isDataLoading = false
                    )
                }
            },
            onError = {
                updateState {
                    it.copy(isDataLoading = false)
                }
                notify(MembershipRenewalDialogCommand.UnableToRetrievePaymentDetails)
            }
        )
    }

    /**
     * Cancels any earlier status request before starting a new one, so an older, slower response
     * cannot overwrite a newer status.
     */
    private fun fetchMembershipStatus() {
        membershipStatusCancellable?.cancel()
        membershipStatusCancellable = useCaseExecutor.execute(
            getMembershipStatusUseCase,
            onSuccess = { status ->
                updateState {
                    it.copy(
                        membershipStatus = membershipStatusDomainToPresentationMapper.toPresentation(
                            status
                        )
                    )
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * Takes the next step as a function, so the price lookup and the purchase path share one rate
     * plan id request and one error handler. The next step runs only on success.
     */
    private fun fetchRatePlanId(function: (String) -> Unit) {
        useCaseExecutor.execute(
            getSubscriptionRatePlanIdUseCase,
            onSuccess = {
                function(it)
            },
            onError = {
                updateState {
                    it.copy(isDataLoading = false)
                }
                notify(MembershipRenewalDialogCommand.UnableToRetrievePaymentDetails)
            }
        )
    }

    /**
     * Closes the activating dialog first, because both acknowledgePurchase and the purchase flow's
     * NotFound branch may have opened it. On ApiSuccess the status is set to Valid right away, so
     * the view updates before the refetch at the end. Any other result value only dismisses the
     * dialog and refetches.
     */
    internal fun handlePurchaseAcknowledgement(result: PurchaseAcknowledgementResult) {
        notify(MembershipRenewalDialogCommand.DismissActivatingMembershipDialogCommand)
        when (result) {
            PurchaseAcknowledgementResult.ApiSuccess -> {
                updateState {
                    it.copy(membershipStatus = MembershipStatusPresentationModel.Valid)
                }
                handlePurchaseStatus(true)
            }

            PurchaseAcknowledgementResult.ApiFailed -> handlePurchaseStatus(false)
            else -> Unit
        }
        fetchMembershipStatus()
    }

    /**
     * One dialog command carries both outcomes, and the flag selects between them.
     */
    private fun handlePurchaseStatus(success: Boolean) {
        notify(
            command = MembershipRenewalDialogCommand.MembershipPurchaseStatusDialogCommand(
                isSuccessful = success
            )
        )
    }

    /**
     * Runs on the global executor, so billing callbacks can still arrive after
     * onLaunchInAppSubscriptionFlow has navigated back. The SKU details callback builds
     * BillingFlowParams and asks the view to launch the billing dialog. A product response
     * triggers a status refetch, and a purchase result goes straight to
     * handlePurchaseAcknowledgement.
     */
    private fun launchInAppSubscriptionFlow(ratePlanId: String) {
        globalUseCaseExecutor.execute(
            useCase = progressRenewalFlowUseCase,
            value = TemporaryPurchaseCallbacks(
                sku = SubscriptionSku(sku = ratePlanId),
                callback = {
                    notify(
                        MembershipRenewalDialogCommand.LaunchInAppPurchasesDialogCommand(
                            billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(it)
                                .build()
                        )
                    )
                },
                productResponseCallback = { fetchMembershipStatus() },
                purchaseCallback = ::handlePurchaseAcknowledgement,
                purchaseResponseCallback = { result ->
                    notify(MembershipRenewalDialogCommand.DismissActivatingMembershipDialogCommand)
                    when (result) {
                        // A failed flow is reported as purchases not being needed, not as an
                        // error.
                        PurchaseFlowResult.Failed -> {
                            notify(MembershipRenewalDialogCommand.InAppPurchasesNotNeededDialogCommand)
                        }

                        // An unknown outcome is shown to the user as a failed purchase.
                        PurchaseFlowResult.Unknown -> handlePurchaseStatus(false)
                        // A cancelled flow gets no dialog, because the activating dialog was
                        // already dismissed above.
                        PurchaseFlowResult.Cancelled -> Unit
                        // NotFound shows the activating dialog again, after the line above has
                        // dismissed it.
                        PurchaseFlowResult.NotFound -> {
                            notify(MembershipRenewalDialogCommand.ActivatingMembershipDialogCommand)
                        }

                        is PurchaseFlowResult.Bought -> {
                            // A completed purchase is acknowledged against the rate plan id it was
                            // bought with.
                            acknowledgePurchase(result.purchase, ratePlanId)
                        }
                    }
                }
            ),
            onError = { exception ->
                notify(MembershipRenewalDialogCommand.DismissActivatingMembershipDialogCommand)
                notifyError(exception)
            }
        )
    }

    /**
     * Clears the loading flag as soon as the purchase status is known. A finished purchase event
     * starts a new billing flow. An existing purchase that is waiting for acknowledgement is
     * acknowledged instead of being bought again, and a started event changes nothing else.
     */
    internal fun queryForMembership(ratePlanId: String) {
        useCaseExecutor.execute(
            useCase = getInAppPurchaseStatusUseCase,
            value = SubscriptionSku(sku = ratePlanId),
            onSuccess = { result ->
                updateState {
                    it.copy(isDataLoading = false)
                }
                when (result) {
                    PurchaseEvent.PurchaseEventFinished -> {
                        launchInAppSubscriptionFlow(ratePlanId = ratePlanId)
                    }

                    is PurchaseEvent.AcknowledgePurchaseEvent -> {
                        acknowledgePurchase(result.purchase, ratePlanId)
                    }

                    PurchaseEvent.PurchaseEventStarted -> Unit
                }
            }
        )
    }
}

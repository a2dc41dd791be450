/*
 * Drives the initial membership subscription screen. On resume it fills the view state with a
 * fixed list of detail pages. It runs a subscription purchase through the billing use cases and
 * reports each outcome to the screen as a dialog command or a navigation. Before each asynchronous
 * purchase step it sets the isSubscribing flag in the view state, and the callbacks that end that
 * step clear it. Finishing or skipping asks the domain which membership step comes next and
 * navigates there.
 */
package com.galdenix.residential.presentation.membership.initialsubscription

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.inappbilling.model.PurchaseAcknowledgementResult
import com.galdenix.inappbilling.usecase.AcknowledgePurchaseUseCase
import com.galdenix.inappbilling.usecase.GetInAppPurchaseStatusUseCase
import com.galdenix.inappbilling.usecase.ProgressRenewalFlowUseCase
import com.galdenix.inappbilling.usecase.PurchaseFlowResult
import com.galdenix.onboarding.domain.membershipsubscription.usecase.DeterminePostInitialSubscriptionStateUseCase
import com.galdenix.residential.presentation.membership.initialsubscription.mapper.InitialMembershipSubscriptionDomainToPresentationMapper
import com.galdenix.residential.presentation.membership.initialsubscription.model.InitialMembershipSubscriptionDetailPresentationModel
import com.galdenix.residential.presentation.membership.initialsubscription.model.InitialMembershipSubscriptionViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import membership.MembershipSubscriptionStep
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.billing.purchase.AcknowledgePurchaseRequest
import app.billing.purchase.PurchaseEvent
import app.billing.purchase.TemporaryPurchaseCallbacks
import kotlinx.coroutines.CoroutineScope
import app.subscription3.SubscriptionSku
import kotlinx.coroutines.GlobalScope
import app.tracing.Logger2 as Logger

class InitialMembershipSubscriptionViewModel(
    private val getInAppPurchaseStatusUseCase: GetInAppPurchaseStatusUseCase,
    private val progressRenewalFlowUseCase: ProgressRenewalFlowUseCase,
    private val acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase,
    private val postInitialSubscriptionStateUseCase: DeterminePostInitialSubscriptionStateUseCase,
    private val initialMembershipSubscriptionDomainToPresentationMapper: InitialMembershipSubscriptionDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<InitialMembershipSubscriptionViewState, InitialSubscriptionDialogCommand>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {
    /**
     * This executor is bound to GlobalScope, so work it starts is not cancelled with the view
     * model's own scope. Only the billing flow in launchInAppSubscriptionFlow uses it; every other
     * call goes through start.
     */
    private val globalUseCaseExecutor = useCaseExecutorProvider(GlobalScope)

    override fun initialState() = InitialMembershipSubscriptionViewState()

    fun onFinishPurchaseAction() {
        // The domain decides the next membership step, and handleMembershipState turns that step
        // into a navigation. Errors reach the screen through notifyError.
        start(
            postInitialSubscriptionStateUseCase,
            ::handleMembershipState,
            ::notifyError
        )
    }

    override fun onFragmentResume() {
        // The page list is rebuilt on every resume, but it is constant, so repeated resumes leave
        // the state unchanged.
        fetchInitialMembershipSubscriptionDetailPages()
    }

    private fun fetchInitialMembershipSubscriptionDetailPages() {
        updateState {
            it.copy(
                subscriptionDetailPages = listOf(
                    InitialMembershipSubscriptionDetailPresentationModel.Payment,
                    InitialMembershipSubscriptionDetailPresentationModel.Adapt,
                    InitialMembershipSubscriptionDetailPresentationModel.Guard,
                    InitialMembershipSubscriptionDetailPresentationModel.Control,
                    InitialMembershipSubscriptionDetailPresentationModel.Sense,
                    InitialMembershipSubscriptionDetailPresentationModel.BasicMode
                )
            )
        }
    }

    /**
     * Continues without subscribing: like a finished purchase, the domain decides which membership
     * step follows the initial subscription screen.
     */
    fun onNextAction() {
        onFinishPurchaseAction()
    }

    fun onTermsOfSalesAction(termsUrl: String) {
        // Terms of sale open in a web destination at the given URL, with no state change.
        navigate(NavigationDestination.WebDestination(termsUrl))
    }

    fun onSubscribeAction(sku: String) {
        // The busy flag is raised before the status check, so the screen shows progress until one
        // of the routed events below clears it.
        setSubscribing(true)
        // If the SKU already has a purchase waiting for acknowledgement, it is acknowledged
        // instead of being bought again. A finished status event starts the billing flow for the
        // same SKU. A started event only clears the busy flag.
        start(getInAppPurchaseStatusUseCase, SubscriptionSku(sku), { result ->
            when (result) {
                is PurchaseEvent.AcknowledgePurchaseEvent -> acknowledgePurchase(result.purchase, sku)
                PurchaseEvent.PurchaseEventFinished -> launchInAppSubscriptionFlow(sku)
                PurchaseEvent.PurchaseEventStarted -> setSubscribing(false)
            }
        })
    }

    private fun launchInAppSubscriptionFlow(sku: String) {
        // The callbacks are positional. The first receives SkuDetails, the second only clears the
        // busy flag, the third receives an acknowledgement result, and the fourth receives the
        // purchase flow result.
        globalUseCaseExecutor.execute(
            progressRenewalFlowUseCase,
            TemporaryPurchaseCallbacks(
                SubscriptionSku(sku),
                { skuDetails ->
                    val params =
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                    // The view model only builds the billing params from the SkuDetails. Opening
                    // the billing dialog is left to whoever handles LaunchInAppPurchases.
                    notify(InitialSubscriptionDialogCommand.LaunchInAppPurchases(params))
                },
                { setSubscribing(false) },
                { result ->
                    setSubscribing(false)
                    handlePurchaseAcknowledgement(result)
                },
                { result ->
                    setSubscribing(false)
                    when (result) {
                        // A failed flow is reported the same way as a failed acknowledgement:
                        // MembershipPurchaseStatus(false).
                        PurchaseFlowResult.Failed -> handlePurchaseStatus(false)
                        PurchaseFlowResult.Cancelled -> notify(InitialSubscriptionDialogCommand.CanceledPayment)
                        // NotFound and Unknown leave the screen idle without sending any command.
                        PurchaseFlowResult.NotFound, PurchaseFlowResult.Unknown -> {
                        }
                        is PurchaseFlowResult.Bought -> {
                            // The busy flag was cleared just above, so it is raised again while
                            // the new purchase is acknowledged.
                            setSubscribing(true)
                            acknowledgePurchase(result.purchase, sku)
                        }
                    }
                }
            ),
            onError = { exception ->
                setSubscribing(false)
                notifyError(exception)
            }
        )
    }

    private fun acknowledgePurchase(purchase: Purchase, sku: String) {
        // Both outcomes end in a MembershipPurchaseStatus command. When the use case errors, it is
        // treated as ApiFailed, so the screen sees a failed purchase rather than a generic error.
        start(
            acknowledgePurchaseUseCase,
            AcknowledgePurchaseRequest(purchase, sku),
            { acknowledgePurchaseResult ->
                setSubscribing(false)
                handlePurchaseAcknowledgement(acknowledgePurchaseResult)
            },
            {
                setSubscribing(false)
                handlePurchaseAcknowledgement(PurchaseAcknowledgementResult.ApiFailed)
            }
        )
    }

    private fun handleMembershipState(state: MembershipSubscriptionStep) {
        // The mapper turns the domain step into a navigation destination.
        navigate(initialMembershipSubscriptionDomainToPresentationMapper.toPresentation(state))
    }

    private fun handlePurchaseAcknowledgement(result: PurchaseAcknowledgementResult) {
        when (result) {
            PurchaseAcknowledgementResult.ApiSuccess -> handlePurchaseStatus(true)
            PurchaseAcknowledgementResult.ApiFailed -> handlePurchaseStatus(false)
        }
    }

    /**
     * This is the single point where a purchase outcome reaches the screen. For example,
     * ApiSuccess becomes MembershipPurchaseStatus(true) and ApiFailed becomes
     * MembershipPurchaseStatus(false).
     */
    private fun handlePurchaseStatus(success: Boolean) {
        notify(InitialSubscriptionDialogCommand.MembershipPurchaseStatus(success))
    }

    private fun setSubscribing(isSubscribing: Boolean) {
        updateState {
            it.copy(
                isSubscribing = isSubscribing
            )
        }
    }
}

/*
 * Drives the initial membership payment detail screen: when the view is created, two independent
 * fetches begin, one for support and terms links and one for the price. The price path is a chain
 * in which the rate plan id is fetched and then used as the SKU to load in-app billing details,
 * which the mapper turns into a price. A loading flag is set before the chain and cleared on its
 * success or on either failure. Failures raise SubscriptionRetrievalFailedDialogCommand as an
 * error state, and link actions navigate to web destinations.
 */
package com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo

import app.valranor.contract.ErrorState
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.subscription3.SubscriptionSku
import app.tracing.Logger2 as Logger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.inappbilling.usecase.GetSubscriptionSkuDetailsUseCase
import com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.model.InitialMembershipPaymentDetailViewState
import com.galdenix.residential.presentation.membership.mapper.SkuDetailsToMembershipInAppSubscriptionPriceMapper
import com.galdenix.wifi.domain.subscription.usecase.GetSubscriptionRatePlanIdUseCase
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import kotlinx.coroutines.CoroutineScope

class InitialMembershipPaymentDetailViewModel(
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val getSubscriptionRatePlanIdUseCase: GetSubscriptionRatePlanIdUseCase,
    private val getSubscriptionSkuDetailsUseCase: GetSubscriptionSkuDetailsUseCase,
    private val skuDetailsToMembershipSubscriptionPriceMapper: SkuDetailsToMembershipInAppSubscriptionPriceMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<InitialMembershipPaymentDetailViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper,
) {

    override fun initialState() = InitialMembershipPaymentDetailViewState()

    /**
     * The two fetches do not wait on each other, so links and price may arrive in either order,
     * and each update copies only its own fields.
     */
    override fun onViewCreated() {
        fetchSubscriptionSupportUrl()
        fetchSubscriptionPrice()
    }

    private fun fetchSubscriptionSupportUrl() {
        // This fetch never touches the loading flag, which belongs only to the price chain.
        start(
            useCase = getSupportInformationUseCase,
            onSuccess = { supportInformation ->
                updateSupportInformation(
                    supportUrl = supportInformation.monthlySubscriptionSupportUrl,
                    termsOfSaleUrl = supportInformation.monthlySubscriptionTermsUrl,
                    otherTermsUrl = supportInformation.monthlySubscriptionOtherTermsUrl,
                )
            },
        )
    }

    private fun fetchSubscriptionPrice() {
        // Loading is raised here rather than in fetchRatePlanId so it covers the whole two-step
        // chain, and it is lowered only in the final success or in either error branch.
        setLoading(true)
        fetchRatePlanId()
    }

    private fun fetchRatePlanId() {
        // If this step fails, no SKU exists yet, so the dialog command carries an empty sku.
        start(
            useCase = getSubscriptionRatePlanIdUseCase,
            onSuccess = { ratePlanId ->
                fetchInAppSubscriptionSkuDetails(ratePlanId)
            },
            onError = {
                setLoading(false)
                notify(
                    SubscriptionRetrievalFailedDialogCommand(
                        sku = "",
                    ),
                )
            },
        )
    }

    /**
     * The rate plan id is used as the SKU. On success, the price, the SKU and the cleared loading
     * flag are written in one update, so no state holds a price while still loading.
     */
    private fun fetchInAppSubscriptionSkuDetails(sku: String) {
        start(
            useCase = getSubscriptionSkuDetailsUseCase,
            value = SubscriptionSku(
                sku = sku,
            ),
            onSuccess = { skuDetails ->
                updateState {
                    it.copy(
                        membershipSubscriptionPrice = skuDetailsToMembershipSubscriptionPriceMapper.map(skuDetails),
                        subscriptionSku = sku,
                        isLoading = false,
                    )
                }
            },
            onError = {
                setLoading(false)
                notify(
                    SubscriptionRetrievalFailedDialogCommand(
                        sku = sku,
                    ),
                )
            },
        )
    }

    private fun setLoading(value: Boolean) {
        updateState {
            it.copy(isLoading = value)
        }
    }

    fun onSupportUrlAction(supportUrl: String) {
        // A blank or whitespace-only URL returns without navigating.
        if (supportUrl.isBlank()) return
        navigate(
            NavigationDestination.WebDestination(supportUrl),
        )
    }

    fun onOtherTermsUrlAction(otherTermsUrl: String) {
        navigate(
            NavigationDestination.WebDestination(otherTermsUrl),
        )
    }

    private fun updateSupportInformation(
        supportUrl: String,
        termsOfSaleUrl: String,
        otherTermsUrl: String,
    ) {
        updateState {
            it.copy(
                supportUrl = supportUrl,
                termsOfSaleUrl = termsOfSaleUrl,
                otherTermsUrl = otherTermsUrl,
            )
        }
    }

}

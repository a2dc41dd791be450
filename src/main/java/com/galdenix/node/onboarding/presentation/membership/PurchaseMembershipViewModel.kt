/*
 * Drives the membership purchase screen. On start it fetches a purchase link and publishes it into
 * the view state. On each resume it checks whether the membership has been bought and navigates
 * back if so. The resume check is held in a set of cancellable subscriptions, so only the latest
 * check is kept. Errors from both use cases go to notifyError.
 */
package com.galdenix.node.onboarding.presentation.membership

import app.valranor.contract.ErrorState
import app.domain.repository.Cancellable
import cancellation.cancelAll
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.usecase.GetMembershipLinkUseCase
import com.galdenix.onboarding.domain.usecase.IsMembershipPurchasedUseCase
import app.logging.legacy.LegacyLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import purchase.membership.PurchaseMembershipViewState

class PurchaseMembershipViewModel(
    private val getMembershipLinkUseCase: GetMembershipLinkUseCase,
    private val isMembershipPurchasedUseCase: IsMembershipPurchasedUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<PurchaseMembershipViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Holds only the subscription started by the latest onResume.
     */
    private val membershipSubscriptions = hashSetOf<Cancellable>()

    override fun initialState(): PurchaseMembershipViewState {
        return PurchaseMembershipViewState()
    }

    override fun onResume() {
        super.onResume()
        // Every resume cancels and removes the previous subscriptions before adding a new one.
        membershipSubscriptions.cancelAll()
        // Clearing after cancelling stops the set from growing by one handle on every resume.
        membershipSubscriptions.clear()
        membershipSubscriptions.add(
            getUseCaseExecutor().execute(
                isMembershipPurchasedUseCase,
                onSuccess = { isMembershipPurchased ->
                    if (isMembershipPurchased) {
                        // Leaves the store page once the membership check reports it purchased.
                        navigateBack()
                    }
                },
                onError = this::notifyError
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // The link request is not kept in membershipSubscriptions, so onResume does not cancel it.
        getUseCaseExecutor().execute(getMembershipLinkUseCase, {
            // loadUrl is true only for a non-blank link. For example, an empty or whitespace-only
            // link gives loadUrl false, and that same value is still stored as buyMembershipUrl.
            updateState(
                PurchaseMembershipViewState(
                    loadUrl = it.isNotBlank(),
                    buyMembershipUrl = it
                )
            )
        }, this::notifyError)
    }

}

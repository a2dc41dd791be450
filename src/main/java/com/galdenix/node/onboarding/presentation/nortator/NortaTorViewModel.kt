/*
 * Runs the onboarding step that waits on the card state. getInsertedSimCardState starts the
 * card-state use case and turns each reported SimCardState into a screen state, a one-off event,
 * or navigation to the next step. A single task is held in insertedSimCardTask: starting a new
 * check cancels the previous one, and destroying the fragment's view cancels it too. Exiting
 * onboarding picks its destination from the onboarding context before the exit use case runs, then
 * navigates there whether that call succeeds or fails. Support information is mapped to a contact
 * option and emitted as a ContactUs event.
 */
package com.galdenix.node.onboarding.presentation.nortator

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingUseCase
import com.galdenix.onboarding.domain.insertsimcard.usecase.GetNortaTorCardStateUseCase
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import contactus.presentation.ContactUsOptionMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import insertsimdestination.NortaTorDestination
import insertsimcontract.NortaTorCommand as NortaTorEvent
import insertsimpresentation.NortaTorState
import insertsimpresentation.NortaTorViewState
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.support.OnboardingContext
import destinationmapper.OnboardingContextToDestinationMapper
import simcard.SimCardState

class NortaTorViewModel(
    private val getNortaTorCardStateUseCase: GetNortaTorCardStateUseCase,
    private val exitOnboardingUseCase: ExitOnboardingUseCase,
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val supportInformationToContactUsMethodDomainToPresentationMapper: ContactUsOptionMapper,
    private val onboardingContextToDestinationMapper: OnboardingContextToDestinationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<NortaTorViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Handle for the running card-state task, null until the first check starts.
     */
    private var insertedSimCardTask: UseCaseExecutor.CancellableJob? = null

    fun getInsertedSimCardState(onboardingContext: OnboardingContext) {
        // Cancelling before replacing means repeated calls, such as a ready tap followed by a
        // retry, do not leave two tasks delivering states.
        insertedSimCardTask?.cancel()
        insertedSimCardTask =
            getUseCaseExecutor().execute(getNortaTorCardStateUseCase, { insertedSimCardState ->
                when (insertedSimCardState) {
                    // Dismissed only shows Waiting and leaves the task running for later states.
                    SimCardState.Dismissed.INSTANCE -> {
                        updateNortaTorState(NortaTorState.Waiting)
                    }
                    is SimCardState.FailedToFindSimCard -> {
                        // A failed search stops observing and resets the screen to Idle. The event
                        // then carries whether contacting support is offered.
                        insertedSimCardTask?.cancel()
                        updateNortaTorState(NortaTorState.Idle)
                        notify(NortaTorEvent.FailedToFindSimCard(contactSupportEnabled = insertedSimCardState.isContactSupportEnabled))
                    }
                    SimCardState.Idle.INSTANCE -> {
                        // Idle from the card state ends observation and moves to the next step
                        // with the same onboarding context.
                        insertedSimCardTask?.cancel()
                        navigate(
                            destination = NortaTorDestination.Next(
                                onboardingContext = onboardingContext
                            )
                        )
                    }
                }
            }, this::notifyError)
    }

    /** What the screen's ready action and the dialog's retry call: the same check as getInsertedSimCardState. */
    fun observeInsertedSimCardState(onboardingContext: OnboardingContext) = getInsertedSimCardState(onboardingContext)

    /** The screen's cancel: leaving the LTE backup is confirmed first. */
    fun cancel() = notify(NortaTorEvent.ConfirmCancel)

    fun exitOnboarding(onboardingContext: OnboardingContext) {
        // The destination is mapped once, before the call, so both callbacks go to the same place.
        val toSupport = onboardingContextToDestinationMapper.map(onboardingContext)
        getUseCaseExecutor().execute(exitOnboardingUseCase, {
            navigate(destination = toSupport)
        }, {
            // Navigating on error too means a failed exit still leaves this screen.
            navigate(destination = toSupport)
        })
    }

    /**
     * This request is not stored, so onFragmentDestroyView does not cancel it.
     */
    fun fetchSupportNumber() {
        getUseCaseExecutor().execute(
            useCase = getSupportInformationUseCase,
            onSuccess = { supportInformation ->
                val contactMethod =
                    supportInformationToContactUsMethodDomainToPresentationMapper.toPresentation(supportInformation)
                notify(NortaTorEvent.ContactUs(contactMethod))
            },
            onError = this::notifyError
        )
    }

    /**
     * The view state is rebuilt from nortaTorState alone, so any other field takes its constructor
     * default.
     */
    private fun updateNortaTorState(nortaTorState: NortaTorState) {
        updateState {
            NortaTorViewState(
                nortaTorState = nortaTorState
            )
        }
    }

    override fun initialState(): NortaTorViewState {
        return NortaTorViewState()
    }

    override fun onFragmentDestroyView() {
        // The handle is kept after cancelling; the next check cancels it again before replacing
        // it.
        insertedSimCardTask?.cancel()
    }

}

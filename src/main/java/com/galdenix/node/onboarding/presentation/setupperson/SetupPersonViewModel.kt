/*
 * Runs the person-setup screen. When the view is created, it loads the avatar choices into the
 * view state. It creates the location owner from a chosen avatar and name, and turns sign-out and
 * global authentication results into navigation or an event. All state changes go through
 * updateState with copy, so each step replaces either avatars or setupPersonState and keeps the
 * other. onNextAction sets SetupPersonStateD before the create call and SetupPersonStateA if that
 * call fails; success navigates away without changing state.
 */
package com.galdenix.node.onboarding.presentation.setupperson

import app.valranor.contract.ErrorState
import presentation2.FileMetadataPresentationModel as AvatarMetadataPresentationModel
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.CreateLocationOwnerUseCase
import com.galdenix.wifi.domain.person.usecase.GetProfilePicturesUseCase
import app.support.SetupPersonEvent
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import person.domain.CreatePersonWithNameRequestDomainModel
import app.person.navigation.PersonCreatedNavigation
import app.mapping.person2.PersonAssignmentMapper as SetupProfilePictureDomainToPresentationMapper
import app.mapping.person2.PersonPresentationMapper as SetupProfilePicturePresentationToDomainMapper

class SetupPersonViewModel(
    private val signOutUseCase: SignOutUseCase,
    private val getProfilePicturesUseCase: GetProfilePicturesUseCase,
    private val createLocationOwnerUseCase: CreateLocationOwnerUseCase,
    private val setupProfilePictureDomainToPresentationMapper: SetupProfilePictureDomainToPresentationMapper,
    private val setupProfilePicturePresentationToDomainMapper: SetupProfilePicturePresentationToDomainMapper,
    errorLogger: LegacyLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<SetupPersonViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalExceptionMapper
) {
    /**
     * The screen starts with no avatars and in SetupPersonStateB until onViewCreated fills the
     * list.
     */
    override fun initialState() = SetupPersonViewState()

    override fun onViewCreated() {
        useCaseExecutor.execute(
            useCase = getProfilePicturesUseCase,
            onSuccess = { profilePictures ->
                updateState {
                    // Each domain picture is mapped one by one, which keeps the use case's order.
                    // An empty result leaves avatars empty.
                    it.copy(
                        avatars = profilePictures.map { setupProfilePictureDomainToPresentationMapper.toPresentation(it) }
                    )
                }
            },
            onError = ::notifyError
        )
    }

    fun onSignOutAction() {
        start(
            useCase = signOutUseCase,
            onSuccess = { signOutResult ->
                if (signOutResult.hasToken) {
                    notify(SetupPersonEvent)
                } else {
                    navigate(NavigationDestination.ScanDestination)
                }
            },
            onError = ::notifyError
        )
    }

    fun onNextAction(
        avatarMetadata: AvatarMetadataPresentationModel,
        name: String
    ) {
        // The state is set before the request starts, so it stays SetupPersonStateD until success
        // navigates or the error handler below replaces it.
        updateSetupPersonState(SetupPersonState.SetupPersonStateD.INSTANCE)
        useCaseExecutor.execute(
            useCase = createLocationOwnerUseCase,
            value = CreatePersonWithNameRequestDomainModel(
                name,
                setupProfilePicturePresentationToDomainMapper.toDomain(avatarMetadata)
            ),
            onSuccess = {
                navigate(PersonCreatedNavigation(it.isModemOnboardingAvailable))
            },
            onError = { domainException ->
                notifyError(domainException)
                updateSetupPersonState(
                    SetupPersonState.SetupPersonStateA.INSTANCE
                )
            }
        )
    }

    fun updateSetupPersonState(setupPersonState: SetupPersonState) {
        updateState {
            it.copy(setupPersonState = setupPersonState)
        }
    }

    /**
     * Global authentication success and failure both lead to the scan destination, so the outcome
     * does not change where the user goes.
     */
    fun onGlobalAuthSuccess() = navigate(NavigationDestination.ScanDestination)

    fun onGlobalAuthFailure(exception: Exception) = navigate(NavigationDestination.ScanDestination)
}

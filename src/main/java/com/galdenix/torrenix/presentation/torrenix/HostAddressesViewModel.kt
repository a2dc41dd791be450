/*
 * Drives a screen that shows one list of host addresses, either IP addresses or websites, and lets
 * the user add, remove and move entries between that list and the other list type. Every request
 * is built from the shown list type in hostAddressesListTypePresentationModel and the data context
 * in filterChangedCommand, so both must be set before any public method runs. Results come back
 * through use-case callbacks into updateHostAddressList, which replaces the displayed entries.
 * Dialogs and messages go out through notify, notifyNormal and notifyError. Lookup failures go
 * through handleException, while the add and remove calls handle their own errors.
 */
package com.galdenix.torrenix.presentation.torrenix

import androidx.fragment.app.isIpV6Address
import androidx.fragment.app.withUrlScheme

import app.valranor.contract.ErrorState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.meldevex.ApprovalOutcome
import app.meldevex.DevicePersonInfo
import app.meldevex.Status
import app.torrenix.mapper.DataContextLocationMapper
import app.torrenix.mapper.HostAddressMapper
import app.torrenix.mapper.HostAddressTypeToDomainMapper
import app.torrenix.mapper.HostAddressesListToDomainMapper
import app.torrenix.mapper.SecurityEventTypeMapper
import app.tracing.Logger2
import app.viewstate2.HostAddressesViewState

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType
import com.galdenix.torrenix.domain.usecase.AddHostAddressUseCase
import com.galdenix.torrenix.domain.usecase.GetHostAddressesUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCase
import com.galdenix.torrenix.domain.usecase.RemoveHostAddressUseCase
import com.galdenix.torrenix.presentation.torrenix.model.HostAddressTypePresentationModel
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException

import torrenix.HostAddressDomainModel
import torrenix.HostAddressesRequestDomainModel
import torrenix.ModifyHostAddressRequestDomainModel

import java.net.URL

import app.dorreren.DomainEventType

class HostAddressesViewModel(
    private val getHostAddressesUseCase: GetHostAddressesUseCase,
    private val addHostAddressUseCase: AddHostAddressUseCase,
    private val removeHostAddressUseCase: RemoveHostAddressUseCase,
    private val hostAddressDomainToUiMapper: HostAddressMapper,
    private val hostAddressesListTypePresentationToDomainMapper: HostAddressesListToDomainMapper,
    private val dataContextPresentationToDomainMapper: DataContextLocationMapper,
    private val getSecurityEventOwnerUseCase: GetSecurityEventOwnerUseCase,
    private val securityEventOwnerDomainToPresentationMapper: SecurityEventTypeMapper,
    private val hostAddressTypePresentationToDomainMapper: HostAddressTypeToDomainMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<HostAddressesViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {
    /**
     * The screen starts with no addresses until the first fetch on resume replaces the list.
     */
    override fun initialState(): HostAddressesViewState =
        HostAddressesViewState(emptyList(), false)

    /**
     * The lateinit field throws if it is read before being set. It is read on every fetch, add and
     * remove, and its addedMessage and removedMessage supply the confirmation texts.
     */
    lateinit var hostAddressesListTypePresentationModel: ApprovalOutcome
    /**
     * Its dataContext is mapped to a domain location anew for each request, so replacing this
     * command only changes the scope of later calls.
     */
    var filterChangedCommand: FilterChangedCommand = FilterChangedCommand()

    /**
     * Each resume fetches the shown list again, so changes made elsewhere appear when the screen
     * returns.
     */
    override fun onFragmentResume() {
        executeGetHostAddressesUseCase()
    }

    /**
     * Loads the shown list type for the current data context. A failure goes through
     * handleException, and the state is left as it was.
     */
    private fun executeGetHostAddressesUseCase() {
        val identity = dataContextPresentationToDomainMapper.toDomain(filterChangedCommand.dataContext)
        val listType = hostAddressesListTypePresentationToDomainMapper.toDomain(this.hostAddressesListTypePresentationModel)

        start(
            useCase = getHostAddressesUseCase,
            value = HostAddressesRequestDomainModel(identity, listType),
            onSuccess = ::updateHostAddressList,
            onError = ::handleException
        )
    }
    /**
     * Looks up the owner for the current data context and passes the caller its presentation form.
     * The callback runs only on success, so no dialog opens when the lookup fails.
     */
    private fun fetchSecurityEventOwner(onSuccess: (DevicePersonInfo) -> Unit) {
        val contextLocation = dataContextPresentationToDomainMapper.toDomain(filterChangedCommand.dataContext)
        start(
            useCase = getSecurityEventOwnerUseCase,
            value = contextLocation,
            onSuccess = { owner ->
                onSuccess(securityEventOwnerDomainToPresentationMapper.toPresentation(owner))
            },
            onError = ::handleException
        )
    }
    fun onAddIpDialogAction(ipAddress: String) {
        // The result of isIpV6Address decides between the invalid-address dialog and the owner lookup.
        // The address is passed on unchanged.
        val isIpV6 = ipAddress.isIpV6Address()
        if (isIpV6) {
            notify(InvalidIpAddressDialogCommand)
        } else {
            // The add dialog opens only after the owner lookup returns, and it carries the address
            // as typed.
            fetchSecurityEventOwner { securityEventOwner ->
                notify(AddIpDialogCommand(ipAddress, securityEventOwner))
            }
        }
    }

    /**
     * Unlike the IP path, no format check is done here, so any text reaches the dialog. Host
     * extraction happens later, in onAddHostAddress.
     */
    fun onAddWebsiteDialogAction(webAddress: String) {
        fetchSecurityEventOwner { securityEventOwner ->
            notify(AddWebsiteDialogCommand(webAddress, securityEventOwner))
        }
    }

    /**
     * Checks the other list before adding to the shown one. For example, if the shown list maps to
     * BLOCKED and toList becomes APPROVED, an address whose extracted host matches an APPROVED
     * entry's name yields WebsiteAlreadyOnApprovedListDialogCommand or its IP form, and nothing is
     * added.
     */
    fun onAddHostAddress(hostAddressType: HostAddressTypePresentationModel, hostAddress: String) {
        val currentListType = hostAddressesListTypePresentationToDomainMapper.toDomain(this.hostAddressesListTypePresentationModel)
        // Takes the first enum value that differs from the shown list. With two list types, this
        // is simply the other one.
        val toList = HostAddressesListType.values().first {
            it != currentListType
        }

        // The loading flag set here is cleared in both callbacks of the lookup below.
        updateState { lastState -> lastState.copy(isLoading = true) }

        // The other list is loaded first; an address already on it is reported instead of being added.
        start(
            useCase = getHostAddressesUseCase,
            value = HostAddressesRequestDomainModel(
                dataContextPresentationToDomainMapper.toDomain(
                    filterChangedCommand.dataContext
                ),
                toList
            ),
            onSuccess = { addrs ->
                val address = extractHost(hostAddress)

                if (addrs.any { it.name == address }) {
                    // The dialog names the list the address was found on and whether it was
                    // entered as an IP or a website. It carries the raw input, not the extracted
                    // host.
                    when (toList) {
                        HostAddressesListType.APPROVED -> when (hostAddressType) {
                            HostAddressTypePresentationModel.IP_ADDRESS -> notify(
                                IpAddressAlreadyOnApprovedListDialogCommand(
                                    hostAddress
                                )
                            )

                            HostAddressTypePresentationModel.HOST_DOMAIN_NAME -> notify(
                                WebsiteAlreadyOnApprovedListDialogCommand(
                                    hostAddress
                                )
                            )
                        }

                        HostAddressesListType.BLOCKED -> when (hostAddressType) {
                            HostAddressTypePresentationModel.IP_ADDRESS -> notify(
                                IpAddressAlreadyOnBlockedListDialogCommand(
                                    hostAddress
                                )
                            )

                            HostAddressTypePresentationModel.HOST_DOMAIN_NAME -> notify(
                                WebsiteAlreadyOnBlockedListDialogCommand(
                                    hostAddress
                                )
                            )
                        }
                    }
                } else {
                    // The add targets the shown list, not toList, and uses the extracted host, the
                    // default event type and an empty source.
                    val domainHostAddressType = hostAddressTypePresentationToDomainMapper.toDomain(
                        hostAddressType
                    )
                    // On success the returned list replaces the displayed one and the shown list's
                    // addedMessage appears. The isLoading reset that follows runs as soon as this
                    // call is started, without waiting for its result.
                    useCaseExecutor.execute(
                        addHostAddressUseCase,
                        ModifyHostAddressRequestDomainModel(
                            dataContextPresentationToDomainMapper.toDomain(
                                filterChangedCommand.dataContext
                            ),
                            hostAddressesListTypePresentationToDomainMapper.toDomain(
                                this@HostAddressesViewModel.hostAddressesListTypePresentationModel
                            ),
                            hostAddress = extractHost(hostAddress),
                            hostAddressType = domainHostAddressType,
                            eventType = DomainEventType.Default,
                            source = "",
                            removeFromCurrentListIfNeeded = false
                        ),
                        onSuccess = { addrs ->
                            updateHostAddressList(addrs)
                            notifyNormal(
                                message = hostAddressesListTypePresentationModel.addedMessage
                            )
                        },
                        onError = { e ->
                            when (e) {
                                is UnknownDomainException,
                                is UnprocessedDomainException -> when (hostAddressType) {
                                    // Unknown and unprocessed failures show a dialog chosen by
                                    // address kind. Any other failure goes to notifyError rather
                                    // than handleException.
                                    HostAddressTypePresentationModel.IP_ADDRESS ->
                                        notify(UnknownIpAddressDialogCommand)
                                    HostAddressTypePresentationModel.HOST_DOMAIN_NAME ->
                                        notify(UnknownWebsiteDialogCommand)
                                }

                                else -> notifyError(e)
                            }
                        }
                    )
                }
                updateState { lastState -> lastState.copy(isLoading = false) }
            },
            onError = { e ->
                updateState { lastState -> lastState.copy(isLoading = false) }
                handleException(e)
            }
        )
    }

    // With fromOppositeList set, the address is removed from the list other than the one shown.
    private fun removeHostAddress(
        hostAddressType: HostAddressTypePresentationModel,
        value: String,
        fromOppositeList: Boolean,
        onSuccess: (List<HostAddressDomainModel>) -> Unit
    ) {
        val type = hostAddressTypePresentationToDomainMapper.toDomain(hostAddressType)
        val currentList = hostAddressesListTypePresentationToDomainMapper.toDomain(hostAddressesListTypePresentationModel)
        // The opposite list is chosen the same way as in onAddHostAddress: the first enum value
        // other than the shown one.
        val listType = if (fromOppositeList) {
            HostAddressesListType.values().first {
                it != currentList
            }
        } else currentList

        // Rows are matched by comparing their value with the raw input, while the request below
        // carries extractHost(value).
        updateState { lastState ->
            lastState.copy(
                hostAddresses = currentViewState().hostAddresses.map {
                    if (it.value == value) {
                        it.copy(isLoading = true)
                    } else {
                        it
                    }
                }
            )
        }

        // onSuccess receives the list returned by the remove. On failure only the busy marks are
        // cleared, so the rows stay otherwise unchanged and the error goes to notifyError.
        useCaseExecutor.execute(
            removeHostAddressUseCase,
            ModifyHostAddressRequestDomainModel(
                dataContextPresentationToDomainMapper.toDomain(filterChangedCommand.dataContext),
                listType,
                hostAddress = extractHost(value),
                hostAddressType = type,
                eventType = DomainEventType.Default,
                source = "",
                removeFromCurrentListIfNeeded = false
            ),
            onSuccess = onSuccess,
            onError = { e ->
                updateState { lastState ->
                    lastState.copy(
                        hostAddresses = currentViewState().hostAddresses.map {
                            if (it.value == value) {
                                it.copy(isLoading = false)
                            } else {
                                it
                            }
                        }
                    )
                }
                notifyError(e)
            }
        )
    }

    /**
     * Behaves the same as onMoveHostAddressToOppositeList, since both delegate to the same private
     * method.
     */
    fun onMoveHostAddress(hostAddress: String, hostAddressType: HostAddressTypePresentationModel) {
        moveHostAddressToOppositeList(hostAddress, hostAddressType)
    }

    fun onMoveHostAddressToOppositeList(hostAddress: String, hostAddressType: HostAddressTypePresentationModel) {
        moveHostAddressToOppositeList(hostAddress, hostAddressType)
    }

    /**
     * Removes the address from the list other than the shown one, then runs the full add flow for
     * the shown list once that succeeds. The list returned by the remove is ignored, and the
     * display is refreshed from the add's result.
     */
    private fun moveHostAddressToOppositeList(hostAddress: String, hostAddressType: HostAddressTypePresentationModel) {
        removeHostAddress(
            hostAddressType,
            hostAddress,
            true,
        ) {
            onAddHostAddress(hostAddressType, hostAddress)
        }
    }

    /**
     * Removes the address from the shown list, then displays the returned list and the shown
     * list's removedMessage. Failures are handled inside removeHostAddress.
     */
    fun onRemoveHostAddress(hostAddressType: HostAddressTypePresentationModel, hostAddress: String) {
        removeHostAddress(
            hostAddressType,
            hostAddress,
            false
        ) { hostAddressItems ->
            updateHostAddressList(hostAddressItems)

            notifyNormal(
                message = hostAddressesListTypePresentationModel.removedMessage
            )
        }
    }

    /**
     * A missing person is reported as Status.Inactive and a missing device as Status.Active. Any
     * other failure is reported as a generic error.
     */
    private fun handleException(domainException: DomainException) {
        if (domainException is PersonNotFoundDomainException) {
            notify(Status.Inactive.INSTANCE)
        } else if (domainException is DeviceNotFoundDomainException) {
            notify(Status.Active.INSTANCE)
        } else {
            notifyError(domainException)
        }
    }

    /**
     * Only hostAddresses is replaced, with each domain entry mapped for display. The rest of the
     * current state, including isLoading, is kept.
     */
    private fun updateHostAddressList(updatedList: List<HostAddressDomainModel>) {
        updateState(
            currentViewState().copy(
                hostAddresses = updatedList.map { hostAddressDomainToUiMapper.toPresentation(it) }
            )
        )
    }

    /**
     * A value that passes isIpV6Address is returned unchanged. Anything else is turned into a URL and
     * reduced to its host, so a path or query is dropped.
     */
    private fun extractHost(value: String): String {
        if (value.isIpV6Address()) {
            return value
        }
        val url = URL(value.withUrlScheme())
        return url.host
    }

    /**
     * Dialog commands are sent through notify as ErrorState values. The two add-dialog commands
     * carry the input together with the owner that was looked up.
     */
    data class AddIpDialogCommand(
        val ipAddress: String,
        val securityEventOwner: DevicePersonInfo
    ) : ErrorState()

    data class AddWebsiteDialogCommand(
        val webAddress: String,
        val securityEventOwner: DevicePersonInfo
    ) : ErrorState()

    /**
     * The four already-on commands differ by list and by address kind, and each carries the raw
     * input.
     */
    data class IpAddressAlreadyOnApprovedListDialogCommand(val address: String) : ErrorState()
    data class IpAddressAlreadyOnBlockedListDialogCommand(val address: String) : ErrorState()
    data class WebsiteAlreadyOnApprovedListDialogCommand(val address: String) : ErrorState()
    data class WebsiteAlreadyOnBlockedListDialogCommand(val address: String) : ErrorState()
    /**
     * These three data-free commands cover IPv6 input and unknown or unprocessed add failures for
     * each address kind.
     */
    object InvalidIpAddressDialogCommand : ErrorState()
    object UnknownIpAddressDialogCommand : ErrorState()
    object UnknownWebsiteDialogCommand : ErrorState()
}

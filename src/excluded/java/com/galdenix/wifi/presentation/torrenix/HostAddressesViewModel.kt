/*
 * Backs a screen that shows one list of host addresses (IPs and websites) of the kind held in
 * hostAddressesListTypePresentationModel, and lets the user add, remove or move entries. Every
 * request is built from the current filterChangedCommand data context and that list type, then run
 * through useCaseExecutor, whose success callbacks either refresh the view state through
 * updateHostAddressList or emit a DialogCommand. Adding first queries the other list type and
 * refuses the address if it is already there. Moving removes the address from the other list and
 * then re-enters the add flow for the current list. Errors not handled in a callback are passed to
 * notifyError.
 */
package com.galdenix.wifi.presentation.torrenix

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.torrenix.model.event.SecurityEventType
import com.galdenix.wifi.domain.torrenix.model.hostaddress.HostAddressesListType
import com.galdenix.wifi.domain.torrenix.usecase.AddHostAddressUseCase
import com.galdenix.wifi.domain.torrenix.usecase.GetHostAddressesUseCase
import com.galdenix.wifi.domain.torrenix.usecase.GetSecurityEventOwnerUseCase
import com.galdenix.wifi.domain.torrenix.usecase.RemoveHostAddressUseCase
import com.galdenix.wifi.presentation.torrenix.model.HostAddressTypePresentationModel
import mapper.DataContextPresentationToDomainMapper
import mapper.HostAddressDomainToUiMapper
import mapper.HostAddressTypePresentationToDomainMapper
import mapper.HostAddressesListTypePresentationToDomainMapper
import mapper.SecurityEventOwnerDomainToPresentationMapper
import presentationmodel.HostAddressPresentationModel
import presentationmodel.HostAddressesListTypePresentationModel
import presentationmodel.SecurityEventOwnerPresentationModel
import viewstate.HostAddressesViewState
import app.tracing.Logger2 as ErrorLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import securityevent.SecurityEventOwner
import hostaddress.AddHostAddressRequest
import hostaddress.GetHostAddressesRequest
import hostaddress.HostAddress
import contract.DialogCommand
import app.valranor.contract.ViewState
import urlutil.addScheme
import java.net.URL

class HostAddressesViewModel(
    private val getHostAddressesUseCase: GetHostAddressesUseCase,
    private val addHostAddressUseCase: AddHostAddressUseCase,
    private val removeHostAddressUseCase: RemoveHostAddressUseCase,
    private val hostAddressDomainToUiMapper: HostAddressDomainToUiMapper,
    private val hostAddressesListTypePresentationToDomainMapper: HostAddressesListTypePresentationToDomainMapper,
    private val dataContextPresentationToDomainMapper: DataContextPresentationToDomainMapper,
    private val getSecurityEventOwnerUseCase: GetSecurityEventOwnerUseCase,
    private val securityEventOwnerDomainToPresentationMapper: SecurityEventOwnerDomainToPresentationMapper,
    private val hostAddressTypePresentationToDomainMapper: HostAddressTypePresentationToDomainMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * Must be assigned before onResume or any action method runs, since every request maps it to a
     * domain list type; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var hostAddressesListTypePresentationModel: HostAddressesListTypePresentationModel

    /**
     * Its dataContext is re-mapped on each request, so replacing this command changes the context
     * of every later load, add or remove.
     */
    var filterChangedCommand: FilterChangedCommand = FilterChangedCommand()

    /**
     * Starts with an empty list so updateHostAddressList can always cast and copy the current
     * state as a HostAddressesViewState.
     */
    override fun initialState(): ViewState = HostAddressesViewState(emptyList())

    /**
     * Loads the current list for the current data context and replaces the displayed entries on
     * success.
     */
    private fun executeGetHostAddressesUseCase() {
        val hostAddressesListType =
            hostAddressesListTypePresentationToDomainMapper.toDomain(hostAddressesListTypePresentationModel)
        val request = GetHostAddressesRequest(
            dataContextPresentationToDomainMapper.toDomain(filterChangedCommand.dataContext),
            hostAddressesListType
        )
        useCaseExecutor.execute(
            getHostAddressesUseCase,
            request,
            ::updateHostAddressList,
            { error -> notifyError(error) }
        )
    }

    /**
     * Resolves the owner for the current data context and hands its presentation form to success;
     * on failure success is not called and the error is reported instead.
     */
    private fun fetchSecurityEventOwner(success: (SecurityEventOwnerPresentationModel) -> Unit) {
        val dataContext = dataContextPresentationToDomainMapper.toDomain(filterChangedCommand.dataContext)
        useCaseExecutor.execute(
            getSecurityEventOwnerUseCase,
            dataContext,
            { securityEventOwner: SecurityEventOwner ->
                val securityEventOwnerPresentation =
                    securityEventOwnerDomainToPresentationMapper.toPresentation(securityEventOwner)
                success(securityEventOwnerPresentation)
            },
            { error -> notifyError(error) }
        )
    }

    fun onAddIpDialogResult(ipAddress: String) {
        // Any colon is taken as an IPv6 address, so such input stops here with a dialog and no
        // owner lookup.
        if (ipAddress.contains(":")) {
            notify(Ipv6NotSupportedDialogCommand)
        } else {
            fetchSecurityEventOwner { securityEventOwnerPresentationModel: SecurityEventOwnerPresentationModel ->
                notify(
                    AddIpDialogCommand(
                        ipAddress,
                        securityEventOwnerPresentationModel
                    )
                )
            }
        }
    }

    /**
     * Unlike the IP path, there is no format check here; the address goes straight to the
     * confirmation dialog with the fetched owner.
     */
    fun onAddWebsiteDialogResult(webAddress: String) {
        fetchSecurityEventOwner { securityEventOwnerPresentationModel: SecurityEventOwnerPresentationModel ->
            notify(
                AddWebsiteDialogCommand(
                    webAddress,
                    securityEventOwnerPresentationModel
                )
            )
        }
    }

    fun onAddHostAddress(hostAddressType: HostAddressTypePresentationModel, hostAddress: String) {
        val hostAddressesListType =
            hostAddressesListTypePresentationToDomainMapper.toDomain(hostAddressesListTypePresentationModel)
        // Takes the first enum constant that differs from the current list type; with APPROVED
        // shown, a BLOCKED list checks APPROVED and vice versa.
        val opposedHostAddressesListType = HostAddressesListType.values()
            .first { it != hostAddressesListType }
        val getHostAddressesRequest = GetHostAddressesRequest(
            dataContextPresentationToDomainMapper.toDomain(filterChangedCommand.dataContext),
            opposedHostAddressesListType
        )
        // The address is only added when it is not already in the opposite list
        useCaseExecutor.execute(
            getHostAddressesUseCase,
            getHostAddressesRequest,
            { hostAddresses: List<HostAddress> ->
                val hostName = extractHostName(hostAddress)
                // Matches by exact string equality on the domain address field, so case or
                // trailing differences count as a different host.
                val isHostAddressPresentInTheOpposedList =
                    hostAddresses.any { it.address == hostName }

                // The dialog is chosen by which list already holds the address and by whether the
                // user entered an IP or a website.
                if (isHostAddressPresentInTheOpposedList) {
                    when (opposedHostAddressesListType) {
                        HostAddressesListType.APPROVED -> when (hostAddressType) {
                            HostAddressTypePresentationModel.IP -> notify(
                                HostAddressesViewModel.IpAddressAlreadyOnApprovedListDialogCommand(
                                    hostAddress
                                )
                            )

                            HostAddressTypePresentationModel.WEBSITE -> notify(
                                HostAddressesViewModel.WebsiteAlreadyOnApprovedListDialogCommand(
                                    hostAddress
                                )
                            )
                        }

                        HostAddressesListType.BLOCKED -> when (hostAddressType) {
                            HostAddressTypePresentationModel.IP -> notify(
                                HostAddressesViewModel.IpAddressAlreadyOnBlockedListDialogCommand(
                                    hostAddress
                                )
                            )

                            HostAddressTypePresentationModel.WEBSITE -> notify(
                                HostAddressesViewModel.WebsiteAlreadyOnBlockedListDialogCommand(
                                    hostAddress
                                )
                            )
                        }
                    }
                } else {
                    // The add targets the current list type, not the opposite one used for the
                    // check above.
                    val addHostAddressRequest = AddHostAddressRequest(
                        dataContextPresentationToDomainMapper.toDomain(filterChangedCommand.dataContext),
                        hostAddressesListTypePresentationToDomainMapper.toDomain(
                            hostAddressesListTypePresentationModel
                        ),
                        extractHostName(hostAddress),
                        hostAddressTypePresentationToDomainMapper.toDomain(hostAddressType),
                        SecurityEventType.UNKNOWN,
                        ""
                    )
                    useCaseExecutor.execute(
                        addHostAddressUseCase,
                        addHostAddressRequest,
                        { updatedHostAddresses: List<HostAddress> ->
                            updateHostAddressList(updatedHostAddresses)
                            // The notification text comes from the list type model, so approved
                            // and blocked lists can report the addition differently.
                            notifyNormal(hostAddressesListTypePresentationModel.addedNotification())
                        },
                        { error: DomainException ->
                            if (error is UnknownDomainException) {
                                // Only UnknownDomainException gets a dedicated dialog, picked by
                                // address type; other failures fall through to notifyError.
                                when (hostAddressType) {
                                    HostAddressTypePresentationModel.IP -> notify(
                                        HostAddressesViewModel.UnknownDomainOnApprovedListDialogCommand
                                    )
                                    HostAddressTypePresentationModel.WEBSITE -> notify(
                                        HostAddressesViewModel.UnknownDomainOnBlockedListDialogCommand
                                    )
                                }
                            } else {
                                notifyError(error)
                            }
                        }
                    )
                }
            },
            { error -> notifyError(error) }
        )
    }

    /**
     * Removes from the currently shown list, then refreshes with the list returned by the use case
     * and shows the list type's removal notification.
     */
    fun onRemoveHostAddress(hostAddressType: HostAddressTypePresentationModel, hostAddress: String) {
        removeHostAddress(hostAddressType, hostAddress, false) { updatedHostAddresses: List<HostAddress> ->
            updateHostAddressList(updatedHostAddresses)
            notifyNormal(hostAddressesListTypePresentationModel.removedNotification())
        }
    }

    /**
     * Removes the address from the opposite list, then runs the full add flow for the current
     * list; since the entry is gone from the opposite list by then, the duplicate check normally
     * passes and the address is added here.
     */
    fun moveHostAddressToOppositeList(
        hostAddress: String,
        hostAddressType: HostAddressTypePresentationModel
    ) {
        // The removal result list is ignored; the display is refreshed only when the later add
        // succeeds.
        removeHostAddress(hostAddressType, hostAddress, true) {
            onAddHostAddress(hostAddressType, hostAddress)
        }
    }

    /**
     * Performs exactly the same steps as moveHostAddressToOppositeList.
     */
    fun switchHostAddressList(
        hostAddress: String,
        hostAddressType: HostAddressTypePresentationModel
    ) {
        removeHostAddress(hostAddressType, hostAddress, true) {
            onAddHostAddress(hostAddressType, hostAddress)
        }
    }

    /**
     * With moveToTheOppositeList false the current list type is used; with true the first other
     * enum constant is targeted instead.
     */
    private fun removeHostAddress(
        hostAddressType: HostAddressTypePresentationModel,
        hostAddress: String,
        moveToTheOppositeList: Boolean,
        success: (List<HostAddress>) -> Unit,
    ) {
        var hostAddressesListType =
            hostAddressesListTypePresentationToDomainMapper.toDomain(hostAddressesListTypePresentationModel)
        if (moveToTheOppositeList) {
            hostAddressesListType = HostAddressesListType.values()
                .first { it != hostAddressesListType }
        }
        // The removal reuses AddHostAddressRequest, with the same host-name extraction, UNKNOWN
        // event type and empty last field as the add path, so the stored entry is identified by
        // the same normalised host.
        val addHostAddressRequest = AddHostAddressRequest(
            dataContextPresentationToDomainMapper.toDomain(filterChangedCommand.dataContext),
            hostAddressesListType,
            extractHostName(hostAddress),
            hostAddressTypePresentationToDomainMapper.toDomain(hostAddressType),
            SecurityEventType.UNKNOWN,
            ""
        )
        useCaseExecutor.execute(
            removeHostAddressUseCase,
            addHostAddressRequest,
            success,
            { error -> notifyError(error) }
        )
    }

    /**
     * Maps every domain entry to its presentation model in order, then copies the current state
     * with the new list so other state fields are kept.
     */
    private fun updateHostAddressList(hostAddresses: List<HostAddress>) {
        val list = ArrayList<HostAddressPresentationModel>(hostAddresses.size)
        hostAddresses.forEach { hostAddress ->
            list.add(hostAddressDomainToUiMapper.toPresentation(hostAddress))
        }
        updateState((currentViewState() as HostAddressesViewState).copy(hostAddresses = list))
    }

    /**
     * The input gets a scheme through addScheme before parsing, so java.net.URL can read the host;
     * a string that still does not parse makes the URL constructor throw MalformedURLException.
     */
    private fun extractHostName(hostAddress: String): String {
        val url = URL(hostAddress.addScheme())
        return url.host.removePrefix("www.")
    }

    /**
     * Reloads the list each time the screen resumes, which also picks up changes made elsewhere.
     */
    override fun onResume() {
        executeGetHostAddressesUseCase()
    }

    /**
     * Dialog commands carry the address as the user typed it, not the extracted host name.
     */
    data class IpAddressAlreadyOnBlockedListDialogCommand(val address: String) : DialogCommand()
    data class IpAddressAlreadyOnApprovedListDialogCommand(val address: String) : DialogCommand()
    data class WebsiteAlreadyOnBlockedListDialogCommand(val address: String) : DialogCommand()
    data class WebsiteAlreadyOnApprovedListDialogCommand(val address: String) : DialogCommand()
    /**
     * Sent when an entered IP contains a colon.
     */
    object Ipv6NotSupportedDialogCommand : DialogCommand()
    object UnknownDomainOnApprovedListDialogCommand : DialogCommand()
    object UnknownDomainOnBlockedListDialogCommand : DialogCommand()
    /**
     * Emitted once the owner lookup succeeds, so the dialog can show the address together with its
     * owner.
     */
    data class AddIpDialogCommand(
        val ipAddress: String,
        val securityEventOwner: SecurityEventOwnerPresentationModel
    ) : DialogCommand()

    data class AddWebsiteDialogCommand(
        val webAddress: String,
        val securityEventOwner: SecurityEventOwnerPresentationModel
    ) : DialogCommand()
}

/*
 * Loads and edits the approved host addresses (websites and IP addresses) shown for a person, a
 * device or a location. start sets a header label for the context and then fetches the list. Each
 * removal sets the loading flag, runs a use case and, on success, fetches the list again, so the
 * screen always shows freshly loaded data. Every state change casts the current state to
 * ApprovedHostAddressesViewState, which initialState supplies. Errors from the header lookups and
 * the list fetch share one handler, which clears the loading flag and chooses a dialog command or
 * a generic error.
 */
package com.galdenix.residential.presentation.approvedlist

import app.valranor.contract.ErrorState
import androidx.fragment.app.isIpV6Address
import androidx.fragment.app.withUrlScheme
import app.valranor.contract.ViewState
import app.choice.HostDialogCommand
import app.choice.ListEntryTarget
import app.device.identity.Identity
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.torrenix.mapper.DataContextLocationMapper
import app.torrenix.mapper.HostAddressesListTypeMapper as HostAddressListTypeMapper
import app.torrenix.mapper.HostAddressTypeToDomainMapper
import app.torrenix.mapper.RemoteConnectionMapper
import app.security.mapper.SecurityOverviewMapper
import app.security.model.IpAddressPresentationModel
import app.tracing.Logger2
import app.viewstate2.ApprovedHostAddressesViewState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType
import com.galdenix.torrenix.domain.usecase.GetTorreNixHostAddressesUseCase
import com.galdenix.torrenix.domain.usecase.RemoveAllowedRemoteConnectionUseCase
import com.galdenix.torrenix.domain.usecase.RemoveHostAddressUseCase
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType
import com.galdenix.torrenix.presentation.torrenix.model.HostAddressTypePresentationModel
import com.galdenix.wifi.domain.device.usecase.GetDeviceUseCase
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import torrenix.TorreNixHostAddressDomainModel
import torrenix.HostAddressesRequestDomainModel
import torrenix.ModifyHostAddressRequestDomainModel
import kotlinx.coroutines.CoroutineScope
import app.dorreren.DomainEventType
import java.net.URL

/**
 * The mappers convert between presentation and domain models in both directions. The executor
 * provider, logger and exception mapper are passed straight to BaseViewModel, which owns
 * useCaseExecutor.
 */
class ViewHostAddressViewModel(
    private val getPersonUseCase: GetPersonUseCase,
    private val getDeviceUseCase: GetDeviceUseCase,
    private val getTorreNixHostAddressesUseCase: GetTorreNixHostAddressesUseCase,
    private val removeHostAddressUseCase: RemoveHostAddressUseCase,
    private val removeApprovedRemoteConnectionUseCase: RemoveAllowedRemoteConnectionUseCase,
    private val hostAddressListTypePresentationToDomainMapper: HostAddressListTypeMapper,
    private val torreNixHostAddressDomainToPresentationMapper: SecurityOverviewMapper,
    private val dataContextPresentationToDomainMapper: DataContextLocationMapper,
    private val hostAddressTypePresentationToDomainMapper: HostAddressTypeToDomainMapper,
    private val remoteAccessConnectionIpAddressPresentationToRequestDomainMapper: RemoteConnectionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Starts the header branch first and then the list fetch. The fetch runs whichever branch was
     * taken and does not use the header's result.
     */
    fun start(
        approvedHostAddressListType: ApprovedHostAddressListType,
        dataContext: DataContextPresentationModel
    ) {
        // Only the person and device contexts need a lookup. The two location contexts set their
        // label at once.
        when (dataContext) {
            is DataContextPresentationModel.DeviceOwner.Person -> {
                // The person's name becomes the header. If the person is not found, the shared
                // handler shows a retry dialog.
                useCaseExecutor.execute(
                    useCase = getPersonUseCase,
                    value = dataContext.personId,
                    onSuccess = {
                        updateHostAddressHeaderState(ListEntryTarget.Person(it.name))
                    },
                    onError = ::handleHostAddressesUseCaseError
                )
            }
            is DataContextPresentationModel.Device -> {
                // The device's name becomes the header. If the device is not found, the shared
                // handler asks for the dialog to be dismissed.
                useCaseExecutor.execute(
                    useCase = getDeviceUseCase,
                    value = dataContext.macAddress,
                    onSuccess = { device ->
                        updateHostAddressHeaderState(ListEntryTarget.Device(device.name))
                    },
                    onError = ::handleHostAddressesUseCaseError
                )
            }
            // Sets the same label that initialState already holds.
            DataContextPresentationModel.Location -> {
                updateHostAddressHeaderState(ListEntryTarget.NoTargetListEntry)
            }
            // Unlike the plain location, the owner location shows an unknown label instead of no
            // label.
            DataContextPresentationModel.DeviceOwner.Location -> {
                updateHostAddressHeaderState(ListEntryTarget.UnknownListEntry)
            }
        }
        fetchTorreNixHostAddresses(approvedHostAddressListType, dataContext)
    }

    /**
     * Chooses the removal path by the kind of address. Expiring addresses are remote connections
     * and go through their own use case. Generic addresses are removed as ordinary host entries of
     * type IP_ADDRESS.
     */
    fun removeApprovedHostAddress(
        dataContext: DataContextPresentationModel,
        approvedHostAddressListType: ApprovedHostAddressListType,
        ipAddress: IpAddressPresentationModel
    ) {
        when (ipAddress) {
            is IpAddressPresentationModel.ExpiringIpAddressPresentationModel -> {
                // Requires a Device context for expiring addresses. Any other context throws
                // ClassCastException here, before the loading flag is set. The smart cast also
                // lets the context be passed to MapperInput as a Device.
                dataContext as DataContextPresentationModel.Device
                updateState {
                    (it as ApprovedHostAddressesViewState).copy(isLoading = true)
                }
                // Combines the expiring address and the device into the domain request for the
                // connection removal.
                val ipToMacConnection = remoteAccessConnectionIpAddressPresentationToRequestDomainMapper
                    .toDomain(
                        RemoteConnectionMapper.MapperInput(
                            remoteConnection = ipAddress,
                            dataContext = dataContext

                        )
                    )
                // On success, the loading flag is cleared by the refetch, when
                // updateHostAddressList runs. On error, it is cleared here before the error is
                // reported.
                useCaseExecutor.execute(
                    useCase = removeApprovedRemoteConnectionUseCase,
                    value = ipToMacConnection,
                    onSuccess = {
                        fetchTorreNixHostAddresses(
                            approvedListType = approvedHostAddressListType,
                            dataContext = dataContext
                        )
                    },
                    onError = { error ->
                        updateState {
                            (it as ApprovedHostAddressesViewState).copy(isLoading = false)
                        }
                        notifyError(error)
                    }
                )
            }
            is IpAddressPresentationModel.GenericIpAddressPresentationModel -> {
                // The address name is used as the host string, so it also goes through the host
                // reduction in removeHostAddress.
                removeHostAddress(
                    dataContext = dataContext,
                    approvedHostAddressListType = approvedHostAddressListType,
                    hostAddressType = HostAddressTypePresentationModel.IP_ADDRESS,
                    hostAddress = ipAddress.name
                )
            }
        }
    }

    /**
     * Removes one website or IP entry from the chosen list, then reloads the list. IPv6 literals
     * are kept as they are because their colons would otherwise be read as a port separator when
     * the URL is parsed. The same request path serves both websites and generic IP addresses.
     */
    fun removeHostAddress(
        dataContext: DataContextPresentationModel,
        approvedHostAddressListType: ApprovedHostAddressListType,
        hostAddressType: HostAddressTypePresentationModel,
        hostAddress: String
    ) {
        // The loading flag is set before the request is built, so progress shows until the refetch
        // or the error handler clears it.
        updateState {
            (it as ApprovedHostAddressesViewState).copy(isLoading = true)
        }
        // This context mapping and the list type mapping below are also used by
        // fetchTorreNixHostAddresses, so removal and refetch point at the same list.
        val identity: Identity = dataContextPresentationToDomainMapper.toDomain(dataContext)
        val listType: HostAddressesListType = hostAddressListTypePresentationToDomainMapper
            .toDomain(approvedHostAddressListType)
        // Addresses not accepted as they are get reduced to the host of their URL form
        val hostToModify = if (hostAddress.isIpV6Address()) hostAddress else URL(hostAddress.withUrlScheme()).host
        // The presentation host type is converted so the entry is matched by both host and type.
        val domainHostAddressType = hostAddressTypePresentationToDomainMapper.toDomain(hostAddressType)
        // A removal carries an empty source and never moves the entry to the other list; only the
        // host, its type, the list type and the context identify the entry.
        val requestModel = ModifyHostAddressRequestDomainModel(
            dataContext = identity,
            listType = listType,
            hostAddress = hostToModify,
            hostAddressType = domainHostAddressType,
            eventType = DomainEventType.HostAddressRemoved,
            source = "",
            removeFromCurrentListIfNeeded = false
        )
        // On success, the list is fetched again and that fetch clears the loading flag. On error,
        // the flag is cleared here and the error goes to notifyError.
        useCaseExecutor.execute(
            useCase = removeHostAddressUseCase,
            value = requestModel,
            onSuccess = {
                fetchTorreNixHostAddresses(
                    approvedListType = approvedHostAddressListType,
                    dataContext = dataContext
                )
            },
            onError = { error ->
                updateState {
                    (it as ApprovedHostAddressesViewState).copy(isLoading = false)
                }
                notifyError(error)
            }
        )
    }

    /**
     * The loading flag starts as true, so the first render shows progress until the first fetch
     * succeeds or fails. The header has no target until the lookup in start updates it.
     */
    override fun initialState(): ViewState {
        return ApprovedHostAddressesViewState(
            websites = emptyList(),
            ipAddresses = emptyList(),
            dataContext = ListEntryTarget.NoTargetListEntry,
            isLoading = true
        )
    }

    /**
     * Clears the loading flag before notifying. It uses the current state directly instead of the
     * lambda form of updateState. A missing person leads to a retry dialog, a missing device to a
     * dismiss command, and any other exception to the generic error path.
     */
    private fun handleHostAddressesUseCaseError(domainException: DomainException) {
        updateState(
            (currentViewState() as ApprovedHostAddressesViewState).copy(isLoading = false)
        )
        when (domainException) {
            is PersonNotFoundDomainException -> notify(HostDialogCommand.RetryDialogCommand)
            is DeviceNotFoundDomainException -> notify(HostDialogCommand.DismissDialogCommand)
            else -> notifyError(domainException)
        }
    }

    /**
     * Builds the request from the same two mappers that removeHostAddress uses. On success, both
     * lists are replaced; on failure, the shared handler runs.
     */
    private fun fetchTorreNixHostAddresses(
        approvedListType: ApprovedHostAddressListType,
        dataContext: DataContextPresentationModel
    ) {
        useCaseExecutor.execute(
            useCase = getTorreNixHostAddressesUseCase,
            value = HostAddressesRequestDomainModel(
                dataContext = dataContextPresentationToDomainMapper
                    .toDomain(dataContext),
                listType = hostAddressListTypePresentationToDomainMapper
                    .toDomain(approvedListType)
            ),
            onSuccess = ::updateHostAddressList,
            onError = ::handleHostAddressesUseCaseError
        )
    }

    /**
     * Replaces both lists wholesale with the mapped result and clears loading. The header target
     * stays as it is.
     */
    private fun updateHostAddressList(hostAddresses: TorreNixHostAddressDomainModel) {
        val mappedHostAddresses =
            torreNixHostAddressDomainToPresentationMapper.toPresentation(hostAddresses)
        updateState(
            (currentViewState() as ApprovedHostAddressesViewState).copy(
                websites = mappedHostAddresses.websites,
                ipAddresses = mappedHostAddresses.ipAddresses,
                isLoading = false
            )
        )
    }

    /**
     * Changes only the header target. The lists and the loading flag keep their current values, so
     * this can arrive before or after the fetch without overwriting it.
     */
    private fun updateHostAddressHeaderState(listEntryTarget: ListEntryTarget) {
        updateState {
            (it as ApprovedHostAddressesViewState).copy(
                dataContext = listEntryTarget
            )
        }
    }
}

// The view model of UpdateDeviceDetailsFragment (its state UpdateDeviceDetailsViewState, its use cases and update
// mapper), with only what that screen calls.
package com.galdenix.wifi.presentation.devicedetails

import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.valvador.usecase.GetValvaDorForDeviceUseCase
import com.galdenix.wifi.domain.valvador.usecase.UpdateDeviceDetailsUseCase
import com.galdenix.wifi.presentation.devicedetails.model.SelectedValvaDorSection
import device.presentation.mapper.ItemPresentationMapper
import device.presentation.mapper.RoomAssignmentUpdater
import device.presentation2.DeviceDetailsIconPresentationModel
import device.presentation2.DeviceMetadataPresentationModel
import device.presentation2.DeviceTypeItemNamePresentationModel
import device.presentation2.DeviceUpdatePresentationModel
import device.presentation2.ValvaDorSectionPresentationModel
import device.viewstate.UpdateDeviceDetailsViewState
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a device's current type and metadata into UpdateDeviceDetailsViewState. On save, it
 * compares the picked type with the loaded one through RoomAssignmentUpdater to decide between
 * calling the update use case and just going back. storedDevice links the two steps: onViewCreate
 * fills it, and updateDevice reads it and replaces it after a successful update. Errors from
 * either use case go to notifyError, and state changes go through updateState.
 */
class UpdateDeviceDetailsViewModel(
    private val getValvaDorForDeviceUseCase: GetValvaDorForDeviceUseCase,
    private val updateDeviceDetailsUseCase: UpdateDeviceDetailsUseCase,
    private val deviceMetadataDomainToPresentationMapper: ItemPresentationMapper,
    private val deviceUpdateRequestMapper: RoomAssignmentUpdater,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<UpdateDeviceDetailsViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /** The type the cloud holds for the device; a save sends only what differs from it (none read yet: all). */
    private var storedDevice: DeviceUpdatePresentationModel? = null

    /**
     * Fetches the device by MAC through GetValvaDorForDeviceUseCase. On success, the title and
     * localization key of each selected category, brand and model become name items, and their
     * names are kept in storedDevice together with the MAC. The state copy then sets the icon,
     * metadata, the three selections, the icon model and the title, leaving categories, brands,
     * models and the section flags as they were.
     */
    fun onViewCreate(macAddress: String) {
        start(
            getValvaDorForDeviceUseCase,
            value = macAddress,
            onSuccess = { device ->
                val category = device.selectedCategory.valueOrDefault.run { DeviceTypeItemNamePresentationModel(title, localizationKey) }
                val brand = device.selectedBrand.valueOrDefault.run { DeviceTypeItemNamePresentationModel(title, localizationKey) }
                val model = device.selectedModel.valueOrDefault.run { DeviceTypeItemNamePresentationModel(title, localizationKey) }
                storedDevice = DeviceUpdatePresentationModel(macAddress, category.name, brand.name, model.name)
                updateState { lastState ->
                    lastState.copy(
                        iconResourceName = device.iconResourceName,
                        metadata = deviceMetadataDomainToPresentationMapper.map(device.metadata),
                        deviceCategory = category,
                        deviceBrand = brand,
                        deviceModel = model,
                        // A device without a picked category shows its own icon first.
                        deviceIcon = DeviceDetailsIconPresentationModel(
                            device.iconResourceName, category.name, brand.name, model.name,
                            showDeviceIconResourceFirst = category.name.isBlank()
                        ),
                        valvaDorTitle = device.deviceName
                    )
                }
            },
            onError = ::notifyError
        )
    }

    /** Sends the picked category, brand and model when any differs from the device's; the screen closes after. */
    fun updateDevice(updatedDevice: DeviceUpdatePresentationModel) {
        // The mapper gets the stored and the picked types. NoUpdate closes the screen at once,
        // while Update runs the use case with the mapper's request and closes only on success. On
        // failure the screen stays open, notifyError gets the error, and storedDevice keeps the
        // old type, so a retry compares against it again.
        when (val result = deviceUpdateRequestMapper.map(RoomAssignmentUpdater.MapperInput(storedDevice, updatedDevice))) {
            is RoomAssignmentUpdater.UpdateResult.NoUpdate -> navigateBack()
            is RoomAssignmentUpdater.UpdateResult.Update -> start(
                updateDeviceDetailsUseCase,
                value = result.updateRequest,
                onSuccess = {
                    storedDevice = updatedDevice
                    navigateBack()
                },
                onError = ::notifyError
            )
        }
    }

    /**
     * The state before the load: empty strings and no sections, with the category page selected,
     * typing enabled and the icon model set to show the device icon first.
     */
    override fun initialState() = UpdateDeviceDetailsViewState(
        iconResourceName = "",
        metadata = DeviceMetadataPresentationModel("", "", "", "", "", 0L, false),
        deviceCategory = DeviceTypeItemNamePresentationModel(),
        deviceBrand = DeviceTypeItemNamePresentationModel(),
        deviceIcon = DeviceDetailsIconPresentationModel("", "", "", "", true),
        deviceModel = DeviceTypeItemNamePresentationModel(),
        categories = ValvaDorSectionPresentationModel(emptyList()),
        brands = ValvaDorSectionPresentationModel(emptyList()),
        models = ValvaDorSectionPresentationModel(emptyList()),
        valvaDorTitle = "",
        showEmptyModelView = false,
        selectedValvaDorSection = SelectedValvaDorSection.CATEGORY,
        isValvaDorEnabled = true
    )
}

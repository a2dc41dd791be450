package device.viewstate

import app.valranor.contract.ViewState
import com.galdenix.wifi.presentation.devicedetails.model.SelectedValvaDorSection
import device.presentation2.DeviceDetailsIconPresentationModel
import device.presentation2.DeviceMetadataPresentationModel
import device.presentation2.DeviceTypeItemNamePresentationModel
import device.presentation2.ValvaDorSectionPresentationModel

/**
 * Each value is required, so a full state has to be built before the first emit.
 * showEmptyModelView and selectedValvaDorSection control which typing section the screen
 * shows.
 */
data class UpdateDeviceDetailsViewState(
    val iconResourceName: String,
    val metadata: DeviceMetadataPresentationModel,
    val deviceCategory: DeviceTypeItemNamePresentationModel,
    val deviceBrand: DeviceTypeItemNamePresentationModel,
    val deviceIcon: DeviceDetailsIconPresentationModel,
    val deviceModel: DeviceTypeItemNamePresentationModel,
    val categories: ValvaDorSectionPresentationModel,
    val brands: ValvaDorSectionPresentationModel,
    val models: ValvaDorSectionPresentationModel,
    val valvaDorTitle: String,
    val showEmptyModelView: Boolean,
    val selectedValvaDorSection: SelectedValvaDorSection,
    val isValvaDorEnabled: Boolean,
) : ViewState

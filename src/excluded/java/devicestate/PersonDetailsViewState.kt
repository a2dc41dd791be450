/*
 * Immutable ViewState for a person's details; every field defaults, so a no-argument instance
 * starts blank.
 */
package devicestate

import app.valranor.contract.ViewState

data class PersonDetailsViewState(
    val personDetailsHeader: PersonDetailsHeaderPresentationModel = PersonDetailsHeaderPresentationModel("", false, 0L, PersonImageUrl.NoImage,""),
    val person : PersonItemPresentationModel = PersonItemPresentationModel("", "", PersonImageUrl.NoImage, 0L),
    val canSetTimeout: Boolean = true,
    val isPersonDeleting: Boolean = false,
    val personTimeoutUpdate : EthernetLanSetting =  EthernetLanSetting.MonitoringDeviceInput,
    val timeout: DeviceGroupModeApiToDataMapper = DeviceGroupModeApiToDataMapper.Band24G
): ViewState

/*
 * Drives a settings card. fetchTorreNixSettings loads settings for a data context and maps them
 * into the card state, and the action handlers build changed copies of the current settings and
 * send them through saveTorreNixSettings. Each request runs on the executor from BaseViewModel,
 * and failures go to notifyError. When the current option is Custom, the IoT and LanreRia handlers
 * emit a command through notify and save nothing; otherwise they save straight away with
 * overrideAllDevices false. A successful remote access change triggers a refetch with dataContext,
 * so that field decides which context is reloaded.
 */
package com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.presentation.TorreNixSettingOptionSettings
import app.presentation.RemoteAccessProtectionConfiguration
import app.schedule2.RemoteAccessProtectionSettingsRequestDomainModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.usecase.UpdateRemoteAccessProtectionUseCase
import com.galdenix.wifi.domain.settings.torrenix.usecase.GetTorreNixSettingsUseCase
import com.galdenix.wifi.domain.settings.torrenix.usecase.UpdateTorreNixSettingsUseCase
import kotlinx.coroutines.CoroutineScope
import presentation.torrenix.mapper.ConfigurationStateUiMapper
import presentation.torrenix.mapper.DataContextPresentationMapper
import presentation.torrenix.mapper.DeviceSecurityItemMapper
import presentation.torrenix.mapper.TorreNixSettingsDomainMapper
import privacy.settings.TorreNixSettingsCardViewState
import app.protection2.AllDevicesSettingsPresentation
import app.protection2.TorreNixSettingsPresentationModel as DigitalSecuritySettings

class TorreNixSettingsCardViewModel(
    private val getTorreNixSettingsUseCase: GetTorreNixSettingsUseCase,
    private val updateTorreNixSettingsUseCase: UpdateTorreNixSettingsUseCase,
    private val updateRemoteAccessProtectionUseCase: UpdateRemoteAccessProtectionUseCase,
    private val updateSettingsToDomainMapper: TorreNixSettingsDomainMapper,
    private val settingsContextualToPresentationMapper: DeviceSecurityItemMapper,
    private val contextToRequestDomainMapper: DataContextPresentationMapper,
    private val remoteAccessProtectionConfigurationToDomainMapper: ConfigurationStateUiMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<TorreNixSettingsCardViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * Context sent with every save and every refresh after a remote access change; it starts as
     * Location and nothing in this class reassigns it, including fetchTorreNixSettings.
     */
    var dataContext: DataContextPresentationModel

    /**
     * The property has no initializer, so this block has to assign it before any method reads it.
     */
    init {
        dataContext = DataContextPresentationModel.Location
    }

    /**
     * The default-constructed card state stays in place until the first successful fetch or save.
     */
    override fun initialState() = TorreNixSettingsCardViewState()

    fun fetchTorreNixSettings(
        context: DataContextPresentationModel
    ) {
        // On success the whole state is replaced, with the mapped item supplying both the settings
        // and the context slot, so nothing from the earlier state survives. The context argument
        // here is not stored in dataContext.
        getUseCaseExecutor().execute(getTorreNixSettingsUseCase,
            value = contextToRequestDomainMapper.toDomain(context),
            onSuccess = {
                val deviceProtectionItem = settingsContextualToPresentationMapper.toPresentation(it)
                updateState { TorreNixSettingsCardViewState(deviceProtectionItem.settings, deviceProtectionItem) }
            },
            onError = ::notifyError
        )
    }

    fun isEnabled(iotProtectionSettings: TorreNixSettingOptionSettings): Boolean {
        // A protection mode counts as enabled for any LanreRiaSettingsMode value, but for
        // a Toggle only when its enabled flag is set; any other subtype is off.
        return iotProtectionSettings is TorreNixSettingOptionSettings.LanreRiaSettingsMode ||
                iotProtectionSettings is TorreNixSettingOptionSettings.Custom && iotProtectionSettings.isEnabled
    }

    fun onRemoteAccessProtectionAction(configurationPresentationModel: RemoteAccessProtectionConfiguration) {
        // On success the settings are reloaded through fetchTorreNixSettings with dataContext
        // instead of being patched locally, so the card shows what the use case returns after the
        // change.
        getUseCaseExecutor().execute(updateRemoteAccessProtectionUseCase,
            value = RemoteAccessProtectionSettingsRequestDomainModel(
                remoteAccessProtectionConfigurationToDomainMapper.toDomain(configurationPresentationModel)
            ),
            onSuccess = { fetchTorreNixSettings(dataContext) },
            onError = ::notifyError
        )
    }

    fun onIotProtectionAction(
        iotProtectionSettings: TorreNixSettingOptionSettings,
        currentIotProtectionSettings: TorreNixSettingOptionSettings,
        currentTorreNix: DigitalSecuritySettings
    ) {
        // A Custom current value only sends a request-override command through notify. Any other
        // value saves at once with overrideAllDevices false, so an advanced IoT all-devices flag
        // that was off stays off.
        if (currentIotProtectionSettings is TorreNixSettingOptionSettings.Custom) {
            notify(SettingsCommand.RequestOverrideIotProtectionForAllDevicesCommand(iotProtectionSettings))
        } else {
            // This path stores the new value in advancedIotProtection.
            // updateIotProtectionSettings, which writes adBlocking, is not called anywhere in this
            // class.
            updateAdvancedIotProtectionSettings(
                iotProtectionSettings = iotProtectionSettings,
                torreNixSettings = currentTorreNix,
                overrideAllDevices = false
            )
        }
    }

    fun onLanreRiaAction(
        lanreRiaSettings: TorreNixSettingOptionSettings,
        currentLanreRiaSettings: TorreNixSettingOptionSettings,
        currentTorreNix: DigitalSecuritySettings
    ) {
        // This mirrors onIotProtectionAction: Custom leads to a command, and anything else saves
        // the LanreRia value with overrideAllDevices false.
        if (currentLanreRiaSettings is TorreNixSettingOptionSettings.Custom) {
            notify(SettingsCommand.RequestOverrideLanreRiaForAllDevicesCommand(lanreRiaSettings))
        } else {
            updateLanreRiaSettings(
                lanreRiaSettings = lanreRiaSettings,
                torreNixSettings = currentTorreNix,
                overrideAllDevices = false
            )
        }
    }

    fun saveTorreNixSettings(torreNixSettings: DigitalSecuritySettings) {
        // The request combines the given settings with dataContext. On success the state takes the
        // submitted settings rather than a returned model and keeps the context slot from the last
        // state; on error only notifyError runs.
        getUseCaseExecutor().execute(
            updateTorreNixSettingsUseCase,
            value = updateSettingsToDomainMapper.toDomain(
                TorreNixSettingsDomainMapper.MapperInput(
                torreNixSettings, dataContext)),
            onSuccess = {
                updateState { lastViewState ->
                    TorreNixSettingsCardViewState(
                        torreNixSettings,
                        lastViewState.torreNixSettingsContext
                    )
                }
            },
            onError = ::notifyError
        )
    }

    fun updateIotProtectionSettings(
        iotProtectionSettings: TorreNixSettingOptionSettings,
        torreNixSettings: DigitalSecuritySettings,
        overrideAllDevices: Boolean
    ) {
        var allDevices = torreNixSettings.allDevicesSettings
        // The all-devices flag is only changed while it is still off
        if (allDevices is AllDevicesSettingsPresentation.Enabled && allDevices.isAdBlockingEnabled.not()) {
            // Example: Enabled(work=true, adBlocking=false, lanreRia=true, advIot=false) with
            // overrideAllDevices=true becomes Enabled(true, true, true, false). If adBlocking is
            // already true, it stays true even when overrideAllDevices is false. A value that is
            // not Enabled passes through untouched.
            allDevices = AllDevicesSettingsPresentation.Enabled(allDevices.workAppropriate, overrideAllDevices, allDevices.isLanreRiaEnabled, allDevices.isAdvancedIotProtectionEnabled)
        }

        // The new option replaces adBlocking, and the state changes only once the asynchronous
        // save succeeds.
        saveTorreNixSettings(
            torreNixSettings.copy(
                adBlocking = iotProtectionSettings,
                allDevicesSettings = allDevices
            )
        )
    }

    fun updateAdvancedIotProtectionSettings(
        iotProtectionSettings: TorreNixSettingOptionSettings,
        torreNixSettings: DigitalSecuritySettings,
        overrideAllDevices: Boolean
    ) {
        var allDevices = torreNixSettings.allDevicesSettings
        // The all-devices flag is only changed while it is still off
        if (allDevices is AllDevicesSettingsPresentation.Enabled && allDevices.isAdvancedIotProtectionEnabled.not()) {
            // Example: if advIot is false and overrideAllDevices is true, only the last flag turns
            // true, and the other three flags are copied as they are.
            allDevices = AllDevicesSettingsPresentation.Enabled(allDevices.workAppropriate, allDevices.isAdBlockingEnabled, allDevices.isLanreRiaEnabled, overrideAllDevices)
        }

        saveTorreNixSettings(
            torreNixSettings.copy(
                advancedIotProtection = iotProtectionSettings,
                allDevicesSettings = allDevices
            )
        )
    }

    fun updateLanreRiaSettings(
        lanreRiaSettings: TorreNixSettingOptionSettings,
        torreNixSettings: DigitalSecuritySettings,
        overrideAllDevices: Boolean
    ) {
        var allDevices = torreNixSettings.allDevicesSettings
        // The all-devices flag is only changed while it is still off
        if (allDevices is AllDevicesSettingsPresentation.Enabled && allDevices.isLanreRiaEnabled.not()) {
            // The LanreRia flag is the third constructor argument. For example, Enabled(true,
            // false, false, true) with overrideAllDevices=true becomes Enabled(true, false, true,
            // true).
            allDevices = AllDevicesSettingsPresentation.Enabled(allDevices.workAppropriate, allDevices.isAdBlockingEnabled, overrideAllDevices, allDevices.isAdvancedIotProtectionEnabled)
        }

        saveTorreNixSettings(
            torreNixSettings.copy(
                lanreRia = lanreRiaSettings,
                allDevicesSettings = allDevices
            )
        )
    }
}

/*
 * Shows one card of protection settings: a header, five options (lanreRia, IoT protection, ad
 * blocking, content access and remote access protection) and an overlay that marks the settings as
 * disabled. A host calls setupCardView with a data context; the view model fetches the settings,
 * and each new TorreNixSettingsCardViewState arrives through renderViewState. That method rewrites
 * every label, colour and click handler from the state. Taps either send a SettingsCommand to the
 * view model or open an action sheet through the hosting fragment's child FragmentManager. Choices
 * made in a sheet go back to the view model, together with the last rendered torreNixSettings
 * snapshot kept in this view.
 */
package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelLazy
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import app.analytics.events.TorreNixHighRiskEvent
import app.analytics.events.RemoteAccessProtectionTapEvent
import app.configuration.ContentAccessDomainMapper
import app.configuration.ContentAccessTitleMapper
import app.configuration.ContentAccessUiModelMapper
import app.configuration.DataContextNavigationMapper
import app.configuration.RemoteAccessProtectionCardMapper
import app.configuration.RemoteAccessProtectionContextualMapper
import app.configuration.RemoteAccessProtectionUiToDomainMapper
import app.configuration.RemoteAccessSettingMapper
import app.configuration.SetupConfigurationStepMapper
import app.torrenix.ui.TorreNixOption
import app.color.resolveViewThemeColor
import app.presentation.DeviceProtectionItem
import app.presentation.TorreNixSettingOptionSettings
import app.ui.dialog.createDialogOnView
import app.ui.mapping.DataContextUiToPresentationMapper
import app.ui.view2.visibleIf as setVisibleIf
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.TorreNixSettingsCardViewModel
import com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.SettingsCommand
import com.galdenix.torrenix.mironex.ui.personprofile.actionsheet.PersonProfileAdBlockingActionSheet
import com.galdenix.torrenix.mironex.ui.personprofile.actionsheet.PersonProfileAdvancedIotProtectionActionSheet
import com.galdenix.torrenix.mironex.ui.personprofile.actionsheet.PersonProfileContentAccessActionSheet
import com.galdenix.torrenix.mironex.ui.personprofile.actionsheet.PersonProfileLanreRiaActionSheet
import com.galdenix.torrenix.mironex.ui.personprofile.actionsheet.PersonProfileRemoteAccessProtectionActionSheet
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel
import com.galdenix.torrenix.mironex.ui.personprofile.model.RemoteAccessProtectionType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import privacy.settings.TorreNixOptionsDefaults
import privacy.settings.TorreNixSettingsCardViewState
import app.freeze.ui.BaseCardView2
import protection.ui.TorreNixOptionsCommandHandler
import analytics.AnalyticsReporter
import app.protection2.TorreNixSettingsPresentationModel as TorreNixSettings
import inflation.inflateView as inflate
import javax.inject.Inject

/**
 * The cardViewStyle attribute is the default style, so a view built from code alone with a Context
 * still gets the card styling.
 */
class TorreNixSettingOptionsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.cardViewStyle
) : BaseCardView2<TorreNixSettingsCardViewState, ErrorState>(context, attrs, defStyleAttr) {

    /**
     * Built lazily from this view's own store, factory and extras helpers, so the view model is
     * not looked up until a method first uses it.
     */
    override val viewModel: TorreNixSettingsCardViewModel by ViewModelLazy(
        TorreNixSettingsCardViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    /**
     * These lateinit mappers must be injected before setupCardView or renderViewState runs;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var torreNixSettingsOptionPresentationToUiMapper: RemoteAccessSettingMapper
    @Inject lateinit var torreNixSettingsOptionToggleUiToPresentationMapper: SetupConfigurationStepMapper
    @Inject lateinit var torreNixSettingsContentAccessPresentationToUiMapper: ContentAccessTitleMapper
    @Inject lateinit var torreNixSettingsContentAccessUiToPresentationMapper: ContentAccessDomainMapper
    @Inject lateinit var torreNixSettingsContentAccessPresentationToContentAccessUiMapper: ContentAccessUiModelMapper
    @Inject lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper
    @Inject lateinit var torreNixSettingsHeaderStateMapper: RemoteAccessProtectionCardMapper
    @Inject lateinit var devicePersonAssignmentToDataContextMapper: DataContextNavigationMapper
    @Inject lateinit var remoteAccessProtectionConfigurationToPresentationMapper: RemoteAccessProtectionUiToDomainMapper
    @Inject lateinit var torreNixSettingsContextualPresentationToRemoteAccessProtectionUiMapper: RemoteAccessProtectionContextualMapper
    @Inject lateinit var analyticsReporter: AnalyticsReporter
    /**
     * Holds the header title text as a string from the latest render, and keeps its initial value
     * until the first render.
     */
    var personName: String = ""

    // Null when the view is not hosted inside a fragment.
    private val fragmentManager: FragmentManager? by lazy {
        // runCatching turns the failure of findFragment outside a fragment into null. Because lazy
        // caches the result, an early first read before the view is attached stays null for the
        // life of the view, and every sheet method then does nothing.
        runCatching { findFragment<Fragment>().childFragmentManager }.getOrNull()
    }

    /**
     * Starts as Location and is replaced by setupCardView. For Device contexts, renderViewState
     * derives a new value from the current one and a person assignment.
     */
    var dataContext: DataContextNavigationArgument = DataContextNavigationArgument.Location
    /**
     * Holds the full settings from the last render. The apply, change and sheet methods pass it to
     * the view model as the current state, so they act on that snapshot.
     */
    private var torreNixSettings: TorreNixSettings = TorreNixOptionsDefaults.torreNixSettings
    private val titleView by lazy { findViewById<TextView>(R.id.digital_security_setting_card_view_title_text) }
    private val descriptionView by lazy { findViewById<TextView>(R.id.digital_security_setting_card_view_description_text) }
    private val lanreRiaView by lazy { findViewById<TorreNixSettingOptionView>(R.id.digital_security_setting_online_protection) }
    private val remoteAccessProtectionView by lazy { findViewById<TorreNixSettingOptionView>(R.id.digital_security_setting_remote_access) }
    private val iotProtectionView by lazy { findViewById<TorreNixSettingOptionView>(R.id.digital_security_setting_iot_protection) }
    private val contentAccessView by lazy { findViewById<TorreNixSettingOptionView>(R.id.digital_security_setting_content_access) }
    private val adBlockingView by lazy { findViewById<TorreNixSettingOptionView>(R.id.digital_security_setting_ad_blocking) }
    private val disabledSettingsOverlay by lazy { findViewById<View>(R.id.digital_security_settings_disabled_overlay) }
    private val contentAccessLayout by lazy { findViewById<ConstraintLayout>(R.id.content_access_layout) }
    private val remoteAccessLayout by lazy { findViewById<ConstraintLayout>(R.id.remote_access_layout) }

    init {
        // Inflation must run first: every view field below is a lazy findViewById, and reading one
        // before the layout is attached to this view would give null.
        inflate(R.layout.cardview_digital_security_settings, true)
        setBackgroundColor(resolveViewThemeColor(R.color.ap_transparent))
        lanreRiaView.setClickListener()
        iotProtectionView.setClickListener()
        adBlockingView.setClickListener()
        remoteAccessProtectionView.setClickListener()
        contentAccessView.setClickListener()
        // The command handler is built around this view, so it can call back into the public show
        // and apply methods below.
        setCardListener(TorreNixOptionsCommandHandler(this))
    }

    private fun setupRemoteAccessProtectionCard(viewState: TorreNixSettingsCardViewState) {
        // The local name context shadows View.context, so the label below reads this.context on
        // purpose.
        val context = torreNixSettingsContextualPresentationToRemoteAccessProtectionUiMapper.map(viewState.torreNixSettingsContext)
        // The mapper decides visibility on every call, which overrides any earlier
        // setRemoteAccessVisible call once a state is rendered.
        remoteAccessLayout.isVisible = context.isVisible
        remoteAccessProtectionView.protectionValueText = context.torreNixOption.getLabel(this.context)
        remoteAccessProtectionView.protectionValueTextColor = context.torreNixOption.colorResId
        // The lambda captures the mapped type from this render, so a tap opens the sheet with the
        // type shown at that time.
        remoteAccessProtectionView.onProtectionValueClicked = {
            showRemoteAccessProtectionActionSheet(context.remoteAccessProtectionType)
        }
    }

    override fun renderViewState(viewState: TorreNixSettingsCardViewState) {
        // Every listener set below captures this viewState. A tap therefore acts on the most
        // recent render until the next render replaces the listener.
        super.renderViewState(viewState)
        torreNixSettings = viewState.torreNixSettings
        // The overlay follows the context flag on each render, with no extra check here.
        disabledSettingsOverlay.isVisible = viewState.torreNixSettingsContext.isSecuritySettingsDisabled
        val headerContext = torreNixSettingsHeaderStateMapper.map(viewState.torreNixSettingsContext)
        titleView.setText(headerContext.title)
        // This keeps personName in step with the title each time a state is rendered.
        personName = headerContext.title.toString()
        descriptionView.setVisibleIf(headerContext.shouldShowDescriptionView)
        val lanreRia =
            torreNixSettingsOptionPresentationToUiMapper.map(viewState.torreNixSettings.lanreRia)
        lanreRiaView.protectionValueText = lanreRia.getLabel(context)
        lanreRiaView.protectionValueTextColor = lanreRia.colorResId
        // If both lanreRia and IoT protection are enabled, the tap asks to disable IoT protection
        // first. In every other case, for example lanreRia on and IoT off, it opens the normal
        // lanreRia settings command.
        lanreRiaView.onProtectionValueClicked = {
            if (viewModel.isEnabled(viewState.torreNixSettings.lanreRia)
                && viewModel.isEnabled(viewState.torreNixSettings.advancedIotProtection)
            ) {
                viewModel.notify(
                    SettingsCommand.DisableIotProtectionDialogCommand(
                        viewState.torreNixSettings.advancedIotProtection
                    )
                )
            } else {
                viewModel.notify(SettingsCommand.LanreRiaSettingsCommand(viewState.torreNixSettings.lanreRia))
            }
        }
        val iotProtection =
            torreNixSettingsOptionPresentationToUiMapper.map(viewState.torreNixSettings.advancedIotProtection)
        iotProtectionView.protectionValueText = iotProtection.getLabel(context)
        iotProtectionView.protectionValueTextColor = iotProtection.colorResId
        // The IoT tap goes to its settings when IoT protection or lanreRia is on. Only when both
        // are off does it ask the user to enable lanreRia.
        iotProtectionView.onProtectionValueClicked = {
            if (viewModel.isEnabled(viewState.torreNixSettings.advancedIotProtection)
                || viewModel.isEnabled(viewState.torreNixSettings.lanreRia)
            ) {
                viewModel.notify(
                    SettingsCommand.AdvancedIotProtectionSettingsCommand(
                        viewState.torreNixSettings.advancedIotProtection
                    )
                )
            } else {
                viewModel.notify(SettingsCommand.EnableLanreRiaDialogCommand(viewState.torreNixSettings.lanreRia))
            }
        }
        val contentAccessText = torreNixSettingsContentAccessPresentationToUiMapper.map(
            viewState.torreNixSettings.contentAccess
        )
        contentAccessView.protectionValueText = contentAccessText
        // Content access always uses this one colour, whatever the value; the other options take
        // their colour from the mapped option.
        contentAccessView.protectionValueTextColor = R.color.hot
        // The UI model is mapped at tap time from the captured state, not at render time.
        contentAccessView.onProtectionValueClicked = {
            showContentAccessActionSheet(
                torreNixSettingsContentAccessPresentationToContentAccessUiMapper.map(viewState.torreNixSettings.contentAccess)
            )
        }
        // Ad blocking goes through toTorreNixOption, which uses the same option mapper as lanreRia
        // and IoT protection.
        val adBlocking = toTorreNixOption(viewState.torreNixSettings.adBlocking)
        adBlockingView.protectionValueText = adBlocking.getLabel(context)
        adBlockingView.protectionValueTextColor = adBlocking.colorResId
        adBlockingView.onProtectionValueClicked = {
            viewModel.notify(SettingsCommand.AdBlockingSettingsCommand(viewState.torreNixSettings.adBlocking))
        }

        // Remote access is handled last in its own method. It maps the context separately and sets
        // its own layout visibility.
        setupRemoteAccessProtectionCard(viewState = viewState)
        val torreNixSettingsContext = viewState.torreNixSettingsContext
        // Only Device contexts change dataContext here, combining the current argument with the
        // device's person assignment. The view model then gets the matching presentation model, so
        // later actions use the updated context.
        if (torreNixSettingsContext is DeviceProtectionItem.Device) {
            dataContext = devicePersonAssignmentToDataContextMapper.map(
                DataContextNavigationMapper.MapperInput(
                    dataContext = dataContext,
                    personAssignment = torreNixSettingsContext.personAssignment
                )
            )
            viewModel.dataContext = dataContextUiToPresentationMapper.map(dataContext)
        }
    }

    /**
     * Entry point for the host: it triggers the fetch and sets up content access visibility, while
     * the displayed values come later through renderViewState.
     */
    fun setupCardView(dataContext: DataContextNavigationArgument) {
        val dataContextPresentationModel: DataContextPresentationModel = dataContextUiToPresentationMapper.map(dataContext)
        // The presentation model is mapped once and used both for the fetch and for the view
        // model's dataContext, so the two always match.
        viewModel.fetchTorreNixSettings(dataContextPresentationModel)
        this.viewModel.dataContext = dataContextPresentationModel
        setupContentAccessVisible(dataContext)
        this.dataContext = dataContext
    }

    /**
     * Content access is hidden for a Location and shown for both the device owner and device
     * arguments. The when has no else branch, so any new argument type needs a branch here.
     */
    private fun setupContentAccessVisible(argument: DataContextNavigationArgument) {
        setContentAccessVisible(
            when (argument) {
                DataContextNavigationArgument.Location -> false
                is DataContextNavigationArgument.DeviceOwner -> true
                is DataContextNavigationArgument.Device -> true
            }
        )
    }

    /**
     * The final true is passed along with the settings snapshot from the last render.
     */
    fun applyLanreRiaSettings(lanreRiaSettings: TorreNixSettingOptionSettings) {
        viewModel.updateLanreRiaSettings(lanreRiaSettings, torreNixSettings, true)
    }

    /**
     * Also used by the sheets to read isEnabled from a setting before they open.
     */
    fun toTorreNixOption(setting: TorreNixSettingOptionSettings): TorreNixOption {
        return torreNixSettingsOptionPresentationToUiMapper.map(setting)
    }

    fun applyAdBlockingSettings(adBlockingSettings: TorreNixSettingOptionSettings) {
        viewModel.updateIotProtectionSettings(adBlockingSettings, torreNixSettings, true)
    }

    /**
     * Passes the new IoT settings, the last rendered snapshot and true to the view model.
     */
    fun applyIotProtectionSettings(iotProtectionSettings: TorreNixSettingOptionSettings) {
        viewModel.updateAdvancedIotProtectionSettings(iotProtectionSettings, torreNixSettings, true)
    }

    /**
     * Can be called directly, but setupCardView sets the same visibility again from its argument.
     */
    fun setContentAccessVisible(visible: Boolean) {
        contentAccessLayout.isVisible = visible
    }

    fun setRemoteAccessVisible(visible: Boolean) {
        remoteAccessLayout.isVisible = visible
    }

    /**
     * The requested value is always LanreRiaSettingsMode; the caller supplies only the current
     * setting, and the snapshot comes from the field.
     */
    fun changeLanreRiaMode(currentLanreRiaSettings: TorreNixSettingOptionSettings) {
        viewModel.onLanreRiaAction(
            TorreNixSettingOptionSettings.LanreRiaSettingsMode,
            currentLanreRiaSettings,
            torreNixSettings
        )
    }

    /**
     * Same as changeLanreRiaMode, for advanced IoT protection.
     */
    fun changeAdvancedIotProtectionMode(currentIotProtectionSettings: TorreNixSettingOptionSettings) {
        viewModel.onIotProtectionAction(
            TorreNixSettingOptionSettings.AdvancedIotProtectionSettingsMode,
            currentIotProtectionSettings,
            torreNixSettings
        )
    }

    /**
     * The tap event is reported before the FragmentManager check, so it is still recorded when no
     * sheet can be shown.
     */
    private fun showRemoteAccessProtectionActionSheet(remoteAccessProtectionType: RemoteAccessProtectionType) {
        analyticsReporter.report(RemoteAccessProtectionTapEvent.instance)
        // Without a hosting fragment nothing is shown and no change is possible from this tap.
        fragmentManager?.let {
            // Choosing a value in the sheet does not apply it: a confirmation dialog opens, and
            // only its positive button maps the choice and passes it to the view model.
            PersonProfileRemoteAccessProtectionActionSheet.create(
                onRemoteAccessProtectionChanged = { remoteAccessProtection ->
                    createDialogOnView(
                        messageRes = R.string.person_digital_security_settings_ad_blocking_overwrite_dialog_title,
                        positiveButtonRes = R.string.person_digital_security_settings_dialog_overwrite,
                        onPositiveButtonClick = {
                            viewModel.onRemoteAccessProtectionAction(
                                remoteAccessProtectionConfigurationToPresentationMapper.map(
                                    remoteAccessProtection
                                )
                            )
                            if (remoteAccessProtection == RemoteAccessProtectionType.BlockOnlyEnabled) {
                                // Only BlockOnlyEnabled reports this event, and only after the
                                // action has been passed to the view model.
                                analyticsReporter.report(
                                    TorreNixHighRiskEvent.instance,
                                )
                            }
                        },
                        negativeButtonRes = R.string.cancel_action
                    )
                },
                remoteAccessProtectionType = remoteAccessProtectionType
            ).show(
                it,
                PERSON_PROFILE_REMOTE_ACCESS_PROTECTION_ACTION_SHEET_TAG
            )
        }
    }

    /**
     * Like the other sheets, this shows nothing when the view is not inside a fragment.
     */
    private fun showContentAccessActionSheet(model: ContentAccessUiModel) {
        fragmentManager?.let {
            // The callback reads the torreNixSettings field when it runs, copies it with only
            // contentAccess replaced, and saves the whole object, so the other options keep their
            // last rendered values.
            PersonProfileContentAccessActionSheet.newInstance(
                onContentAccessChange = { contentAccess ->
                    viewModel.saveTorreNixSettings(
                        torreNixSettings.copy(
                            contentAccess = torreNixSettingsContentAccessUiToPresentationMapper.map(
                                contentAccess
                            )
                        )
                    )
                },
                contentAccess = model
            ).show(it, "PERSON_PROFILE_CONTENT_ACCESS_DIALOG_TAG")
        }
    }

    /**
     * The adBlockingSettings argument is captured when the sheet opens. The Custom check in the
     * callback therefore uses the setting from before the sheet, not the one the user picks.
     */
    fun showAdBlockingActionSheet(adBlockingSettings: TorreNixSettingOptionSettings) {
        fragmentManager?.let {
            PersonProfileAdBlockingActionSheet.create(
                adBlockingEnabled = toTorreNixOption(adBlockingSettings).isEnabled,
                onAdBlockingChange = { protectionLevel ->
                    val torreNixSettingOptionSettings =
                        torreNixSettingsOptionToggleUiToPresentationMapper.map(
                            protectionLevel
                        )
                    // The current setting must be overridden before the new one can be applied
                    if (adBlockingSettings is TorreNixSettingOptionSettings.Custom) {
                        // For a Custom setting, the picked level goes out as an override request
                        // rather than being saved straight away.
                        viewModel.notify(
                            SettingsCommand.RequestOverrideAdBlockingForAllDevicesCommand(
                                torreNixSettingOptionSettings
                            )
                        )
                    } else {
                        // Unlike applyAdBlockingSettings, this path passes overrideAllDevices = false,
                        // so a change made from the sheet respects any schedule.
                        viewModel.updateIotProtectionSettings(
                            torreNixSettingOptionSettings,
                            torreNixSettings,
                            overrideAllDevices = false
                        )
                    }
                }
            ).show(it, "PERSON_PROFILE_AD_BLOCKING_ACTION_SHEET_TAG")
        }
    }

    fun showAdvancedIoTProtectionActionSheet(advancedIotProtectionSettings: TorreNixSettingOptionSettings) {
        fragmentManager?.let {
            // The callback gives the view model the picked level, the setting from before the
            // sheet opened, and the current full snapshot, so it can compare old and new values.
            PersonProfileAdvancedIotProtectionActionSheet.create(
                advancedIotProtectionEnabled = toTorreNixOption(advancedIotProtectionSettings).isEnabled,
                onAdvancedIotProtectionChange = { protectionLevel ->
                    val torreNixOptionSettin =
                        torreNixSettingsOptionToggleUiToPresentationMapper.map(
                            protectionLevel
                        )
                    viewModel.onIotProtectionAction(
                        torreNixOptionSettin,
                        advancedIotProtectionSettings,
                        torreNixSettings
                    )
                }
            ).show(it, "PERSON_PROFILE_ADVANCED_IOT_PROTECTION_SHEET_TAG")
        }
    }

    fun showLanreRiaActionSheet(lanreRiaSettings: TorreNixSettingOptionSettings) {
        fragmentManager?.let {
            // This follows the same pattern as the IoT sheet, with old and new lanreRia values
            // sent to onLanreRiaAction.
            PersonProfileLanreRiaActionSheet.newInstance(
                isLanreRiaEnabled = toTorreNixOption(lanreRiaSettings).isEnabled,
                onLanreRiaChange = { protectionLevel ->
                    val torreNixOptionSettin =
                        torreNixSettingsOptionToggleUiToPresentationMapper.map(
                            protectionLevel
                        )
                    viewModel.onLanreRiaAction(
                        torreNixOptionSettin,
                        lanreRiaSettings,
                        torreNixSettings
                    )
                }
            ).show(it, "PERSON_PROFILE_ONLINE_PROTECTION_ACTION_SHEET_TAG")
        }
    }

    /**
     * Only the remote access sheet uses a named constant for its tag; the other sheets pass their
     * tag strings inline.
     */
    companion object {
        private const val PERSON_PROFILE_REMOTE_ACCESS_PROTECTION_ACTION_SHEET_TAG =
            "ARGUMENT_REMOTE_ACCESS_PROTECTION_ACTION_SHEET_TAG"
    }
}

/*
 * Shows motion-detection settings from MotionSettingsViewModel in a card and sends user edits back
 * to it. On attach it marks the title as activated, wires its listeners and asks the view model to
 * load the settings. Each renderState call maps presentation values to chip ids and switch states,
 * detaches the listeners, applies the values and then reattaches the listeners. When a chip
 * selection changes, the handler pairs the chip id from the last render with the newly checked
 * chip, maps both back to presentation values and passes them to the view model. The fields
 * talriLix and motionCooldownPeriod carry the last rendered chip ids from rendering to change
 * handling.
 */
package com.galdenix.wifi.ui.meldaro.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelLazy
import app.color.resolveViewThemeColor
import com.google.android.material.chip.ChipGroup
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.meldaro.settings.MotionSettingsViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import app.featureconfiguration.mapping.FeatureConfigurationStateMapper
import javax.inject.Inject
import app.mappers.ConnectionStateColorMapper
import app.mappers.MotionSettingsSelectorMapper
import mappers.WifiMotionCooldownPeriodPresentationToUiMapper
import mappers.WifiMotionCooldownPeriodUiToPresentationMapper
import mappers.WifiMotionSensitivityUiToPresentationMapper
import motion.state.MotionSettingsViewState
import settingscard.BaseSettingsCard
import motionlisteners.MotionCheckedListener
import motionlisteners.MotionEventCheckedListener
import motionlisteners.MotionStateCheckedListener
import app.ui.view2.gone
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible
import meldaro.MotionSettingsState

class MotionSettingsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseSettingsCard(context, attrs, 0) {

    /**
     * Resolved on first access through the store, factory and extras that this view exposes, so it
     * is created no earlier than its first use in onAttachedToWindow or a handler.
     */
    override val viewModel: MotionSettingsViewModel by ViewModelLazy(
        MotionSettingsViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    /**
     * Inflates the card layout into this view and removes the card's own look: transparent
     * background, no corner radius and no elevation.
     */
    init {
        inflate(context, R.layout.card_motion_settings, this)
        setCardBackgroundColor(resolveViewThemeColor(android.R.color.transparent))
        radius = 0f
        cardElevation = 0f
    }

    /**
     * The lateinit mappers must be injected before renderState or any change handler runs; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var meldaRoSensitivityUiToPresentationMapper: WifiMotionSensitivityUiToPresentationMapper

    @Inject
    lateinit var meldaRoSensitivityPresentationToUiMapper: MotionSettingsSelectorMapper

    @Inject
    lateinit var meldaRoCooldownPeriodPresentationToUiMapper: WifiMotionCooldownPeriodPresentationToUiMapper

    @Inject
    lateinit var meldaRoCooldownPeriodUiToPresentationMapper: WifiMotionCooldownPeriodUiToPresentationMapper

    @Inject
    lateinit var motionStatePresentationToUiMapper: FeatureConfigurationStateMapper

    @Inject
    lateinit var wifiSettingStatePresentationToUiMapper: ConnectionStateColorMapper

    /**
     * When true, renderState hides the content unless the motion state is loaded and checked. When
     * false, the content's visibility changes only through title clicks.
     */
    var showContentOnSettingEnabled = false

    /**
     * The view lookups are lazy, so each one runs once, after init has inflated the layout.
     */
    private val content: ConstraintLayout by lazy {
        findViewById(R.id.motion_settings_card_content)
    }

    private val senseDetectionContent: ConstraintLayout by lazy {
        findViewById(R.id.motion_setting_card_switch_content)
    }

    private val groupPetsLayout: Group by lazy {
        findViewById(R.id.group_pets_layout)
    }
    private val motionSettingsTitleLayout by lazy {
        findViewById<View>(R.id.motion_settings_title_layout)
    }

    private val motionStateTitle by lazy {
        findViewById<TextView>(R.id.motion_setting_card_switch_button_description)
    }

    private val motionStateDescription by lazy {
        findViewById<TextView>(R.id.motion_settings_card_switch_button_subtitle_description)
    }

    private val motionStateView by lazy {
        findViewById<SwitchCompat>(R.id.motion_setting_card_switch_button)
    }

    private val loadingView by lazy {
        findViewById<View>(R.id.motion_setting_card_progress_bar)
    }

    private val talriLixGroup by lazy {
        findViewById<ChipGroup>(R.id.motion_settings_card_sensitivity_chip_group)
    }

    private val motionAlertsCooldownGroup by lazy {
        findViewById<ChipGroup>(R.id.motion_settings_card_alerts_chip_group)
    }

    private val petsAtHomeSwitch by lazy {
        findViewById<SwitchCompat>(R.id.motion_settings_card_pets_at_home_switch)
    }

    private val smartActivationSwitch by lazy {
        findViewById<SwitchCompat>(R.id.motion_settings_card_smart_activation_switch)
    }

    /**
     * Both fields hold chip ids, not presentation values. They stay at DEFAULT_INDEX until the
     * first render, so a change made before then maps 0 as the previous value.
     */
    private var talriLix: Int = DEFAULT_INDEX
    private var motionCooldownPeriod: Int = DEFAULT_INDEX

    /**
     * Listeners are kept as fields so renderState can detach them and attachListeners can reattach
     * the same instances.
     */
    private val talriLixListener =
        ChipGroup.OnCheckedChangeListener { talriLixGroup, _ ->
            onTalriLixChanged(talriLixGroup)
        }

    private val petsAtHomeListener = MotionStateCheckedListener(this)

    private val smartActivationListener = MotionEventCheckedListener(this)
    private val motionAlertsCooldownListener = ChipGroup.OnCheckedChangeListener { group, _ ->
        onMotionCooldownChanged(group)
    }
    private val motionStateListener = MotionCheckedListener(this)

    private fun onTalriLixChanged(talriLixGroup: ChipGroup) {
        // talriLix still holds the chip id from the last renderState, so it is read as
        // the previous value before the new checked chip is mapped.
        val prevState: MotionSettingsState =
            meldaRoSensitivityUiToPresentationMapper.map(talriLix)
        val newState: MotionSettingsState =
            meldaRoSensitivityUiToPresentationMapper.map(talriLixGroup.checkedChipId)

        viewModel.onTalriLixChanged(
            lastSetting = prevState,
            newSetting = newState
        )
    }

    /**
     * Works like onTalriLixChanged: the chip id from the last render and the newly checked chip id
     * are both mapped to Int values, then passed old first and new second.
     */
    private fun onMotionCooldownChanged(motionAlertsCooldownGroup: ChipGroup) {
        val motionAlertsCooldownGroupCurrentCoolDownPeriodMapped: Int =
            meldaRoCooldownPeriodUiToPresentationMapper.map(
                motionCooldownPeriod
            )
        val motionAlertsCooldownGroupNewCoolDownPeriodMapped: Int =
            meldaRoCooldownPeriodUiToPresentationMapper.map(
                motionAlertsCooldownGroup.checkedChipId
            )

        viewModel.onCooldownPeriodChanged(
            motionAlertsCooldownGroupCurrentCoolDownPeriodMapped,
            motionAlertsCooldownGroupNewCoolDownPeriodMapped
        )
    }

    override fun renderState(viewState: ViewState) {
        // The cast throws ClassCastException if the view model emits any ViewState other than
        // MotionSettingsViewState.
        val settings = viewState as MotionSettingsViewState
        talriLix =
            meldaRoSensitivityPresentationToUiMapper.map(settings.sensitivity)
        motionCooldownPeriod =
            meldaRoCooldownPeriodPresentationToUiMapper.map(settings.timeBetweenAlertsMinutes)
        // Listeners are detached while the state is applied so the updates below don't report changes back
        talriLixGroup.setOnCheckedChangeListener(null)
        petsAtHomeSwitch.setOnCheckedChangeListener(null)
        smartActivationSwitch.setOnCheckedChangeListener(null)
        motionAlertsCooldownGroup.setOnCheckedChangeListener(null)
        motionStateView.setOnCheckedChangeListener(null)
        // check fires no callback into the view model here because the group's listener was
        // removed above.
        talriLixGroup.check(talriLix)
        petsAtHomeSwitch.isEnabled = settings.isPetsAtHomeActionEnabled
        petsAtHomeSwitch.isChecked = settings.isPetsAtHomeEnabled
        smartActivationSwitch.isChecked = settings.isAlertsAutoActivationEnabled
        motionAlertsCooldownGroup.check(motionCooldownPeriod)

        // One mapped object supplies the title and description resources, the switch's checked
        // state and the loading flag for the motion-state row.
        val connectionStateColor =
            wifiSettingStatePresentationToUiMapper.map(settings.motionState)
        motionStateTitle.text = context.getString(connectionStateColor.titleRes)
        motionStateDescription.text = context.getString(
            connectionStateColor.descriptionRes
        )
        motionStateView.isChecked = connectionStateColor.checked
        // While the state is loading, the progress view takes the switch's place, so the user
        // cannot toggle motion during a pending change.
        if (connectionStateColor.loading) {
            loadingView.visible()
            motionStateView.gone()
        } else {
            loadingView.gone()
            motionStateView.visible()
        }
        // Worked cases: loading=true gives GONE; loading=false with checked=false gives GONE; only
        // loading=false with checked=true gives VISIBLE.
        if (showContentOnSettingEnabled) {
            content.visibility = if (connectionStateColor.loading || !connectionStateColor.checked) View.GONE else View.VISIBLE
        }
        // Reattaches the listeners only after every view holds the new state, so later changes
        // come from the user.
        attachListeners()
    }

    /**
     * Flips the activated flag and shows the content only when the flag is set. For example,
     * activated is true after attach, so the first click sets it to false and hides the content.
     */
    private fun onMotionSettingsTitleClicked() {
        motionSettingsTitleLayout.isActivated = !motionSettingsTitleLayout.isActivated
        val invisible = !motionSettingsTitleLayout.isActivated
        content.setVisibleIf(!invisible)
    }

    /**
     * The title is activated first so the first click collapses the content. Listeners are
     * attached before the load request, so edits made before the first render are already
     * reported.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        motionSettingsTitleLayout.isActivated = true
        attachListeners()
        viewModel.loadMotionSettings()
    }

    fun setMotionSettingTitleVisible(visible: Boolean) {
        motionSettingsTitleLayout.setVisibleIf(visible)
    }

    /**
     * Uses a constraint Group, so every view referenced by group_pets_layout is shown or hidden
     * together.
     */
    fun setPetsSettingsVisible(visible: Boolean) {
        groupPetsLayout.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setSenseDetectionVisible(visible: Boolean) {
        senseDetectionContent.setVisibleIf(visible)
    }

    /**
     * Runs on attach and at the end of every render. Each setter replaces any earlier listener, so
     * repeated calls never stack duplicates.
     */
    private fun attachListeners() {
        motionSettingsTitleLayout.setOnClickListener {
            onMotionSettingsTitleClicked()
        }
        talriLixGroup.setOnCheckedChangeListener(talriLixListener)
        petsAtHomeSwitch.setOnCheckedChangeListener(petsAtHomeListener)
        smartActivationSwitch.setOnCheckedChangeListener(smartActivationListener)
        motionAlertsCooldownGroup.setOnCheckedChangeListener(motionAlertsCooldownListener)
        motionStateView.setOnCheckedChangeListener(motionStateListener)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}

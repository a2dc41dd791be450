/*
 * Shows a card of protection settings for one data context and opens an action sheet when the user
 * taps a setting's value. `render` takes each `TorreNixSettingsViewState`, passes its values
 * through the injected mappers to get text and colour resources, and attaches fresh click handlers
 * to every option row. A choice made in a sheet goes to `handleAction`. If the data context is a
 * person, the choice becomes a card event sent to `cardEventListener`; otherwise it is applied
 * directly on the view model. The `lateinit` mappers must be assigned before `render` or
 * `setupCardView` runs, or reading them throws. `setupCardView` picks the data context and starts
 * the settings fetch.
 */
package com.galdenix.residential.ui.digitalsecuritysettings.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import cardevent.CardEvent
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.digitalsecuritysettings.TorreNixSettingsCardViewModel
import com.galdenix.residential.ui.personprofile.actionsheet.PersonProfileAdBlockingActionSheet
import com.galdenix.residential.ui.personprofile.actionsheet.PersonProfileAdvancedIotProtectionActionSheet
import com.galdenix.residential.ui.personprofile.actionsheet.PersonProfileContentAccessActionSheet
import com.galdenix.residential.ui.personprofile.actionsheet.PersonProfileLanreRiaActionSheet
import com.galdenix.residential.ui.personprofile.model.ContentAccessUiModel
import com.galdenix.residential.ui.personprofile.model.RemoteAccessProtectionType
import com.galdenix.wifi.presentation.torrenix.model.DataContextPresentationModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import datacontextmapper.DataContextUiToPresentationMapper
import digitalsecuritycard.AdBlockingToggledEvent
import digitalsecuritycard.AdvancedIotProtectionToggledEvent
import digitalsecuritycard.ContentAccessClickedEvent
import digitalsecuritycard.TorreNixSettingsBaseCardView
import digitalsecuritycard.IotProtectionDisableClicked
import digitalsecuritycard.IotProtectionEnableClicked
import digitalsecuritycard.LanreRiaToggledEvent
import digitalsecuritycard.RemoteAccessBlockAllEvent
import digitalsecuritymapper.DevicePersonAssignmentToDataContextMapper
import digitalsecuritymapper.TorreNixSettingsContentAccessPresentationToContentAccessUiMapper
import digitalsecuritymapper.TorreNixSettingsContentAccessPresentationToUiMapper
import digitalsecuritymapper.TorreNixSettingsContentAccessUiToPresentationMapper
import digitalsecuritymapper.TorreNixSettingsHeaderStateMapper
import digitalsecuritymapper.TorreNixSettingsPresentationToUiMapper
import digitalsecuritymodel.ContentAccessPresentationModel
import digitalsecuritymodel.DataContextAssignmentState
import digitalsecuritystate.TorreNixSettingsViewState
import digitalsecurityuimodel.TorreNixSettingsHeaderUiModel
import digitalsecurityuimodel.TorreNixSettingsProtectionUiModel
import textextensions.setTextOrHide
import viewextensions.color
import inflation.inflateView as inflate

class TorreNixSettingOptionsCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : TorreNixSettingsBaseCardView(
    context,
    attributeSet,
    R.attr.cardViewStyle
) {

    /**
     * This is the host's fragment manager, used only to show action sheets. While it is null, taps
     * that would open a sheet do nothing. Taps that emit card events directly, such as the remote
     * access row or the IoT dependency events, still work.
     */
    var fragmentManager: FragmentManager? = null

    /**
     * The host assigns these mappers from outside after construction. Kotlin throws
     * `UninitializedPropertyAccessException` if `render` or `setupCardView` reads one that was
     * never assigned.
     */
    lateinit var torreNixSettingsPresentationToUiMapper: TorreNixSettingsPresentationToUiMapper

    lateinit var torreNixSettingsContentAccessPresentationToUiMapper:
        TorreNixSettingsContentAccessPresentationToUiMapper

    lateinit var torreNixSettingsContentAccessUiToPresentationMapper:
        TorreNixSettingsContentAccessUiToPresentationMapper

    lateinit var torreNixSettingsContentAccessPresentationToContentAccessUiMapper:
        TorreNixSettingsContentAccessPresentationToContentAccessUiMapper

    lateinit var torreNixSettingsHeaderStateMapper: TorreNixSettingsHeaderStateMapper

    lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper

    lateinit var devicePersonAssignmentToDataContextMapper: DevicePersonAssignmentToDataContextMapper

    /**
     * This view model overrides the base card's. It receives `fetchSettings`, the toggle calls and
     * `setEnableMode` whenever the data context is not a person.
     */
    override val viewModel: TorreNixSettingsCardViewModel by viewModels()

    /**
     * Each lookup runs on first access and its result is cached. The first access happens in
     * `init`, after the layout has been inflated.
     */
    private val titleView by lazy {
        findViewById<TextView>(R.id.digital_security_setting_card_view_title_text)
    }

    private val descriptionView by lazy {
        findViewById<TextView>(R.id.digital_security_setting_card_view_description_text)
    }

    private val lanreRiaView by lazy {
        findViewById<TorreNixSettingOptionView>(R.id.digital_security_setting_online_protection)
    }

    private val remoteAccessProtectionView by lazy {
        findViewById<TorreNixSettingOptionView>(R.id.digital_security_setting_remote_access)
    }

    private val iotProtectionView by lazy {
        findViewById<TorreNixSettingOptionView>(R.id.digital_security_setting_iot_protection)
    }

    private val contentAccessView by lazy {
        findViewById<TorreNixSettingOptionView>(R.id.digital_security_setting_content_access)
    }

    private val adBlockingView by lazy {
        findViewById<TorreNixSettingOptionView>(R.id.digital_security_setting_ad_blocking)
    }
    /**
     * This overlay is shown above the settings whenever the assignment state reports itself as
     * disabled.
     */
    private val disabledSettingsOverlay by lazy {
        findViewById<View>(R.id.digital_security_settings_disabled_overlay)
    }

    private val contentAccessLayout by lazy {
        findViewById<ConstraintLayout>(R.id.content_access_layout)
    }

    private val remoteAccessLayout by lazy {
        findViewById<ConstraintLayout>(R.id.remote_access_layout)
    }

    /**
     * `personName` mirrors the header title written on every `render`.
     */
    var personName: String = ""
    /**
     * The data context starts as `Location`. Until `setupCardView` or an assignment change
     * replaces it, sheet choices are applied on the view model rather than sent as person events.
     */
    var dataContext: DataContextNavigationArgument = DataContextNavigationArgument.Location

    init {
        // Inflation must happen before the lines below, because they are the first to touch the
        // lazily found option views.
        inflate(R.layout.cardview_digital_security_settings, true)
        setBackgroundColor(color(com.androidplot.R.color.ap_transparent))

        // This setup runs once per option row at construction. `render` then supplies the actual
        // tap handlers on every pass through `setOnProtectionValueClicked`.
        lanreRiaView.setProtectionValueClickListener()
        iotProtectionView.setProtectionValueClickListener()
        adBlockingView.setProtectionValueClickListener()
        remoteAccessProtectionView.setProtectionValueClickListener()
        contentAccessView.setProtectionValueClickListener()
    }

    /**
     * `render` runs for each new state and rebinds every tap lambda. Each lambda therefore
     * captures the flag values of the latest `viewState`, not the ones from an earlier render.
     */
    override fun render(viewState: TorreNixSettingsViewState) {
        disabledSettingsOverlay.setVisibility(
            if (viewState.dataContextAssignment.isDisabled()) View.VISIBLE else View.GONE
        )
        // `setRemoteAccessVisible` also controls this row, so whichever of the two runs last
        // decides its visibility.
        remoteAccessLayout.setVisibility(
            if (viewState.remoteAccessVisible) View.VISIBLE else View.GONE
        )
        (
            torreNixSettingsHeaderStateMapper.map(
                input = viewState.dataContextAssignment
            ) as TorreNixSettingsHeaderUiModel
            ).run {
            // The header model's title is used both as the visible title and as `personName`.
            titleView.text = title
            personName = title
            descriptionView.setTextOrHide(description)
        }

        // Online protection is a Boolean. The shared protection mapper turns it into a text source
        // and a text colour resource.
        val lanreRia = viewState.settings.lanreRia
        (
            torreNixSettingsPresentationToUiMapper.map(input = lanreRia)
                as TorreNixSettingsProtectionUiModel
            ).run {
            lanreRiaView.setProtectionValueText(valueText = getText(context))
            lanreRiaView.setProtectionValueTextColor(valueTextColorRes = textColor)
            // Tapping online protection while IoT protection is on never opens the sheet. For
            // example, with `lanreRia = true` and `iotProtection = true`, only
            // `IotProtectionDisableClicked` is sent, and the listener handles the dependency.
            lanreRiaView.setOnProtectionValueClicked {
                val iotProtection = viewState.settings.iotProtection
                if (iotProtection) {
                    cardEventListener.onEvent(IotProtectionDisableClicked)
                } else {
                    // The sheet opens with the current value checked. The value the user picks is
                    // routed through `handleAction`, so a person context emits
                    // `LanreRiaToggledEvent` while any other context calls `viewModel.toggle`.
                    fragmentManager?.let { fragmentManager ->
                        PersonProfileLanreRiaActionSheet.newInstance(
                            checked = lanreRia
                        ) { toggled ->
                            handleAction(
                                dataContext = dataContext,
                                event = LanreRiaToggledEvent(toggled = toggled),
                                nonPersonAction = { viewModel.toggle(toggled = toggled) }
                            )
                        }.show(fragmentManager, "PERSON_PROFILE_ONLINE_PROTECTION_ACTION_SHEET_TAG")
                    }
                }
            }
        }

        val iotProtection = viewState.settings.iotProtection
        (
            torreNixSettingsPresentationToUiMapper.map(input = iotProtection)
                as TorreNixSettingsProtectionUiModel
            ).run {
                iotProtectionView.setProtectionValueText(valueText = getText(context))
                iotProtectionView.setProtectionValueTextColor(valueTextColorRes = textColor)
                iotProtectionView.setOnProtectionValueClicked {
                    // IoT protection depends on online protection. When `lanreRia` is false, the
                    // tap emits `IotProtectionEnableClicked` instead of opening the advanced IoT
                    // sheet.
                    if (!viewState.settings.lanreRia) {
                        cardEventListener.onEvent(
                            IotProtectionEnableClicked
                        )
                    } else {
                        fragmentManager?.let { fragmentManager ->
                            PersonProfileAdvancedIotProtectionActionSheet.newInstance(
                                checked = iotProtection
                            ) { toggled ->
                                handleAction(
                                    dataContext = dataContext,
                                    event = AdvancedIotProtectionToggledEvent(toggled = toggled),
                                    nonPersonAction = { viewModel.toggleAdvancedIotProtection(toggled) }
                                )
                            }.show(fragmentManager, "PERSON_PROFILE_ADVANCED_IOT_PROTECTION_SHEET_TAG")
                        }
                    }
                }
            }

        // Content access is not a Boolean. A separate mapper turns it into a display `String`, and
        // its colour stays fixed at `R.color.hot` whatever the value is.
        val contentAccess = viewState.settings.contentAccess
        contentAccessView.setProtectionValueText(
            torreNixSettingsContentAccessPresentationToUiMapper.map(
                input = contentAccess
            ) as String
        )
        contentAccessView.setProtectionValueTextColor(valueTextColorRes = R.color.hot)
        contentAccessView.setOnProtectionValueClicked {
            // The sheet's preselected option is derived when the user taps, from the
            // `contentAccess` captured during the `render` that bound this handler.
            val selectedOption = torreNixSettingsContentAccessPresentationToContentAccessUiMapper.map(
                contentAccess
            ) as ContentAccessUiModel
            fragmentManager?.apply {
                // The callback converts the chosen UI option back to a presentation model, once in
                // each branch. Only one branch runs per choice, depending on whether the data
                // context is a person.
                var bottomSheet = PersonProfileContentAccessActionSheet.newInstance(
                    selectedOption = selectedOption,
                    callback = { contentAccessUi ->
                        handleAction(
                            dataContext = dataContext,
                            event = ContentAccessClickedEvent(
                                value = torreNixSettingsContentAccessUiToPresentationMapper.toPresentation(
                                    contentAccessUi
                                ) as ContentAccessPresentationModel
                            ),
                            nonPersonAction = {
                                viewModel.setEnableMode(
                                    torreNixSettingsContentAccessUiToPresentationMapper.toPresentation(
                                        contentAccessUi
                                    ) as ContentAccessPresentationModel
                                )
                            }
                        )
                    }
                )
                // `fm` holds the fragment tag string, not a fragment manager.
                val fm = "PERSON_PROFILE_CONTENT_ACCESS_DIALOG_TAG"
                bottomSheet.show(this, fm)
            }
        }

        val adBlocking = viewState.settings.adBlocking
        (
            torreNixSettingsPresentationToUiMapper.map(input = adBlocking)
                as TorreNixSettingsProtectionUiModel
            ).run {
            adBlockingView.setProtectionValueText(valueText = getText(context))
            adBlockingView.setProtectionValueTextColor(valueTextColorRes = textColor)
            // Ad blocking has no dependency check, so a tap always opens its sheet when
            // `fragmentManager` is set.
            adBlockingView.setOnProtectionValueClicked {
                fragmentManager?.let { fragmentManager ->
                    var bottomSheet = PersonProfileAdBlockingActionSheet.newInstance(
                        checked = adBlocking
                    ) { toggled ->
                        handleAction(
                            dataContext = dataContext,
                            event = AdBlockingToggledEvent(toggled = toggled),
                            nonPersonAction = { viewModel.toggleAdBlocking(toggled) }
                        )
                    }

                    bottomSheet.show(fragmentManager, "PERSON_PROFILE_AD_BLOCKING_ACTION_SHEET_TAG")
                }
            }
        }

        // The remote access row is always mapped from `true`, so its text and colour never reflect
        // the state.
        val remoteAccessProtection =
            torreNixSettingsPresentationToUiMapper.map(input = true)
                as TorreNixSettingsProtectionUiModel
        remoteAccessProtection.run {
            remoteAccessProtectionView.setProtectionValueText(valueText = getText(context))
            remoteAccessProtectionView.setProtectionValueTextColor(valueTextColorRes = textColor)
            // Tapping the remote access row emits `RemoteAccessBlockAllEvent` with
            // `BlockAllEnabled` straight to the listener, without a sheet and without checking the
            // data context.
            remoteAccessProtectionView.setOnProtectionValueClicked {
                cardEventListener.onEvent(
                    event = RemoteAccessBlockAllEvent(
                        remoteAccessProtectionType = RemoteAccessProtectionType.BlockAllEnabled
                    )
                )
            }
        }

        // Only `DataContextAssignmentChanged` changes the context; any other state leaves
        // `dataContext` as it was.
        when (val assignmentState = viewState.dataContextAssignment) {
            is DataContextAssignmentState.DataContextAssignmentChanged -> {
                // The mapper combines the current data context with the newly assigned person to
                // produce the next navigation argument.
                dataContext = devicePersonAssignmentToDataContextMapper.map(
                    DevicePersonAssignmentToDataContextMapper.DevicePersonAssignmentInput(
                        dataContext,
                        assignmentState.person
                    )
                ) as DataContextNavigationArgument
                // The view model's copy is updated in the same step, so the view and the view
                // model keep pointing at the same context.
                viewModel.dataContext =
                    dataContextUiToPresentationMapper.toPresentation(dataContext) as DataContextPresentationModel
            }

            else -> {}
        }
    }

    /**
     * `setupCardView` converts the argument once, starts the fetch with it, and stores it on both
     * the view model and the view. It needs `dataContextUiToPresentationMapper` to be assigned
     * first.
     */
    fun setupCardView(
        dataContext: DataContextNavigationArgument
    ) {
        (
            dataContextUiToPresentationMapper.toPresentation(dataContext)
                as DataContextPresentationModel
            ).let {
            viewModel.fetchSettings(dataContext = it)
            viewModel.dataContext = it
        }
        this.dataContext = dataContext
    }

    /**
     * Unlike the remote access row, content access visibility is set only here, never by `render`.
     */
    fun setContentAccessVisible(visible: Boolean) {
        contentAccessLayout.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun setRemoteAccessVisible(visible: Boolean) {
        remoteAccessLayout.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    companion object {
        // A person's data context hands the change to the card event listener; any other applies it directly.
        private fun TorreNixSettingOptionsCardView.handleAction(
            dataContext: DataContextNavigationArgument,
            event: CardEvent,
            nonPersonAction: () -> Unit
        ) {
            // Only the `DeviceOwner.Person` subtype produces a card event. For example, `Location`
            // falls through to `nonPersonAction`, which changes the setting directly on the view
            // model.
            when (dataContext) {
                is DataContextNavigationArgument.DeviceOwner.Person -> {
                    cardEventListener.onEvent(event)
                }
                else -> nonPersonAction()
            }
        }
    }
}

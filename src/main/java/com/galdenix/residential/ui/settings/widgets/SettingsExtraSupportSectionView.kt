/*
 * A settings section that lists optional legal and data links plus an app version label, driven by
 * ExtraSupportSettingsViewModel. The view model is told the view exists once the layout is added.
 * After that, each renderViewState call receives an ExtraSupportViewState and lets the base class
 * render it. It then sets each link's visibility from its enabled flag and rebinds its click
 * listener. A click sends an event carrying that link's URL to the parent fragment through the
 * base class. Because listeners are rebound on every render, a click uses the URL from the most
 * recently rendered state.
 */
package com.galdenix.residential.ui.settings.widgets

import app.valranor.contract.ErrorState
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.settings.ExtraSupportSettingsViewModel
import com.plumewifi.plume.R
import settings.sections.ExtraSupportSettingsViewState as ExtraSupportViewState
import inflation.inflateView as inflateLayout
import app.settings.SettingsExtraSupportSectionViewBase
import app.settings.ExtraSupportManageYourDataEvent
import app.settings.ExtraSupportPrivacyChoicesEvent
import app.settings.ExtraSupportPrivacyEvent
import app.settings.ExtraSupportTermsAndConditionsEvent
import app.settings.ExtraSupportTrademarkEvent
import app.valranor.contract.ViewState
import app.ui.view2.visibleIf as setVisibleIf

class SettingsExtraSupportSectionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : SettingsExtraSupportSectionViewBase<ViewState, ErrorState>(context, attrs, R.attr.cardViewStyle) {

    override val viewModel by viewModels<ExtraSupportSettingsViewModel>()
    private val applicationVersionText by lazy { findViewById<TextView>(R.id.extra_support_section_app_version_label) }
    private val privacyLinkText by lazy { findViewById<TextView>(R.id.extra_support_privacy_link) }
    private val trademarksLinkText by lazy { findViewById<TextView>(R.id.extra_support_trademarks_link) }
    private val termsAndConditionsLinkText by lazy { findViewById<TextView>(R.id.extra_support_terms_and_conditions_link) }
    private val manageYourDataLinkText by lazy { findViewById<TextView>(R.id.extra_support_manage_your_data_link) }
    private val userPrivacyChoices by lazy { findViewById<TextView>(R.id.extra_support_your_privacy_choices_link) }

    /**
     * The setter writes the label before storing the value. The initial empty string never reaches
     * the view, because a property initializer bypasses the setter.
     */
    var applicationVersion: String = ""
        set(value) {
            applicationVersionText.text = value
            field = value
        }

    /**
     * The layout is added before onViewCreated, so the child views already exist when the view
     * model is notified.
     */
    init {
        inflateLayout(R.layout.view_settings_extra_support_section, true)
        setBackgroundColor(resolveViewThemeColor(R.color.ap_transparent))
        viewModel.onViewCreated()
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws ClassCastException for any other ViewState subtype, so the view model
        // may only emit ExtraSupportViewState here.
        val extraSupportViewState = viewState as ExtraSupportViewState
        super.renderViewState(extraSupportViewState)
        with(trademarksLinkText) {
            setVisibleIf(extraSupportViewState.extraSupportSettings.isExtraSupportTrademarksEnabled)
            // The listener is set whatever the flag is, so a hidden link still holds a listener
            // bound to the current URL.
            setOnClickListener {
                sendEventToParentFragment(ExtraSupportTrademarkEvent(extraSupportViewState.extraSupportSettings.extraSupportTrademarksUrl))
            }
        }

        with(privacyLinkText) {
            setVisibleIf(extraSupportViewState.extraSupportSettings.isExtraSupportPrivacyEnabled)
            setOnClickListener {
                sendEventToParentFragment(ExtraSupportPrivacyEvent(extraSupportViewState.extraSupportSettings.extraSupportPrivacyUrl))
            }
        }

        with(termsAndConditionsLinkText) {
            setVisibleIf(extraSupportViewState.extraSupportSettings.isExtraSupportTermsAndConditionsEnabled)
            setOnClickListener {
                sendEventToParentFragment(ExtraSupportTermsAndConditionsEvent(extraSupportViewState.extraSupportSettings.extraSupportTermsAndConditionsUrl))
            }
        }

        with(manageYourDataLinkText) {
            setVisibleIf(extraSupportViewState.extraSupportSettings.isExtraSupportManageYourDataEnabled)
            setOnClickListener {
                sendEventToParentFragment(ExtraSupportManageYourDataEvent(extraSupportViewState.extraSupportSettings.extraSupportManageYourDataUrl))
            }
        }

        with(userPrivacyChoices) {
            setVisibleIf(extraSupportViewState.extraSupportSettings.isExtraSupportPrivacyChoicesEnabled)
            setOnClickListener {
                sendEventToParentFragment(ExtraSupportPrivacyChoicesEvent(extraSupportViewState.extraSupportSettings.extraSupportPrivacyChoicesUrl))
            }
        }
    }
}

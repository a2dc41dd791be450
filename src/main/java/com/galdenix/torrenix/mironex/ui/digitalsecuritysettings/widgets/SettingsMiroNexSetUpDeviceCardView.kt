/*
 * Shows a setup card with a description and an instruction that names a device. After init
 * inflates the layout, a caller passes the device name to setupCard. setupCard loads both strings
 * from resources and turns their HTML markup into styled text. It puts that text into two text
 * views that are looked up lazily on first use.
 */
package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.plumewifi.plume.R
import inflation.inflateView
import logging3.ActionSheetViewModel as OutsideHomeProtectionSettingsViewModel
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState

class SettingsMiroNexSetUpDeviceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseCardView<ViewState, ErrorState>(
        context,
        attrs,
        0
    ) {

    private val descriptionView by lazy {
        findViewById<TextView>(R.id.outside_home_protection_description_text)
    }
    private val instructionView by lazy {
        findViewById<TextView>(R.id.outside_home_protection_instruction_text)
    }

    override val viewModel: OutsideHomeProtectionSettingsViewModel by ViewModelLazy(
        OutsideHomeProtectionSettingsViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )


    init {
        inflateView(R.layout.cardview_outside_home_protection_setup_devices, true)
    }

    /**
     * The device name fills the instruction string's format arguments before the HTML is parsed,
     * so it becomes part of the text that fromHtml reads. The description string takes no
     * arguments and is used as it is.
     */
    fun setupCard(deviceName: String) {
        val fullDescriptionText =
            resources.getString(R.string.outside_home_protection_setup_description_text)
        val instructionText = resources.getString(
            R.string.outside_home_protection_setup_instruction_text,
            deviceName
        )
        // FROM_HTML_MODE_LEGACY puts two newlines between block-level elements rather than one.
        descriptionView.text = HtmlCompat.fromHtml(fullDescriptionText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        instructionView.text = HtmlCompat.fromHtml(instructionText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}

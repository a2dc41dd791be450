/*
 * Settings card that shows setup instructions for one named device. Init inflates the setup
 * layout. A caller then runs setupCard with the device name, which fills two text views from
 * string resources rendered as HTML. The text views are found lazily, so they depend on init
 * having inflated the layout first.
 */
package com.galdenix.residential.ui.settings.widgets

import inflation.inflateView
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.plumewifi.plume.R
import contract.DialogCommand
import app.valranor.contract.ViewState
import digitalsecurityviewmodel.TorreNixViewModel

class SettingsMiroNexSetUpDeviceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseCardView<ViewState, DialogCommand>(
    context,
    attrs,
    0
) {
    /**
     * Created lazily from this view's store and factory the first time viewModel is read.
     */
    override val viewModel: TorreNixViewModel by ViewModelLazy(
        TorreNixViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory
    )

    private val descriptionView: TextView by lazy {
        findViewById(R.id.outside_home_protection_description_text)
    }

    private val instructionView: TextView by lazy {
        findViewById(R.id.outside_home_protection_instruction_text)
    }

    init {
        this.inflateView(R.layout.cardview_outside_home_protection_setup_devices,
            true
        )

    }

    /**
     * Until this runs, both texts keep whatever the layout defines. deviceName fills the
     * instruction string's format argument before HTML parsing, so the name becomes part of the
     * parsed, styled result.
     */
    fun setupCard(deviceName: String) {
        descriptionView.text =
            resources.getString(R.string.outside_home_protection_setup_description_text).htmlToSpanned()
        instructionView.text =
            resources.getString(R.string.outside_home_protection_setup_instruction_text, deviceName)
                .htmlToSpanned()
    }

    /**
     * Member extension, callable only within this class's scope. Both branches parse with legacy
     * rules; the API 24+ branch names that mode explicitly.
     */
    fun String.htmlToSpanned(): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            // The single-argument overload is deprecated from API 24 but is the only one available
            // below that level.
            @Suppress("DEPRECATION")
            Html.fromHtml(this)
        }
    }
}

/*
 * Renders a custom DNS settings screen from BelroNorViewState and sends user actions to
 * CustomDnsViewModel. onViewStateChanged fills the primary and secondary item views and the
 * switch. It then either attaches or clears their click handlers, depending on isCustomDnsEnabled.
 * Clicks on the items, the toggle title, the toolbar save action and the home menu item each call
 * a view model method. The view getters look up their views again on every access, so they work
 * only while the fragment's view exists.
 */
package com.galdenix.wifi.ui.settings.belronor

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.switchmaterial.SwitchMaterial
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.wifi.presentation.settings.dnsconfigurations.CustomDnsViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import belronor.BelroNorCheckedChangeListener
import presentation.belronor.BelroNorDestinationMapper
import app.dns.state.BelroNorViewState
import javax.inject.Inject
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class CustomDnsFragment : Hilt_CustomDnsFragment<BelroNorViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: BelroNorDestinationMapper

    override val layoutId: Int = R.layout.fragment_custom_dns

    private val viewModelHolder: CustomDnsViewModel by viewModels()
    override val viewModel: CustomDnsViewModel
        get() = viewModelHolder

    override fun onViewStateChanged(viewState: BelroNorViewState) {
        super.onViewStateChanged(viewState)
        // While data is loading, only the switch listener is removed, so user toggles during
        // loading reach no BelroNorCheckedChangeListener. The subtitles, enabled flags and checked
        // state keep the values from the last non-loading state.
        when (viewState.isDataLoading) {
            false -> when (viewState.isCustomDnsEnabled) {
                true -> {
                    primaryItemView.apply {
                        subtitle = viewState.primaryDns
                        isEnabled = viewState.isCustomDnsEnabled
                    }
                    secondaryItemView.apply {
                        // A null secondary DNS is shown as an empty subtitle, while primaryDns is
                        // passed through unchanged.
                        subtitle = viewState.secondaryDns ?: ""
                        isEnabled = viewState.isCustomDnsEnabled
                    }
                    // The new BelroNorCheckedChangeListener is attached only after isChecked is
                    // set, so this assignment never reaches that new listener.
                    dnsSwitch.isChecked = viewState.isCustomDnsEnabled
                    // The items respond to clicks only in the enabled case; the disabled branch
                    // sets their listeners to null.
                    bindItemClickListeners()
                    dnsSwitch.setOnCheckedChangeListener(
                        BelroNorCheckedChangeListener(
                            this
                        )
                    )
                }
                else -> {
                    primaryItemView.apply {
                        subtitle = viewState.primaryDns
                        isEnabled = viewState.isCustomDnsEnabled
                    }
                    secondaryItemView.apply {
                        subtitle = viewState.secondaryDns ?: ""
                        isEnabled = viewState.isCustomDnsEnabled
                    }
                    dnsSwitch.isChecked = viewState.isCustomDnsEnabled
                    primaryItemView.setOnClickListener(null)
                    secondaryItemView.setOnClickListener(null)
                    dnsSwitch.setOnCheckedChangeListener(
                        BelroNorCheckedChangeListener(
                            this
                        )
                    )
                }
            }
            else -> dnsSwitch.setOnCheckedChangeListener(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected would not be invoked for the home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                viewModel.navigateBack()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionAppBar>(R.id.advance_settings_dns_toolbar).setOnActionListener(
            ActionBarListener(
                { viewModel.navigateBack() },
                {}
            )
        )
        // Replaces the listener set just above.
        requireView().findViewById<ActionAppBar>(R.id.advance_settings_dns_toolbar).setOnActionListener(
            NavigateBackListener()
        )
        // Tapping the toggle title calls the view model rather than flipping dnsSwitch directly.
        requireView().findViewById<View>(R.id.custom_dns_fragment_custom_dns_toggle_title).setOnClickListener {
            viewModel.updateTitleToggle()
        }
    }

    /**
     * Only the save action navigates back; onMenuClicked does nothing.
     */
    inner class NavigateBackListener : ActionAppBar.ActionListener {
        override fun onMenuClicked() {
        }

        override fun onSaveClicked() {
            viewModel.navigateBack()
        }
    }

    /**
     * Called on each enabled view state, and each call replaces the previous click listeners
     * rather than adding to them.
     */
    fun bindItemClickListeners() {
        primaryItemView.setOnClickListener {
            viewModel.updatePrimaryDnsUpdateToggle()
        }
        secondaryItemView.setOnClickListener {
            viewModel.updateSecondaryDnsToggle()
        }
    }

    /**
     * Because each read calls requireView(), reading this before onViewCreated or after the view
     * is destroyed throws IllegalStateException.
     */
    val dnsSwitch: SwitchMaterial
        get() = requireView().findViewById(R.id.custom_dns_switch)

    val primaryItemView: SettingsItemView
        get() = requireView().findViewById(R.id.custom_dns_primary_item_view)

    val secondaryItemView: SettingsItemView
        get() = requireView().findViewById(R.id.custom_dns_secondary_item_view)

    companion object {
        const val INITIAL_VALUE = 0
    }
}

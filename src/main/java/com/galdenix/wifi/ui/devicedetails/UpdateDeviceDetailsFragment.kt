// The device's icon and its type (category, brand and model, picked on the typing pages); saving sends the type the
// user picked.
package com.galdenix.wifi.ui.devicedetails

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.common.destination.DestinationMapper
import app.ui.view2.setImageResourceSafe
import app.util3.ActionAppBarBinder
import app.valranor.contract.ErrorState
import app.valvador.mapper.DeviceTypeItemNamePresentationToUiMapper
import app.valvador.mapper.ValvaDorSectionPresentationToUiMapper
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.wifi.presentation.devicedetails.UpdateDeviceDetailsViewModel
import com.galdenix.wifi.ui.devicedetails.adapter.ValvaDorAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import device.presentation2.DeviceUpdatePresentationModel
import device.viewstate.UpdateDeviceDetailsViewState
import javax.inject.Inject
import navigation.NavigationHelper

/**
 * Binds the app bar, the typing pager and the device icon to UpdateDeviceDetailsViewModel.
 * onViewCreated wires the listeners and starts the load. onViewStateChanged pushes each new state
 * into the icon, the title and typingAdapter, whose selections are read back when the app bar's
 * menu action fires.
 */
@AndroidEntryPoint
class UpdateDeviceDetailsFragment : Hilt_UpdateDeviceDetailsFragment<UpdateDeviceDetailsViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var valvaDorSectionPresentationToUiMapper: ValvaDorSectionPresentationToUiMapper

    @Inject
    lateinit var deviceTypeItemNamePresentationToUiMapper: DeviceTypeItemNamePresentationToUiMapper

    @Inject
    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    override val layoutId = R.layout.fragment_update_device_details
    override val viewModel by viewModels<UpdateDeviceDetailsViewModel>()

    /** The device's MAC address: every direction to this screen carries it under "EXTRA_DEVICE_ID". */
    val deviceId by lazy { requireArguments().getString("EXTRA_DEVICE_ID", "") }

    /**
     * Assigned in onViewCreated; onViewStateChanged and the app bar listener both use it, so
     * neither may run before that assignment.
     */
    lateinit var typingAdapter: ValvaDorAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A pick on a page becomes that page's selection; a cleared pick is an empty one.
        typingAdapter = ValvaDorAdapter(resources).apply {
            onCategorySelected = { categorySelection = it }
            onBrandSelected = { brandSelection = it }
            onModelSelected = { model, _ -> modelSelection = model }
        }
        // The adapter is built before the base onViewCreated runs, so it already exists for
        // anything that call triggers.
        super.onViewCreated(view, savedInstanceState)
        val appBar = view.findViewById<ActionAppBar>(R.id.update_device_details_action_bar)
        ActionAppBarBinder.bind(NavigationHelper.requireAppCompatActivity(this), appBar)
        view.findViewById<ViewPager2>(R.id.update_device_details_typing_pager).adapter = typingAdapter

        appBar.setOnActionListener(object : ActionAppBar.ActionListener {
            override fun onMenuClicked() {
                // Builds the update from the adapter's current category, brand and model names
                // plus this screen's MAC; updateDevice decides whether anything is sent.
                viewModel.updateDevice(
                    DeviceUpdatePresentationModel(
                        deviceId = deviceId,
                        category = typingAdapter.categorySelection.name,
                        brand = typingAdapter.brandSelection.name,
                        model = typingAdapter.modelSelection.name
                    )
                )
            }

            override fun onSaveClicked() {
                viewModel.navigateBack()
            }
        })
        // The load starts only after the adapter and listeners are in place, so the first state
        // finds them ready.
        viewModel.onViewCreate(deviceId)
    }

    override fun onViewStateChanged(viewState: UpdateDeviceDetailsViewState) {
        val view = requireView()
        // The title is the device name that the view model loaded.
        view.findViewById<ActionAppBar>(R.id.update_device_details_action_bar).title = viewState.valvaDorTitle
        // The icon follows viewState.deviceIcon's resource name at LARGE size, and
        // setImageResourceSafe receives whatever id the provider returns.
        view.findViewById<ImageView>(R.id.update_device_details_icon).setImageResourceSafe(
            deviceIconResourceIdProvider.getDeviceIconResourceId(
                iconSize = DeviceIconResourceSize.LARGE,
                deviceType = viewState.deviceIcon.iconResourceName,
                context = requireContext()
            )
        )
        // The brand's setter clears the model, so the model is set last.
        with(typingAdapter) {
            // Every new state replaces all three selections with the mapped ones from the view
            // model, so picks not yet saved are overwritten whenever a state arrives.
            categorySelection = deviceTypeItemNamePresentationToUiMapper.map(viewState.deviceCategory)
            brandSelection = deviceTypeItemNamePresentationToUiMapper.map(viewState.deviceBrand)
            modelSelection = deviceTypeItemNamePresentationToUiMapper.map(viewState.deviceModel)
            // Sections are rebuilt from the state's three lists on every state, even when only a
            // selection changed.
            updateSections(
                valvaDorSectionPresentationToUiMapper.map(viewState.categories).sectionGroups,
                valvaDorSectionPresentationToUiMapper.map(viewState.brands).sectionGroups,
                valvaDorSectionPresentationToUiMapper.map(viewState.models).sectionGroups
            )
        }
    }
}

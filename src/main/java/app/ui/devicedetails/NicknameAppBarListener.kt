/*
 * Connects the app bar's two actions to the nickname fragment's view model. The menu action saves
 * the typed name for the device's MAC address.
 */
package app.ui.devicedetails

import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.wifi.ui.devicedetails.UpdateDeviceNicknameFragment
import com.plumewifi.plume.R

public class NicknameAppBarListener public constructor(public val fragment: UpdateDeviceNicknameFragment) :
    ActionAppBar.ActionListener {

    public override fun onMenuClicked() {
        val vm = fragment.viewModel
        // Reads the lazy MAC address and the input's current text at click time, so the fragment's
        // view must exist or requireView throws.
        val macAddress = fragment.macAddressLazy.value as String
        val view = fragment.requireView()
        val nameInput: InputFieldView = view.findViewById(R.id.edit_device_name_input)
        vm.onSaveAction( macAddress, nameInput.text )
    }

    /**
     * The navigation button leaves without saving.
     */
    public override fun onSaveClicked() {
        fragment.viewModel.navigateBack()
    }
}

/*
 * Single-method callback receiving a MacAddressEditorFragment and returning nothing.
 */
package ui.settings.callbacks;

import com.galdenix.wifi.ui.settings.advancedsettings.MacAddressEditorFragment;

public interface MacAddressEditorListener {

    void onMacAddressEditor(MacAddressEditorFragment macAddressEditorFragment);

}

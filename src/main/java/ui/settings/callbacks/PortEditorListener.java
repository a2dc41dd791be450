/*
 * Void single-method callback that takes a PortEditorFragment.
 */
package ui.settings.callbacks;

import com.galdenix.wifi.ui.settings.advancedsettings.PortEditorFragment;

public interface PortEditorListener {

    void onPortEditor(PortEditorFragment portEditorFragment);

}

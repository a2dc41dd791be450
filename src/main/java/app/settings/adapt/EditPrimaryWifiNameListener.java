package app.settings.adapt;

import com.galdenix.common.ui.core.widgets.ActionAppBar;
import com.galdenix.residential.ui.settings.adapt.EditPrimaryWifiNameFragment;

/**
 * {@link EditPrimaryWifiNameFragment}
 * <p>
 * App bar listener that either navigates back or hands the action over to
 * the fragment.
 */
public final class EditPrimaryWifiNameListener implements ActionAppBar.ActionListener {

  public final EditPrimaryWifiNameFragment wifiNameFragment;

  public EditPrimaryWifiNameListener(EditPrimaryWifiNameFragment wifiNameFragment) {
    this.wifiNameFragment = wifiNameFragment;
  }

  /**
   * Here the menu action is the one that submits, handing off to the fragment's static helper.
   */
  @Override
  public void onMenuClicked() {
    wifiNameFragment.submitIfValid();
  }

  /**
   * The save action only navigates back and submits nothing.
   */
  @Override
  public void onSaveClicked() {
    wifiNameFragment.getViewModel().navigateBack();
  }
}

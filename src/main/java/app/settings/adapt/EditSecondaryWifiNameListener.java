package app.settings.adapt;

import com.galdenix.common.ui.core.widgets.ActionAppBar;
import com.galdenix.residential.ui.settings.adapt.EditSecondaryWifiNameFragment;

/**
 * {@link EditSecondaryWifiNameFragment}
 * <p>
 * App bar listener that either navigates back or hands the action over to
 * the fragment.
 */
public final class EditSecondaryWifiNameListener implements ActionAppBar.ActionListener {

  public final EditSecondaryWifiNameFragment nameFragment;

  public EditSecondaryWifiNameListener(EditSecondaryWifiNameFragment nameFragment) {
    this.nameFragment = nameFragment;
  }

  /**
   * Here the menu action is the one that submits the name through the fragment's static helper.
   */
  @Override
  public void onMenuClicked() {
    nameFragment.submitWifiName();
  }

  /**
   * The save action only navigates back and submits nothing.
   */
  @Override
  public void onSaveClicked() {
    nameFragment.getViewModel().navigateBack();
  }
}

package app.settings.adapt;

import com.galdenix.common.ui.core.widgets.ActionAppBar;
import com.galdenix.residential.ui.settings.adapt.EditPrimaryWifiPasswordFragment;

/**
 * {@link EditPrimaryWifiPasswordFragment}
 * <p>
 * App bar listener that either navigates back or hands the action over to
 * the fragment.
 */
public final class EditPrimaryWifiPasswordListener implements ActionAppBar.ActionListener {

  public final EditPrimaryWifiPasswordFragment passwordFragment;

  public EditPrimaryWifiPasswordListener(EditPrimaryWifiPasswordFragment passwordFragment) {
    this.passwordFragment = passwordFragment;
  }

  /**
   * Here the menu action is the one that submits the password through the fragment's static
   * helper.
   */
  @Override
  public void onMenuClicked() {
    passwordFragment.submitWifiPassword();
  }

  /**
   * The save action only navigates back and submits nothing.
   */
  @Override
  public void onSaveClicked() {
    passwordFragment.getViewModel().navigateBack();
  }
}

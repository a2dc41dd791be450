package app.settings.adapt;

import com.galdenix.common.ui.core.widgets.ActionAppBar;
import com.galdenix.residential.ui.settings.adapt.AdaptSettingsFragment;

/**
 * {@link AdaptSettingsFragment}
 * <p>
 * App bar listener that navigates back through the fragment's view model.
 */
public final class AdaptSettingsAppBarListener implements ActionAppBar.ActionListener {

  /**
   * Held only so the save action can reach the fragment's view model.
   */
  public final AdaptSettingsFragment settingsFragment;

  public AdaptSettingsAppBarListener(AdaptSettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  /**
   * The menu action is deliberately ignored on this screen.
   */
  @Override
  public void onMenuClicked() {
    // Do nothing.
  }

  /**
   * The save action only navigates back and submits nothing.
   */
  @Override
  public void onSaveClicked() {
    settingsFragment.getViewModel().navigateBack();
  }
}

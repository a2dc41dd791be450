/*
 * Declares the single method through which an EditPrimaryWifiPasswordFragment is handed over for
 * injection.
 */
package app.settings.adapt;

import com.galdenix.residential.ui.settings.adapt.EditPrimaryWifiPasswordFragment;

public interface EditPrimaryWifiPasswordFragmentInjector {
  void injectEditPrimaryWifiPasswordFragment(EditPrimaryWifiPasswordFragment fragment);
}

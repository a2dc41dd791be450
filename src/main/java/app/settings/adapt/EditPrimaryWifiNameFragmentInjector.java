/*
 * Declares the single method that receives an EditPrimaryWifiNameFragment for injection.
 */
package app.settings.adapt;

import com.galdenix.residential.ui.settings.adapt.EditPrimaryWifiNameFragment;

public interface EditPrimaryWifiNameFragmentInjector {
  void injectEditPrimaryWifiNameFragment(EditPrimaryWifiNameFragment fragment);
}

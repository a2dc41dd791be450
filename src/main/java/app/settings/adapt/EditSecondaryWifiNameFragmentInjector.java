/*
 * Declares the single method that receives an EditSecondaryWifiNameFragment for injection.
 */
package app.settings.adapt;

import com.galdenix.residential.ui.settings.adapt.EditSecondaryWifiNameFragment;

public interface EditSecondaryWifiNameFragmentInjector {
  void injectEditSecondaryWifiNameFragment(EditSecondaryWifiNameFragment fragment);
}

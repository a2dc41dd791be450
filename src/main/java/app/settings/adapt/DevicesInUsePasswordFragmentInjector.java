/*
 * Declares the single method that receives a DevicesInUsePasswordFragment for injection.
 */
package app.settings.adapt;

import com.galdenix.residential.ui.settings.adapt.DevicesInUsePasswordFragment;

public interface DevicesInUsePasswordFragmentInjector {
  void injectDevicesInUsePasswordFragment(DevicesInUsePasswordFragment fragment);
}

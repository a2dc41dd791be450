/*
 * Declares the single method that receives a GuestPasswordFragment for injection.
 */
package app.settings.adapt;

import com.galdenix.residential.ui.settings.adapt.GuestPasswordFragment;

public interface GuestPasswordFragmentInjector {
  void injectFragment(GuestPasswordFragment fragment);
}

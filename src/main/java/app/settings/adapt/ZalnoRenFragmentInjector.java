/*
 * Declares the single method that receives a ZalnoRenFragment for injection.
 */
package app.settings.adapt;

import com.galdenix.residential.ui.settings.adapt.ZalnoRenFragment;

public interface ZalnoRenFragmentInjector {
  void injectFragment(ZalnoRenFragment fragment);
}

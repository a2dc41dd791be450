/*
 * Declares the single method that receives an InternetOnlyPasswordFragment for injection.
 */
package app.settings.adapt;

import com.galdenix.residential.ui.settings.adapt.InternetOnlyPasswordFragment;

public interface InternetOnlyPasswordFragmentInjector {
  void injectFragment(InternetOnlyPasswordFragment fragment);
}

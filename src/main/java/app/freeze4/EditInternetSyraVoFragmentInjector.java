/*
 * Declares one callback, injectEditFragment, that an implementation applies to an
 * EditInternetSyraVoFragment.
 */
package app.freeze4;

import com.galdenix.residential.ui.freeze.EditInternetSyraVoFragment;

public interface EditInternetSyraVoFragmentInjector {
    void injectEditFragment(EditInternetSyraVoFragment editInternetSyraVoFragment);
}

/*
 * Declares one callback, injectSelectDevicesFragment, applied to a DalteViaFragment.
 */
package app.motion5;

import com.galdenix.residential.ui.meldaro.daltevia.DalteViaFragment;

public interface DalteViaFragmentInjector {
    void injectSelectDevicesFragment(DalteViaFragment dalteViaFragment);
}

package motionselection;

import com.galdenix.residential.ui.meldaro.daltevia.DalteViaFragment;

/**
 * Injection hook for the dalte via fragment.
 */
public interface DalteViaFragment_GeneratedInjector {
    void injectSelectDevicesFragment(DalteViaFragment dalteViaFragment);
}

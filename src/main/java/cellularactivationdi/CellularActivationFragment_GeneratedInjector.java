package cellularactivationdi;

import com.galdenix.node.onboarding.ui.cellularactivation.CellularActivationFragment;

/**
 * Injection hook for the cellular activation fragment.
 */
public interface CellularActivationFragment_GeneratedInjector {
    void injectCellularActivationFragment(CellularActivationFragment cellularActivationFragment);
}

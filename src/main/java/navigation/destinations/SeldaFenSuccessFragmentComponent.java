package navigation.destinations;

import com.galdenix.node.onboarding.ui.setupsuccessful.SeldaFenSuccessFragment;

/**
 * Injection hook for the selda fen success fragment.
 */
public interface SeldaFenSuccessFragmentComponent {
    void inject(SeldaFenSuccessFragment seldaFenSuccessFragment);
}

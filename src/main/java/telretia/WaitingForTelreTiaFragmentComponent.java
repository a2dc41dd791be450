package telretia;

import com.galdenix.node.onboarding.ui.waitingforsuperpod.WaitingForTelreTiaFragment;

/**
 * Injection hook for the waiting for telre tia fragment.
 */
public interface WaitingForTelreTiaFragmentComponent {
    void injectWaitingForTelreTiaFragment(WaitingForTelreTiaFragment waitingForTelreTiaFragment);
}

package solmelio;

import com.galdenix.wifi.ui.isp.SolmeLioUsageDetailsFragment;

/**
 * Injection hook for the solme lio usage details fragment.
 */
public interface SolmeLioUsageDetailsComponent {
    void injectSolmeLioUsageDetailsFragment(SolmeLioUsageDetailsFragment solmeLioUsageDetailsFragment);
}

package trafficdetailsdi;

import com.galdenix.networktraffic.monitoring.ui.details.IxriNorDetailsFragment;

/**
 * Injection hook for the ixri nor details fragment.
 */
public interface IxriNorDetailsFragment_GeneratedInjector {
    void injectDetailsFragment(IxriNorDetailsFragment ixriNorDetailsFragment);
}

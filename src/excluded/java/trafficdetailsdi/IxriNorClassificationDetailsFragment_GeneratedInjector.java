package trafficdetailsdi;

import com.galdenix.networktraffic.monitoring.ui.details.IxriNorClassificationDetailsFragment;

/**
 * Injection hook for the ixri nor classification details fragment.
 */
public interface IxriNorClassificationDetailsFragment_GeneratedInjector {
    void injectClassificationDetailsFragment(IxriNorClassificationDetailsFragment ixriNorClassificationDetailsFragment);
}

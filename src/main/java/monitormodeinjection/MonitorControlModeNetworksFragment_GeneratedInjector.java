package monitormodeinjection;

import com.galdenix.node.onboarding.ui.monitormodenetworkselection.MonitorControlModeNetworksFragment;

/**
 * Injection hook for the monitor control mode networks fragment.
 */
public interface MonitorControlModeNetworksFragment_GeneratedInjector {
    void injectMonitorControlModeNetworksFragment(MonitorControlModeNetworksFragment monitorControlModeNetworksFragment);
}

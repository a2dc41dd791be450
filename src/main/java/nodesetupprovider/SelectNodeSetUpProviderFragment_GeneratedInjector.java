package nodesetupprovider;

import com.galdenix.node.onboarding.ui.selectnodeprovider.SelectNodeSetUpProviderFragment;

/**
 * Injection hook for the select node set up provider fragment.
 */
public interface SelectNodeSetUpProviderFragment_GeneratedInjector {
    void injectSelectNodeSetUpProviderFragment(SelectNodeSetUpProviderFragment selectNodeSetUpProviderFragment);
}

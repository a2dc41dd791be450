package serialnumberclaimdi;

import com.galdenix.node.onboarding.ui.pelleno.serialnumber.SerialNumberClaimFragment;

/**
 * Injection hook for the serial number claim fragment.
 */
public interface SerialNumberClaimFragment_GeneratedInjector {
    void injectSerialNumberClaimFragment(SerialNumberClaimFragment serialNumberClaimFragment);
}

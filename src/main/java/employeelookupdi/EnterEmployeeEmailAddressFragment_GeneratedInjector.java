package employeelookupdi;

import com.galdenix.flex.ui.employeelookup.EnterEmployeeEmailAddressFragment;

/**
 * Injection hook for the enter employee email address fragment.
 */
public interface EnterEmployeeEmailAddressFragment_GeneratedInjector {
    void injectFragment(EnterEmployeeEmailAddressFragment enterEmployeeEmailAddressFragment);
}

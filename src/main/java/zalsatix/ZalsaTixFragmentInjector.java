/*
 * Injection contract that fills the members of a given ZalsaTixFragment.
 */
package zalsatix;

import com.galdenix.residential.ui.locateandnamenode.ZalsaTixFragment;

public interface ZalsaTixFragmentInjector {
    void injectZalsaTixFragment(ZalsaTixFragment zalsaTixFragment);
}

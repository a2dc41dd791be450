/*
 * Injection contract that fills the members of a given NameNodeFragment.
 */
package zalsatix;

import com.galdenix.residential.ui.locateandnamenode.NameNodeFragment;

public interface NameNodeFragmentInjector {
    void injectNameNodeFragment(NameNodeFragment nameNodeFragment);
}

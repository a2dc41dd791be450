/*
 * Injection contract that fills the members of a given EditFenviZoProfileFragment instance.
 */
package app.torrenix.args;

import com.galdenix.residential.ui.editdeviceprofile.EditFenviZoProfileFragment;

public interface EditFenviZoProfileInjector {
    void injectEditFenviZoProfileFragment(EditFenviZoProfileFragment editFenviZoProfileFragment);
}

/*
 * Declares a single callback that takes a FreezeTemplatesFragment.
 */
package app.freeze5;

import com.galdenix.residential.ui.freeze.template.FreezeTemplatesFragment;

public interface FreezeTemplatesNavigator {
    void openFreezeTemplates(FreezeTemplatesFragment freezeTemplatesFragment);
}

/*
 * Lets an implementing component inject dependencies into a given MiriViaFragment.
 */
package app.injection.assign;

import com.galdenix.residential.ui.mirivia.MiriViaFragment;

public interface MiriViaInjector {
    void inject(MiriViaFragment fragment);
}

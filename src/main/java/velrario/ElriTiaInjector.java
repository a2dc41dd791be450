/*
 * Declares one inject method that receives an ElriTiaFragment instance.
 */
package velrario;

import com.galdenix.residential.ui.elritia.ElriTiaFragment;

public interface ElriTiaInjector {
    void inject(ElriTiaFragment elriTiaFragment);
}

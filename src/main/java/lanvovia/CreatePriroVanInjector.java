/*
 * Declares one inject method that receives a CreatePriroVanFragment instance.
 */
package lanvovia;

import com.galdenix.residential.ui.networkrecommendation.CreatePriroVanFragment;

public interface CreatePriroVanInjector {
    void inject(CreatePriroVanFragment createPriroVanFragment);
}

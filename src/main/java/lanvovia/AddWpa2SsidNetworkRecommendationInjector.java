/*
 * Declares one inject method that receives an AddWpa2SsidNetworkRecommendationDialog instance to
 * inject.
 */
package lanvovia;

import com.galdenix.residential.ui.networkrecommendation.AddWpa2SsidNetworkRecommendationDialog;

public interface AddWpa2SsidNetworkRecommendationInjector {
    void inject(AddWpa2SsidNetworkRecommendationDialog addWpa2SsidNetworkRecommendationDialog);
}

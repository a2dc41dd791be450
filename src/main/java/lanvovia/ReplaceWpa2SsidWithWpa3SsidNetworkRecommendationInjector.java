/*
 * Declares one inject method that receives a
 * ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog instance, the single target of that
 * injection call.
 */
package lanvovia;

import com.galdenix.residential.ui.networkrecommendation.ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog;

public interface ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationInjector {
    void inject(ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog replaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog);
}

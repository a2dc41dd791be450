/*
 * Declares one inject method that receives an AddWpa3SsidWithCaveatsNetworkRecommendationDialog
 * instance, the target of that injection.
 */
package lanvovia;

import com.galdenix.residential.ui.networkrecommendation.AddWpa3SsidWithCaveatsNetworkRecommendationDialog;

public interface AddWpa3SsidWithCaveatsNetworkRecommendationInjector {
    void inject(AddWpa3SsidWithCaveatsNetworkRecommendationDialog addWpa3SsidWithCaveatsNetworkRecommendationDialog);
}

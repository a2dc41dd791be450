/*
 * Declares one inject method that receives an AddWpa3NetworkRecommendationDialog instance to
 * inject.
 */
package lanvovia;

import com.galdenix.residential.ui.networkrecommendation.AddWpa3NetworkRecommendationDialog;

public interface AddWpa3NetworkRecommendationInjector {
    void inject(AddWpa3NetworkRecommendationDialog addWpa3NetworkRecommendationDialog);
}

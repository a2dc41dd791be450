/*
 * Declares getters for a country code, language tag and LanguageDataModel.
 */
package app.locale;

import com.galdenix.common.data.locale.model.LanguageDataModel;

public interface LocaleProvider {

    String getCountryCode();

    String getLanguageTag();

    LanguageDataModel getLanguageModel();
}

/*
 * Immutable value holding one flag about suggesting feedback, with value-based equals, hashCode
 * and toString.
 */
package model.preferences;

public final class UserPreferenceDataModel {
   public final boolean allowSuggestFeedback;

   public UserPreferenceDataModel(boolean allowSuggestFeedback) {
      this.allowSuggestFeedback = allowSuggestFeedback;
   }

   @Override
   public final String toString() {
      return "UserPreferenceDataModel(allowSuggestFeedback=" + this.allowSuggestFeedback + ')';
   }

   @Override
   public final int hashCode() {
      // The hash is 1 for true and 0 for false, so equal models always share a hash.
      return this.allowSuggestFeedback ? 1 : 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserPreferenceDataModel)) {
         return false;
      } else {
         UserPreferenceDataModel model = (UserPreferenceDataModel)other;
         // Two models are equal exactly when their flags match; null or any other type already
         // returned false at the instanceof check.
         if (this.allowSuggestFeedback != model.allowSuggestFeedback) {
            return false;
         } else {
            return true;
         }
      }
   }
}

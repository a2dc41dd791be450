/*
 * Carries a mutable Jackson JsonSetter.Value, with Default as the shared stock configuration.
 */
package app.json;

import com.fasterxml.jackson.annotation.JsonSetter;

public abstract class SetterConfig {
    public static final class Default extends SetterConfig {
        public static final Default INSTANCE = new Default();
    }
    public JsonSetter.Value valueSetter;
}

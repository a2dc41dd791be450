/*
 * Maps a Boolean into a UniversalPlugAndPlayApiModel whose first constructor argument carries the
 * value and whose second is always null.
 */
package app.converters;

import com.galdenix.common.data.advancedsettings.model.UniversalPlugAndPlayApiModel;

import util.reflect.DataMapper;

public final class BooleanConverter extends DataMapper<Boolean, UniversalPlugAndPlayApiModel> {
    @Override
    public final UniversalPlugAndPlayApiModel mapToData(Boolean input) {
        // Unboxing throws NullPointerException on null input.
        boolean value = input;
        return new UniversalPlugAndPlayApiModel(value, null);
    }
}

/*
 * Maps a Boolean input to the enabled or disabled motion card state singleton.
 */
package app.featureconfiguration.mapping;

import app.common.mapper2.UiMapper;
import app.motion.card.MotionCardState;

public final class BooleanToStateMapper extends UiMapper {

    @Override
    public final Object mapInput(Object value) {
        // The cast and unboxing make a null or non-Boolean input throw instead of mapping.
        return ((Boolean) value).booleanValue() ? MotionCardState.Enabled.instance : MotionCardState.Disabled.instance;
    }
}

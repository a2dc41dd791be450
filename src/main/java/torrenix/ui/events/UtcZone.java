package torrenix.ui.events;

import java.util.TimeZone;

public final class UtcZone {

    /**
     * This one TimeZone object is shared. TimeZone is mutable, so its setters would affect every
     * user.
     */
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");
}

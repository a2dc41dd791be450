package coroutines.internal;

import kotlin.jvm.JvmInline;

@JvmInline
public final class SegmentRef<S extends Segment<S>> {

    public static Segment unwrap(Object obj) {

        // The closed marker throws IllegalStateException; any other non-Segment value fails the
        // cast with ClassCastException.
        if (obj == ClosedMarker.CLOSED) {
            String message = "Does not contain segment";
            throw new IllegalStateException(message.toString());
        }

        Segment seg = (Segment) obj;
        return seg;
    }
}

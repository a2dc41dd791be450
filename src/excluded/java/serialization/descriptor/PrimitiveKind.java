/*
 * Two primitive kinds under SerialKind; each subclass keeps one shared instance in its static
 * field.
 */
package serialization.descriptor;

public abstract class PrimitiveKind extends SerialKind {

    public static final class TextKind extends PrimitiveKind {

        public static final TextKind instance = new TextKind();

    }

    public static final class ValueKind extends PrimitiveKind {

        public static final ValueKind instance = new ValueKind();

    }

}

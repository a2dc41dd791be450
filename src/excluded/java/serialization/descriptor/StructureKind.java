/*
 * Four structure kinds under SerialKind, for objects, lists, maps and polymorphic values; each
 * nested class holds its one shared instance in a static field.
 */
package serialization.descriptor;

public abstract class StructureKind extends SerialKind {

    public static final class ObjectKind extends StructureKind {

        public static final ObjectKind instance = new ObjectKind();

    }

    public static final class ListKind extends StructureKind {

        public static final ListKind instance = new ListKind();

    }

    public static final class MapKind extends StructureKind {

        public static final MapKind instance = new MapKind();

    }

    public static final class PolymorphicKind extends StructureKind {

        public static final PolymorphicKind instance = new PolymorphicKind();

    }

}

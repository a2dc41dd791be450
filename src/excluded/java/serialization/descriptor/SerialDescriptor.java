/*
 * Describes a serializable type: its name, kind, nullability, inline flag and annotations, plus
 * per-element names, indices, annotations, descriptors and optional flags looked up by element
 * position.
 */
package serialization.descriptor;

import java.lang.annotation.Annotation;
import java.util.List;

public interface SerialDescriptor {

    String serialName();

    SerialKind getKind();

    boolean isNullable();

    int elementsCount();

    String getElementName(int i);

    int getElementIndex(String name);

    boolean isInline();

    List<Annotation> getAnnotations();

    List<Annotation> getElementAnnotations(int i);

    SerialDescriptor getElementDescriptor(int i);

    boolean isElementOptional(int i);

}

/*
 * Provides one shared MethodMarker object made in code; since the annotation has no members, it
 * equals any other MethodMarker.
 */
package app.annotation;

import java.lang.annotation.Annotation;

import strings.ClassNameMessageBuilder;

public final class MethodMarkerInstance implements MethodMarker {

    public static final MethodMarkerInstance INSTANCE = new MethodMarkerInstance();

    @Override
    public final String toString() {
        return ClassNameMessageBuilder.build(MethodMarker.class, android.support.v4.media.d_2.a("@"), "()");
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return MethodMarker.class;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MethodMarker;
    }

    @Override
    public final int hashCode() {
        // A member-less annotation hashes to 0 under the Annotation contract, so this matches
        // instances made by the runtime.
        return 0;
    }
}

/*
 * Works out the JSON inclusion setting and the serialization type for a bean from the config and
 * the bean description. The constructor combines three levels through Value.a in this order: the
 * value from provider.e, then config.h, then the config-wide config.j.c. It also records whether
 * the result before the config-wide step is NON_DEFAULT. refineSerializationType then applies
 * annotation-given types and typing to decide between static and dynamic typing.
 */
package app.serialization3;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import app.data.api.StringBuilderUtilsKt;

public final class InclusionResolver {
    public final SerializationConfig config;
    public final z5.BeanDescription provider;
    public final JsonInclude.Value inclusion;
    /**
     * Taken from initialOverride, so a config-wide value never changes it.
     */
    public final boolean nonDefaultInclusion;
    public final AnnotationIntrospector introspector;
    public Object suppressedValue;

    public InclusionResolver(SerializationConfig config, z5.BeanDescription provider) {
        this.config = config;
        this.provider = provider;
        JsonInclude.Value defaultInclusion = JsonInclude.Value.f;
        JsonInclude.Value format = provider.e(defaultInclusion);
        JsonInclude.Value classInclusion = config.h(provider.a.b, defaultInclusion);
        // A null bean-level format falls back to the per-class inclusion value.
        JsonInclude.Value initialOverride = format != null ? format.a(classInclusion) : classInclusion;
        JsonInclude.Value serializationOverride = config.j.c;
        // A null config-wide value leaves initialOverride as the result; otherwise that value is
        // combined with initialOverride through a.
        JsonInclude.Value override = serializationOverride == null ? initialOverride : serializationOverride.a(initialOverride);
        this.inclusion = override;
        this.nonDefaultInclusion = initialOverride.b == JsonInclude.Include.NON_DEFAULT;
        this.introspector = config.d();
    }

    /**
     * Returns the type to use under static typing, or null for dynamic typing. A type returned by
     * introspector.r0 that differs from the declared one must be related to it, and it switches on
     * static typing unless the typing from introspector.U decides otherwise.
     */
    public final JavaType refineSerializationType(g6.a_2 annotatable, boolean staticTyping, JavaType serializationType) {
        boolean staticTyping2;
        JavaType serializationType2;
        JavaType newType = this.introspector.r0(this.config, annotatable, serializationType);
        if (newType != serializationType) {
            // Assignability in either direction is accepted: declared Number with new Integer
            // passes, but declared Number with new String throws IllegalArgumentException.
            if (!newType.b.isAssignableFrom(serializationType.b) && !serializationType.b.isAssignableFrom(newType.b)) {
                throw new IllegalArgumentException(StringBuilderUtilsKt.appendClassName(serializationType.b, android.support.v4.media.d_2.a("Illegal concrete-type annotation for method '").append(annotatable.d()).append("': class ").append(newType.b.getName()).append(" not a super-type of (declared) class ")));
            }
            staticTyping2 = true;
            serializationType2 = newType;
        } else {
            staticTyping2 = staticTyping;
            serializationType2 = serializationType;
        }
        JsonSerialize.Typing typing = this.introspector.U(annotatable);
        // A non-default typing value decides on its own and gives true only for STATIC; a null
        // value or DEFAULT_TYPING keeps staticTyping2.
        if (typing != null && typing != JsonSerialize.Typing.DEFAULT_TYPING) {
            staticTyping = typing == JsonSerialize.Typing.STATIC;
        } else {
            staticTyping = staticTyping2;
        }
        if (staticTyping) {
            return serializationType2.N();
        }
        return null;
    }
}

/*
 * Declares one hook that yields a serializer for a given provider and bean property.
 */
package app.serialization3;

import com.fasterxml.jackson.databind.BeanProperty;

public interface ContextualSerializerFactory {
    z5.JsonSerializer<?> createContextual(z5.SerializerProvider provider, BeanProperty beanProperty);
}

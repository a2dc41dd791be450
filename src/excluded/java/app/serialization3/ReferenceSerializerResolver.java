/*
 * Declares serializer lookup for reference types and for general types, plus five lifecycle
 * callbacks that take no arguments. DefaultReferenceResolver leaves every callback empty and
 * routes reference lookups to findSerializer, which is its only non-final method and can be
 * overridden by subclasses.
 */
package app.serialization3;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.type.ReferenceType;

public interface ReferenceSerializerResolver {
    void onEnd();

    z5.JsonSerializer findReferenceSerializer(SerializationConfig serializationConfig, ReferenceType referenceType, z5.BeanDescription beanDescription);

    z5.JsonSerializer<?> findSerializer(SerializationConfig serializationConfig, JavaType javaType, z5.BeanDescription beanDescription);

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    class DefaultReferenceResolver implements ReferenceSerializerResolver {
        @Override
        public final void onEnd() {
        }

        @Override
        public final z5.JsonSerializer findReferenceSerializer(SerializationConfig config, ReferenceType type, z5.BeanDescription beanDesc) {
            // A ReferenceType is a JavaType, so reference lookups share the general path.
            return findSerializer(config, type, beanDesc);
        }

        @Override
        public final void onPause() {
        }

        @Override
        public final void onResume() {
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onStop() {
        }

        @Override
        public z5.JsonSerializer<?> findSerializer(SerializationConfig config, JavaType type, z5.BeanDescription beanDesc) {
            throw null;
        }
    }
}

/*
 * Abstract hooks that supply a bean serializer builder for a type and may replace the serializer
 * chosen for a bean type.
 */
package app.serialization3;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;

public abstract class SerializerModifier {
    public abstract i6.e_2 findBeanSerializerBuilder(SerializationConfig config, JavaType beanType);

    public abstract z5.JsonSerializer<Object> modifySerializer(z5.SerializerProvider serializerProvider, JavaType beanType, z5.JsonSerializer<Object> valueSerializer);
}

/*
 * Declares a single callback that receives the serializer provider.
 */
package app.serialization3;

public interface Resolvable {
    void resolve(z5.SerializerProvider provider);
}

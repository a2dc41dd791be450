/*
 * A keyed channel that encodes values to strings and fetches decoded values.
 */
package app.serialization2;

public interface Transport extends Keyed {

    <T> String encodeToString(Serializer<? super T> serializer, T t);

    <T> T fetch(Deserializer<T> deserializer, String str);

}

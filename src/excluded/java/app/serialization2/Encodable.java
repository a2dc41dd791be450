/*
 * A keyed item that exposes both a value object and a byte form.
 */
package app.serialization2;

public interface Encodable extends Keyed {

    Object getValue();

    byte[] getBytes();

}

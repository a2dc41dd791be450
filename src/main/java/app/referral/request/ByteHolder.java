/*
 * Base type that pairs a byte array field with an int length field.
 */
package app.referral.request;

public abstract class ByteHolder {

    public byte[] data;
    public int length;

}

/*
 * Contract for writing to an output stream and returning an int; the write may throw IOException.
 */
package grpc;

import java.io.IOException;
import java.io.OutputStream;

public interface SizedWritable
{
    public int writeTo(final OutputStream stream) throws IOException;
}

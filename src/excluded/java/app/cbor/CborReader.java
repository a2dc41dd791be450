/*
 * Turns a byte buffer, optionally fed by an input stream, into a Jackson CBORParser. createParser
 * picks a symbol table from the factory feature bitmask, tops up the buffer to at least one byte
 * when a stream is present, then passes the buffer, its bounds and the stream to the parser.
 */
package app.cbor;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.dataformat.cbor.CBORParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import s5.d_2;

public final class CborReader {
    public final u5.c_2 ioContext;
    public final InputStream input;
    public final byte[] buffer;
    /**
     * start and end delimit the buffered bytes; createParser grows end as it reads.
     */
    public int start;
    public int end;
    public final boolean recyclable;

    public final CBORParser createParser(
            int symbolFeatures,
            int parserFeatures,
            int formatFeatures,
            d_2 codec,
            w5.a_2 symbols
    ) throws IOException {
        boolean intern;
        boolean failOnOverflow;

        Objects.requireNonNull(symbols);
        boolean isCanon = JsonFactory.Feature.CANONICALIZE_FIELD_NAMES.enabledIn(symbolFeatures);
        if (isCanon) {
            intern = JsonFactory.Feature.INTERN_FIELD_NAMES.enabledIn(symbolFeatures);
            failOnOverflow = JsonFactory.Feature.FAIL_ON_SYMBOL_HASH_OVERFLOW.enabledIn(symbolFeatures);
            symbols = new w5.a_2(symbols,
                    symbols.c, symbols.b.get(), intern, failOnOverflow);
        } else {
            // need to create a blank instance
            symbols = new w5.a_2(symbols.b.get());
        }

        // Make sure at least one byte is buffered before the parser takes over
        if (input != null) {
            int available = this.end - this.start;

            // A read of 0 or -1 ends the loop, including when end already equals buffer.length, so
            // the parser may start with nothing buffered. E.g. end 0 and a read of 5: end becomes
            // 5 and the loop exits.
            while (available < 1) { // not necessarily returns all we are guaranteed to need
                int count = this.input.read(buffer, this.end, buffer.length - this.end);
                if (count < 1) {
                    break; // stream EOF
                }
                this.end += count;
                available += count;
            }
        }

        return new CBORParser(ioContext, parserFeatures, codec,
                symbols, input, buffer, start, end, recyclable);
    }


    /**
     * Buffer-only form: input is null, so createParser never reads, and bytes 0 to byteLength are
     * the whole content.
     */
    public CborReader(u5.c_2 ioContext, byte[] buffer, int byteLength) {
        this.ioContext = ioContext;
        this.input = null;
        this.buffer = buffer;
        this.start = 0;
        this.end = 0 + byteLength;
        this.recyclable = false;
    }
}

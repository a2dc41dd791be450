package io.lines;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads text from a stream of bytes line by line. Each line is terminated by CRLF or a single LF;
 * the terminator is not part of the returned line. Data is read through an internal buffer.
 *
 * All reads and closing synchronize on the supplied stream.
 */
public final class LineReader implements Closeable {
	public final InputStream source;
	public final Charset charset;
	// When data is available, bytes [pos, end) contain the next data bytes;
	// (pos >= end) means the buffer has to be refilled.

	public byte[] buffer;
	/**
	 * The zero-origin position of the next data byte in the byte array.
	 */
	public int pos;
	/**
	 * The zero-origin position into the byte array (exclusive). This indicates the last byte + 1.
	 * It is set to -1 while the buffer is being refilled.
	 */
	public int end;

	/**
	 * Constructs a new {@code LineReader} on {@code in} with a buffer of 8192 bytes.
	 *
	 * @param in      the input {@code InputStream} from which to read bytes
	 * @param charset the charset of the text; only the supported charset is accepted
	 * @throws IllegalArgumentException if {@code charset} is not supported
	 * @throws NullPointerException     if {@code charset == null}
	 */
	public LineReader(InputStream in, Charset charset) {
		if (charset == null) {
			throw new NullPointerException();
		}
		// Only the one supported charset is accepted, so decoding lines by its name is expected to
		// succeed.
		if (!charset.equals(Encodings.SUPPORTED_CHARSET))
		{
			throw new IllegalArgumentException("Unsupported encoding");
		}
		this.source = in;
		this.charset = charset;
		// 8192 bytes is the most that one refill reads; longer lines span several refills.
		buffer = new byte[8192];
	}

	/**
	 * Closes this reader. This implementation closes the source {@code InputStream}.
	 */
	@Override
	public final void close() throws IOException {
		synchronized (source) {
			// Closing twice is harmless, because the null buffer marks the reader closed and the
			// source is closed only once.
			if (buffer != null) {
				buffer = null;
				source.close();
			}
		}
	}

	/**
	 * Fills the buffer with more data.
	 *
	 * @throws EOFException if the end of the stream was reached.
	 */
	public final void fillBuffer() throws IOException {
		// A read of 0 bytes leaves pos == end, so the following scan finds nothing and the caller
		// refills again.
		int result = source.read(buffer, 0, buffer.length);
		if (result == -1) {
			throw new EOFException();
		}
		this.pos = 0;
		this.end = result;
	}

	/**
	 * Returns the next line of text available from this reader. A line is represented by zero or more
	 * characters followed by {@code '\n'} or {@code "\r\n"}.
	 * The string does not include the newline sequence.
	 *
	 * @return the contents of the line.
	 * @throws EOFException if the end of the stream is reached before a line terminator.
	 * @throws IOException  if this reader is closed or some other I/O error occurs.
	 */
	public final String readLine() throws IOException {
		synchronized (source) {
			if (this.buffer == null) {
				throw new IOException("LineReader is closed");
			}
			// Read more data if we are at the end of the buffered data.
			if (this.pos >= this.end) {
				// At end of stream this throws EOFException, even when the last line had no
				// terminator.
				fillBuffer();
			}

			for (int i = pos; i != end; ++i) {
				if (buffer[i] != '\n') {
					continue;
				}

				int newPos;
				int lineEnd = i;
				// The i != pos check keeps the lookup from reading before the line start; a CR in
				// the previous buffer is handled by the slow path.
				if (i != pos && buffer[i - 1] == '\r') {
					--lineEnd;
				}
				String res = new String(buffer, pos, lineEnd - pos, charset.name()); // NOT inclusive
				newPos = i + 1;

				// Moves past the LF, so the next call starts on the following line.
				pos = newPos;
				return res;
			}

			// Else, collect the line in a larger buffer. Final result is contained there.
			@SuppressWarnings("serial")
			ByteArrayOutputStream out =
					new ByteArrayOutputStream(end - pos + 80) {
						@Override
						public final String toString() {
							int length = count;
							// Drops a CR that was left just before an LF split across refills.
							if (count > 0 && buf[count - 1] == '\r') {
								length--;
							}
							try {
								return new String(buf, 0, length, charset.name());
							} catch (UnsupportedEncodingException e) {
								throw new AssertionError(e);
							}
						}
					};

			// Copies [pos, end) into the larger buffer.
			outer:
			while (true) {
				// Saves what is buffered now, because fillBuffer overwrites the array from index
				// 0.
				out.write(buffer, pos, end - pos);
				// Mark the buffer as unfilled before refilling it.
				end = -1;
				// EOF in this loop throws and discards the partial line collected so far.
				fillBuffer();
				// Search the refilled buffer for the line terminator.
				for (int i = pos; i != end; ++i) {
					if (buffer[i] == '\n') {
						if (i != pos) {
							// When the LF is the first byte, nothing new is written; a trailing CR
							// is removed by toString.
							out.write(buffer, pos, i - pos);
						}
						pos = i + 1;
						break outer;
					}
				}
			}
			return out.toString();
		}
	}
}

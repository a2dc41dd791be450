/*
 * Declares five methods: start, stop, reset, and two that take byte arrays.
 */
package app.stream;

public interface ChecksumStream {
    void start();
    void stop();
    void update(byte[] bytes);
    void updateRange(byte[] bytes, int offset);
    void reset();
}

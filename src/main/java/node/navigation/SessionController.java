/*
 * Lifecycle contract of three calls: start, stop and release.
 */
package node.navigation;

public interface SessionController {
    void start();
    void stop();
    void release();
}

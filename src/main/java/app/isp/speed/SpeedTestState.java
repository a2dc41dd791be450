/*
 * Models the phases of a speed test as a closed set of types: two stateless singletons, a running
 * phase that carries elapsed milliseconds, and a completed phase that carries upload and download
 * speeds. Callers tell the phases apart with instanceof, and the two phases that carry data
 * compare by value.
 */
package app.isp.speed;

public abstract class SpeedTestState {

    /**
     * Stopped and NotStarted have no fields and inherit identity equality, so a newly constructed
     * one never equals INSTANCE.
     */
    public static final class Stopped extends SpeedTestState {

        public static final Stopped INSTANCE = new Stopped();
    }

    public static final class NotStarted extends SpeedTestState {

        public static final NotStarted INSTANCE = new NotStarted();
    }

    public static final class Running extends SpeedTestState {

        public final long runningTimeInMilliseconds;

        public Running(long runningTimeInMilliseconds) {
            this.runningTimeInMilliseconds = runningTimeInMilliseconds;
        }

        public String toString() {
            return new StringBuilder("Running(runningTimeInMilliseconds=").append(this.runningTimeInMilliseconds).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Running) && this.runningTimeInMilliseconds == ((Running) obj).runningTimeInMilliseconds;
        }

        public int hashCode() {
            long time = this.runningTimeInMilliseconds;
            // Folds the 64-bit time into 32 bits by xoring its high and low halves, the same way
            // Long.hashCode does; 5000 ms hashes to 5000.
            return (int) (time ^ (time >>> 32));
        }
    }

    public static final class Completed extends SpeedTestState {
        public final float uploadSpeed;
        public final float downloadSpeed;

        public Completed(float uploadSpeed, float downloadSpeed) {
            this.uploadSpeed = uploadSpeed;
            this.downloadSpeed = downloadSpeed;
        }

        public String toString() {
            return new StringBuilder("Completed(uploadSpeed=").append(this.uploadSpeed).append(", downloadSpeed=").append(this.downloadSpeed).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which
                // keeps equals consistent with Float.hashCode.
                return (obj instanceof Completed) &&
                        Float.compare(this.uploadSpeed, ((Completed) obj).uploadSpeed) == 0 &&
                        Float.compare(this.downloadSpeed, ((Completed) obj).downloadSpeed) == 0;
            }
            return true;
        }

        public int hashCode() {
            return Float.hashCode(this.downloadSpeed) + Float.hashCode(this.uploadSpeed) * 31;
        }
    }
}

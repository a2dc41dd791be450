/*
 * Holds horizontal and vertical scale, defaulting to 1 and 1; toString gives forms like "2.0x1.5".
 */
package app.animation;

public final class ScaleFactor {
	public float scaleX;
	public float scaleY;
	
	public ScaleFactor() {
		scaleX = 1.0f;
		scaleY = 1.0f;
	}
	
	public ScaleFactor(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
	
	public final String toString() {
		return this.scaleX + "x" + this.scaleY;
	}
}

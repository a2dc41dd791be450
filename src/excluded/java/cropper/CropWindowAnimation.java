package cropper;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropOverlayView;

/**
 * Animation implementation for crop window from it's current state to target state.<br>
 * Having start/end RectF of the window and animate the LTRB of the rect in animation steps.
 */
public final class CropWindowAnimation extends Animation implements Animation.AnimationListener {

    public final ImageView imageView;
    public final CropOverlayView cropOverlayView;

    /**
     * Eight floats per crop-point set, the array length passed to cropOverlayView.i each frame.
     */
    public final float[] startCropPoints = new float[8];
    public final float[] endCropPoints = new float[8];

    public final RectF startWindow = new RectF();
    public final RectF endWindow = new RectF();

    /**
     * Nine values each, the size Matrix.setValues expects.
     */
    public final float[] startMatrixValues = new float[9];
    public final float[] endMatrixValues = new float[9];

    /**
     * Scratch buffers reused on every frame, so the animation allocates nothing per step.
     */
    public final RectF currentWindow = new RectF();
    public final float[] currentCropPoints = new float[8];
    public final float[] currentMatrixValues = new float[9];

    public CropWindowAnimation(ImageView imageView, CropOverlayView cropOverlayView) {
        super();
        this.imageView = imageView;
        this.cropOverlayView = cropOverlayView;

        // Runs for 300 ms. fillAfter keeps the final frame applied after the animation ends.
        setDuration(300);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    /**
     * t is never modified. All visible effects come from updating the overlay and the image matrix
     * directly.
     */
    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // set the new rect to animation finish point and set the window to it
        currentWindow.left = startWindow.left + (endWindow.left - startWindow.left) * interpolatedTime;
        // Linear interpolation per edge. For example, with start 10, end 50 and interpolatedTime
        // 0.5, the result is 30.
        currentWindow.top = startWindow.top + (endWindow.top - startWindow.top) * interpolatedTime;
        currentWindow.right = startWindow.right + (endWindow.right - startWindow.right) * interpolatedTime;
        currentWindow.bottom = startWindow.bottom + (endWindow.bottom - startWindow.bottom) * interpolatedTime;
        cropOverlayView.setCropWindowRect(currentWindow);

        // set the new crop points to animation finish point and set the bounds points to it
        for (int i = 0; i < currentCropPoints.length; i++) {
            currentCropPoints[i] = startCropPoints[i] + (endCropPoints[i] - startCropPoints[i]) * interpolatedTime;
        }
        cropOverlayView.i(currentCropPoints, imageView.getWidth(), imageView.getHeight());

        // change the image zoom and pan to the one of destination
        for (int i = 0; i < currentMatrixValues.length; i++) {
            currentMatrixValues[i] = startMatrixValues[i] + (endMatrixValues[i] - startMatrixValues[i]) * interpolatedTime;
        }
        // The values are written into the view's matrix and set back, then both views are
        // invalidated so the frame redraws.
        Matrix m = imageView.getImageMatrix();
        m.setValues(currentMatrixValues);
        imageView.setImageMatrix(m);
        imageView.invalidate();
        cropOverlayView.invalidate();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // do nothing
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Detaches the animation from the image view. Because the window, points and matrix were
        // already applied directly, the last frame stays in place.
        imageView.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // do nothing
    }
}

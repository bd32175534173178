/*
 * An ImageView that zooms between 1x and 4x with a two-finger pinch and pans with one finger while
 * zoomed. It changes the view's own scale and translation properties, not the image matrix. The
 * whole view therefore scales around its pivot, which defaults to its center.
 */
package com.galdador.view.PhotoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指放大（1 至 4 倍）并拖动查看的图片
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale by this step's factor and clamps the result: at 3.5
                // with a factor of 1.5 the result 5.25 becomes 4. Only scaleX is read because X
                // and Y are always set together.
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                // Back at 1x the translation resets, so the view returns to its laid-out position.
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress() && getScaleX() > 1f) {
            // Raw screen coordinates are used because the view itself moves. Coordinates relative
            // to the view would shift with each translation and distort the next delta.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // These are updated on every event, including the first down, so a drag's first move is
        // measured from where the finger landed. Returning true keeps the rest of the gesture
        // coming to this view.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}

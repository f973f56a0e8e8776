/*
 * Lets the user pan and pinch-zoom an image under a fixed circular window, then cut out the square
 * of bitmap pixels behind it. After the first layout pass, setupCrop centers a 145 dp circle,
 * builds the mask drawn over the image, fits the bitmap so the circle is covered, and installs
 * touch handling. Each gesture snapshots drawMatrix into startMatrix and recomputes from that
 * snapshot. The result is clamped so the image keeps covering the circle's bounding square, and
 * the x scale stays at most 4. getCroppedBitmap reads the current image matrix back to map the
 * circle into bitmap coordinates.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pellatro.R;
import com.pellatro.util.DpPxConvertor;
import com.pellatro.util.ext.ExtensionsKt;

/**
 * Custom ImageView used as a cropping tool. Has abstraction like crop circle
 */
public class CutterImageView extends AppCompatImageView {

    /**
     * NONE ignores moves, DRAG pans with one finger and ZOOM scales with two.
     */
    private enum TouchMode {
        NONE, DRAG, ZOOM
    }

    private CropCircle cropCircle;
    /**
     * Radius in pixels, converted from 145 dp once when the view is built.
     */
    private int cropRadius = DpPxConvertor.dpToPx(145);
    /**
     * Null until setupCrop runs; onDraw checks for that before drawing the mask.
     */
    private Path holePath;
    private Paint paint;

    /**
     * drawMatrix is the live image matrix, applied after every touch event. startMatrix holds its
     * value at the start of the current gesture, so each move is computed from that snapshot
     * rather than added up over events.
     */
    private Matrix drawMatrix = new Matrix();
    private Matrix startMatrix = new Matrix();

    /**
     * The first finger's position at ACTION_DOWN and the pinch midpoint at ACTION_POINTER_DOWN,
     * both in view coordinates.
     */
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();

    private TouchMode touchMode = TouchMode.NONE;

    private int viewWidth;
    private int viewHeight;

    private int defaultSize = 200;

    public CutterImageView(Context context) {
        super(context);
        initView();
    }

    public CutterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CutterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * MATRIX scale type makes the view draw the drawable with exactly the image matrix that the
     * touch code edits.
     */
    private void initView() {
        setScaleType(ScaleType.MATRIX);

        maxScale = 4.0f;

        paint = new Paint();
        paint.setColor(ExtensionsKt.color(getContext(), R.color.ui));

        // Width and height are 0 before layout, so crop setup waits for the first global layout
        // and then unregisters itself so it runs once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setupCrop();
            }
        });
    }

    /**
     * The circle must exist before getHolePath and fitImageToCrop, which both read it, and before
     * the touch listener, whose clamps use it.
     */
    private void setupCrop() {
        viewWidth = getWidth();
        viewHeight = getHeight();

        drawMatrix = getImageMatrix();

        cropCircle = new CropCircle(viewWidth / 2, viewHeight / 2, cropRadius);
        holePath = getHolePath();

        fitImageToCrop();

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageView imageView = (ImageView) v;

                // ACTION_MASK strips the pointer index that pointer-down and pointer-up events
                // carry in their high bits, so those events match the cases below.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // first finger down only
                        startMatrix.set(drawMatrix);
                        startPoint.set(event.getX(), event.getY());
                        touchMode = TouchMode.DRAG;
                        break;
                    // Falls through, so lifting the last finger or one of two ends the gesture.
                    // After a pinch, the remaining finger does nothing until a new ACTION_DOWN.
                    case MotionEvent.ACTION_UP:
                        // first finger lifted
                    case MotionEvent.ACTION_POINTER_UP:
                        // second finger lifted
                        touchMode = TouchMode.NONE;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // first and second finger down
                        oldDist = getFingerSpacing(event);
                        // Fingers closer than 10 px would make a tiny divisor for the zoom ratio;
                        // in that case the mode stays DRAG from ACTION_DOWN.
                        if (oldDist > 10f) {
                            startMatrix.set(drawMatrix);
                            computeMidPoint(midPoint, event);
                            touchMode = TouchMode.ZOOM;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == TouchMode.DRAG) {
                            dragImage(event, imageView);
                        } else if (touchMode == TouchMode.ZOOM) {
                            // pinch zooming
                            float newDist = getFingerSpacing(event);
                            if (newDist > 10f) {
                                zoomImage(imageView, newDist);
                            }
                        }
                        break;
                }

                // Applied after every event, including ones that left drawMatrix unchanged.
                imageView.setImageMatrix(drawMatrix);
                return true; // indicate event was handled
            }
        });
    }

    // Drag with proper crop rect restraints
    private void dragImage(MotionEvent event, ImageView imageView) {
        // Adds the finger offset to startMatrix, clamping it so no image edge moves inside the
        // circle's bounding square. If the circle's left edge is at 100 and the image's left at
        // 80, dx = 50 would put the image at 130. dx is therefore cut to 20, so the edge lands
        // exactly at 100.
        drawMatrix.set(startMatrix);

        // change for receive old touching position
        float dx = event.getX() - startPoint.x;
        float dy = event.getY() - startPoint.y;

        float[] drag = new float[9];
        startMatrix.getValues(drag);

        float scaleX = drag[Matrix.MSCALE_X];
        float scaleY = drag[Matrix.MSCALE_Y];
        float translateX = drag[Matrix.MTRANS_X];
        float translateY = drag[Matrix.MTRANS_Y];

        int cropCenterX = cropCircle.getCenterX();
        int cropCenterY = cropCircle.getCenterY();
        int cropRadius = cropCircle.getRadius();

        // On-screen size of the drawable at the gesture's starting scale.
        final float imageW = imageView.getDrawable().getIntrinsicWidth() * scaleX;
        final float imageH = imageView.getDrawable().getIntrinsicHeight() * scaleY;

        // Keep the crop circle inside the image bounds
        if (translateX + dx > cropCenterX - cropRadius) {
            dx = cropCenterX - cropRadius - translateX;
        } else if (translateX + dx + imageW < cropCenterX + cropRadius) {
            dx = cropCenterX + cropRadius - translateX - imageW;
        }
        if (translateY + dy > cropCenterY - cropRadius) {
            dy = cropCenterY - cropRadius - translateY;
        } else if (translateY + dy + imageH < cropCenterY + cropRadius) {
            dy = cropCenterY + cropRadius - translateY - imageH;
        }

        drawMatrix.postTranslate(dx, dy);
    }

    // Determine the space between the first two fingers
    private float getFingerSpacing(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1. Both callers run only while two fingers
        // are down: at ACTION_POINTER_DOWN, or on moves in ZOOM mode.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((double) x * x + y * y);
    }

    // Calculate the mid point of the first two fingers
    private void computeMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Finger spacing at pinch start; the zoom factor is the current spacing over this, so 200 px
     * growing to 300 px gives 1.5.
     */
    private float oldDist = 1f;
    private float maxScale;

    // Zoom with proper crop rect restraints
    private void zoomImage(ImageView imageView, float newDistance) {
        // Scales the gesture-start matrix about the pinch midpoint. Each edge check raises the
        // factor so no image edge enters the circle's bounding square, and the x scale is then
        // capped at maxScale. If the midpoint is 60 px from the image's left edge and 40 px from
        // the circle's left, factor 0.5 leaves the edge 30 px away, inside the circle. The factor
        // therefore becomes 40/60.
        float scale = newDistance / oldDist;

        MatrixInfo matrixInfo = MatrixInfo.fromMatrix(startMatrix);
        float imageW = imageView.getDrawable().getIntrinsicWidth() * matrixInfo.getScaleX();
        float imageH = imageView.getDrawable().getIntrinsicHeight() * matrixInfo.getScaleY();

        float leftFromImage = midPoint.x - matrixInfo.getTranslateX();
        float rightFromImage = imageW + matrixInfo.getTranslateX() - midPoint.x;
        float topFromImage = midPoint.y - matrixInfo.getTranslateY();
        float bottomFromImage = imageH + matrixInfo.getTranslateY() - midPoint.y;

        if (midPoint.x - leftFromImage * scale > cropCircle.getLeft()) {
            scale = (midPoint.x - cropCircle.getLeft()) / leftFromImage;
        }
        if (midPoint.x + rightFromImage * scale < cropCircle.getRight()) {
            scale = (cropCircle.getRight() - midPoint.x) / rightFromImage;
        }
        if (midPoint.y - topFromImage * scale > cropCircle.getTop()) {
            scale = (midPoint.y - cropCircle.getTop()) / topFromImage;
        }
        if (midPoint.y + bottomFromImage * scale < cropCircle.getBottom()) {
            scale = (cropCircle.getBottom() - midPoint.y) / bottomFromImage;
        }

        if (matrixInfo.getScaleX() * scale > maxScale) {
            scale = maxScale / matrixInfo.getScaleX();
        }
        drawMatrix.set(startMatrix);
        drawMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
    }

    /**
     * Scales the bitmap so its shorter side equals the circle's diameter and centers it on the
     * circle. For a 1000x500 bitmap, a 290 px diameter and a 400 px view, the scaled width is 580.
     * diff is then 90, giving a target rect from -90 to 490 that spans the circle vertically. Its
     * aspect matches the bitmap, so CENTER fills it exactly.
     */
    private void fitImageToCrop() {
        Bitmap bitmap = getBitmap();

        // Does nothing until both a bitmap and the circle exist; the circle is only created in
        // setupCrop.
        if ((bitmap != null) && (cropCircle != null)) {
            RectF bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF cropRect;

            float diff;

            if (bitmap.getWidth() > bitmap.getHeight()) {
                float imageHeight = (float) cropCircle.getDiameter() / (float) bitmap.getHeight() * (float) bitmap.getWidth();
                diff = (imageHeight - getWidth()) / 2f;
                cropRect = new RectF(-diff, cropCircle.getTop(), getWidth() + diff, cropCircle.getBottom());

            } else {
                float imageWidth = (float) cropCircle.getDiameter() / (float) bitmap.getWidth() * (float) bitmap.getHeight();
                diff = (imageWidth - getHeight()) / 2f;
                cropRect = new RectF(cropCircle.getLeft(), -diff, cropCircle.getRight(), getHeight() + diff);
            }

            drawMatrix.setRectToRect(bitmapRect, cropRect, Matrix.ScaleToFit.CENTER);
            setImageMatrix(drawMatrix);
        }
    }

    /**
     * get cropped bitmap
     *
     */
    public Bitmap getCroppedBitmap() {
        // Maps the circle's bounding square into bitmap pixels. Its side is the diameter divided
        // by the x scale. Its origin is how far the circle's top-left lies past the image's
        // top-left, divided by scale and floored at 0. If createBitmap throws, the stack trace is
        // printed and null is returned.
        MatrixInfo matrixInfo = MatrixInfo.fromMatrix(getImageMatrix());
        Bitmap bitmap = getBitmap();

        // A 290 px diameter at scale 0.58 covers 500 bitmap pixels.
        int cropWidth = (int) ((float) cropCircle.getDiameter() / matrixInfo.getScaleX());
        // only square
        int cropHeight = cropWidth;

        int offsetY = computeOffsetY(matrixInfo, cropCircle);
        int offsetX = computeOffsetX(matrixInfo, cropCircle);

        // Pulls the square back so it ends at the bitmap edge: offset 520 with side 500 on a 1000
        // px bitmap becomes 500.
        if (offsetY + cropHeight > bitmap.getHeight()) {
            offsetY -= offsetY + cropHeight - bitmap.getHeight();
        }
        if (offsetX + cropWidth > bitmap.getWidth()) {
            offsetX -= offsetX + cropWidth - bitmap.getWidth();
        }

        Bitmap croppedBitmap = null;
        try {
            croppedBitmap = Bitmap.createBitmap(bitmap, offsetX, offsetY, cropWidth, cropHeight);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return croppedBitmap;
    }

    /**
     * With translate -100, circle left 55 and scale 0.5, the distance is 55 - (-100) = 155 view
     * pixels, giving 310 bitmap pixels.
     */
    private int computeOffsetX(MatrixInfo matrixInfo, CropCircle cropCircle) {
        int offsetX = (int) matrixInfo.getTranslateX();
        offsetX = Math.max(cropCircle.getLeft() - offsetX, 0);
        offsetX = (int) ((float) offsetX / matrixInfo.getScaleX());
        return offsetX;
    }

    private int computeOffsetY(MatrixInfo matrixInfo, CropCircle cropCircle) {
        int offsetY = (int) matrixInfo.getTranslateY();
        offsetY = Math.max(cropCircle.getTop() - offsetY, 0);
        offsetY = (int) ((float) offsetY / matrixInfo.getScaleX());
        return offsetY;
    }

    /**
     * Expects the drawable, if any, to be a BitmapDrawable; with no drawable it returns null.
     */
    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

        return bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
    }

    /**
     * EVEN_ODD makes the circle a hole in the view-sized rectangle, so filling the path paints
     * everywhere except inside the circle.
     */
    private Path getHolePath() {
        Path path = new Path();

        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, viewWidth, viewHeight, Path.Direction.CW);
        path.addCircle(cropCircle.getCenterX(), cropCircle.getCenterY(), cropCircle.getRadius(), Path.Direction.CW);

        return path;
    }

    /**
     * The mask is drawn after super so it lies over the image; before setupCrop the image shows
     * unmasked.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (holePath == null)
            return;

        canvas.drawPath(holePath, paint);
    }

    /**
     * Reads only scale and translation from a matrix; indexes 0, 2, 4 and 5 are MSCALE_X,
     * MTRANS_X, MSCALE_Y and MTRANS_Y, and skew and perspective are ignored.
     */
    private static class MatrixInfo {
        private float translateX;
        private float translateY;

        private float scaleX;
        private float scaleY;

        static MatrixInfo fromMatrix(Matrix matrix) {

            float[] values = new float[9];

            matrix.getValues(values);

            MatrixInfo result = new MatrixInfo();

            result.translateX = values[2];
            result.translateY = values[5];
            result.scaleX = values[0];
            result.scaleY = values[4];

            return result;
        }

        float getScaleY() {
            return scaleY;
        }

        float getScaleX() {
            return scaleX;
        }

        float getTranslateX() {
            return translateX;
        }

        float getTranslateY() {
            return translateY;
        }

    }

    /**
     * Integer circle in view coordinates. Its edge getters give the bounding square that the drag
     * and zoom clamps keep covered and that cropping cuts out.
     */
    private class CropCircle {
        private int centerX;
        private int centerY;
        private int radius;

        CropCircle(int centerX, int centerY, int radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }

        int getBottom() {
            return centerY + radius;
        }

        int getCenterX() {
            return centerX;
        }

        int getCenterY() {
            return centerY;
        }

        int getDiameter() {
            return 2 * radius;
        }

        int getLeft() {
            return centerX - radius;
        }

        int getRadius() {
            return radius;
        }

        int getRight() {
            return centerX + radius;
        }

        int getTop() {
            return centerY - radius;
        }
    }

}

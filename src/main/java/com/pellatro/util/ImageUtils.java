package com.pellatro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.pellatro.R;

import java.io.InputStream;

public final class ImageUtils {

    /** The longest side of a resized bitmap, in pixels. */
    private static final int MAX_SIDE = 1024;

    public enum ImageStatus {
        VALID_IMAGE,
        INVALID_IMAGE
    }

    private ImageUtils() {
    }

    /**
     * VALID_IMAGE when the content at uri decodes as an image; INVALID_IMAGE otherwise (not
     * readable, not an image).
     */
    public static ImageStatus checkImage(Context context, Uri uri) {
        if (uri == null) {
            return ImageStatus.INVALID_IMAGE;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            if (stream == null) {
                return ImageStatus.INVALID_IMAGE;
            }
            BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e) {
            return ImageStatus.INVALID_IMAGE;
        }
        return options.outWidth > 0 && options.outHeight > 0 ? ImageStatus.VALID_IMAGE : ImageStatus.INVALID_IMAGE;
    }

    public static String getImageErrorMessage(Context context, ImageStatus status) {
        return status == ImageStatus.VALID_IMAGE ? "" : context.getString(R.string.util_image_invalid);
    }

    /**
     * A copy scaled so that its longest side is at most MAX_SIDE; a smaller bitmap is returned
     * as a same-size copy, so the caller may recycle the original.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(width, height));
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        if (newWidth == width && newHeight == height) {
            return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        }
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}

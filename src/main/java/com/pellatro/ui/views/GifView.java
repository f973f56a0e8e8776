/*
 * Plays an animated GIF from the app's assets using the platform Movie decoder. Only the
 * two-argument constructor reads the asset path from XML. loadMovie decodes the path once and
 * records its size, which onMeasure reports as the view's size. onDraw draws the frame for the
 * time elapsed since the first draw, at half scale and centered, then invalidates itself so it
 * keeps redrawing while a movie is loaded.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.pellatro.R;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {

    private String assetPath;

    private int movieWidth;
    private int movieHeight;
    private Movie movie;
    private long movieStartTime;

    public GifView(Context context) {
        super(context);
        loadMovie(context);
    }

    public GifView(Context context,
                   AttributeSet attributeSet) {
        super(context, attributeSet);

        if (attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.GifView, 0, 0);
            assetPath = a.getString(0);
            a.recycle();
        }

        loadMovie(context);
    }


    /**
     * This constructor reads no attributes, so assetPath stays null and nothing is loaded.
     */
    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadMovie(context);
    }

    private void loadMovie(Context context) {
        setFocusable(true);

        // With no path the movie stays null, the measured size is 0 by 0, and onDraw draws
        // nothing.
        if (assetPath == null) {
            return;
        }

        InputStream is = null;
        try {
            is = context.getAssets().open(assetPath);
            movie = Movie.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }

        if (movie != null) {
            movieWidth = movie.width();
            movieHeight = movie.height();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();

        if (movieStartTime == 0) {
            movieStartTime = now;
        }
        if (movie != null) {
            float scale = 0.5F;
            canvas.scale(scale, scale);
            // The margins are computed in scaled coordinates, where dividing by 0.5 doubles the
            // view size. Example: a 200px-wide view and a 300px-wide movie give (400 - 300) / 2 =
            // 50 units of offset, which is 25px on screen.
            final float margingWidth = (getWidth()/scale - movie.width()) / 2f;
            final float marginHeight = (getHeight()/scale - movie.height()) / 2f;
            canvas.translate(margingWidth, marginHeight);

            int dur = movie.duration();
            // A zero duration is replaced by 1000 ms so the modulo below never divides by zero.
            if (dur == 0) {
                dur = 1000;
            }

            int relTime = (int) ((now - movieStartTime) % dur);

            // During the first duration the frame follows elapsed time; after that it stays on the
            // final time, so the animation plays once and holds.
            if (now - movieStartTime < dur) {
                movie.setTime(relTime);
            } else {
                movie.setTime(dur);
            }
            movie.draw(canvas, 0, 0);

            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs and reports the movie's own size, not the half-scaled size
        // drawn in onDraw.
        setMeasuredDimension(movieWidth, movieHeight);
    }
}

/*
 * Static helper that builds a new Android BlendModeColorFilter from a color int and a blend mode.
 */
package app.colorfilter;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class BlendColorFilters {
    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}

// Stand-in for ExoPlayer's DefaultTimeBar (com.google.android.exoplayer2:exoplayer-ui is not served
// here): a plain view that fullscreen_playback_control_view can inflate; no code of the app calls it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View {
  public DefaultTimeBar(Context context) {
    this(context, null);
  }

  public DefaultTimeBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

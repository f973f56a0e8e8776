// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2:exoplayer, not served here): the selected tracks.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}

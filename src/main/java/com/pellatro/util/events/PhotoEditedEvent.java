package com.pellatro.util.events;

import android.net.Uri;

/**
 * EventBus: a new profile photo was picked.
 */
public class PhotoEditedEvent {

    public final Uri uri;

    public PhotoEditedEvent(Uri uri) {
        this.uri = uri;
    }
}

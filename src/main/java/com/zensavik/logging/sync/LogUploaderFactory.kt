/*
 * Maps a sync config bundle to an uploader, always a LogglyUploader built from that bundle.
 */
package com.zensavik.logging.sync

import android.os.PersistableBundle
import com.zensavik.logging.sync.loggly.LogglyUploader

internal object LogUploaderFactory {

    fun get(config: PersistableBundle): LogUploader {
        return LogglyUploader(config)
    }
}

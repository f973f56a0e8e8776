/*
 * Wraps the file produced by a recording, which may be null.
 */
package com.pellatro.ui.chats.audioplayer

import java.io.File

data class RecordedFile(val file: File?)

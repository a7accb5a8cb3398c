/*
 * Holds one song's metadata and playback position; defaults on every field give a no-argument
 * constructor.
 */
package com.welveno.radio.database.entity

import androidx.annotation.Keep

@Keep
data class Song(
    var song: String = "",
    var singer: String = "",
    var size: Long = 0,
    var duration: Int = 0,
    var path: String = "",
    var currentTime: Int = 0,
    var count: Int = 0,
)

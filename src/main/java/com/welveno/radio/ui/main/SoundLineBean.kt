/*
 * Holds a title and an image resource id. @Keep stops code shrinking from removing or renaming it.
 */
package com.welveno.radio.ui.main

import androidx.annotation.Keep

@Keep
data class SoundLineBean(
    val title: String,
    val imgRes: Int
)

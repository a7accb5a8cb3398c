package ext

import android.view.View
import util.IoUtils

/** `view.onClick { }`: the Kotlin extension form of [IoUtils.setOnClick]. */
fun View.onClick(block: (View) -> Unit) = IoUtils.setOnClick(this, block)

/*
 * Maps each PlayMode ordinal to a small case number; modes left unset keep the array's default 0.
 * Example: mapping[SHUFFLE.ordinal] is 3.
 */
package app.channel.actions

import snow.player.PlayMode

/**
 * The play-mode table PlayMusicLambda switches on to pick the play-mode icon, one case number per
 * PlayMode ordinal: PLAYLIST_LOOP 1, LOOP 2 (single-song icon), SHUFFLE 3 (random
 * icon).
 */
object PlayModeSwitchTable {
    @JvmField
    val mapping = IntArray(PlayMode.values().size).also {
        it[PlayMode.PLAYLIST_LOOP.ordinal] = 1
        it[PlayMode.LOOP.ordinal] = 2
        it[PlayMode.SHUFFLE.ordinal] = 3
    }
}

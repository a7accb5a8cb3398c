package app.channel.actions

import snow.player.PlayMode

/**
 * The play-mode table PlayMusicLambda switches on (the compiler's when-mapping for PlayMode, under
 * the name PlayMusicLambda reads): PLAYLIST_LOOP 1, LOOP 2 (single-song icon), SHUFFLE 3 (random
 * icon).
 */
object MusicModeSwitchMapB {
    @JvmField
    val mapping = IntArray(PlayMode.values().size).also {
        it[PlayMode.PLAYLIST_LOOP.ordinal] = 1
        it[PlayMode.LOOP.ordinal] = 2
        it[PlayMode.SHUFFLE.ordinal] = 3
    }
}

/*
 * A function object whose invoke ignores its argument; @JvmField exposes NO_OP as a plain static
 * field.
 */
package app.channel.actions

/**
 * Accepts any Int, including null, and does nothing. NO_OP is one shared instance.
 */
class NoOpIntCallback :
    Function1<Int?, Unit> {
    override operator fun invoke(p: Int?) {}

    companion object {
        @JvmField
        val NO_OP = NoOpIntCallback()
    }
}

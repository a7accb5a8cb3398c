package callback

/**
 * Marker type of app.channel.ChannelBundle (its only user); it declares nothing.
 */
interface Callback

/*
 * A one-method contract; each implementation decides where the channel string comes from.
 */
package provider;

/**
 * Gives the distribution channel the app was packaged for (also injected as the privacy dialog's
 * channel reader).
 */
public interface ChannelProvider {
    String readChannel();
}

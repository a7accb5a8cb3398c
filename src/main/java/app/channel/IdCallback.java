/*
 * Receives a chosen id; DialogCallback passes a channel entity's id or 0.
 */
package app.channel;

public interface IdCallback {
    void onIdSelected(long id);
}

/*
 * Single-method listener taking a long id, same shape as IdCallback.
 */
package app.channel;

public interface IdListener {
    void onIdSelected(long id);
}

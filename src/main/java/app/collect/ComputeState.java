/*
 * Four computation states: ready, not ready, done, failed.
 */
package app.collect;

public enum ComputeState {
    READY,
    NOT_READY,
    DONE,
    FAILED;

    private ComputeState() {
    }
}

/*
 * The two calls come as a pair after each change, the count first.
 */
package selection;

/**
 * Told by a list adapter how many rows are checked and whether all of them are.
 */
public interface SelectionListener {
    void setCount(int count);

    void setCheckedState(boolean isChecked);
}

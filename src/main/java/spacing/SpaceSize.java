/*
 * Immutable: px is final and set once in the constructor.
 */
package spacing;

/**
 * A gap size in pixels for DecorationBuilder.
 */
public final class SpaceSize {
    public final int px;

    public SpaceSize(int px) {
        this.px = px;
    }
}

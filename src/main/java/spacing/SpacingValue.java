package spacing;

/**
 * A gap size in pixels for SpacingDecorationBuilder.
 */
public final class SpacingValue {
    public final int px;

    public SpacingValue(int px) {
        this.px = px;
    }
}

/*
 * A checked exception, so callers of ApkSigningBlockReader must catch or declare it.
 */
package signing;

/**
 * Thrown when an APK file carries no APK Signing Block (a v1-only or unsigned APK).
 */
public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}

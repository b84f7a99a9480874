// Replacement for the desugared-library j$.time.temporal.UnsupportedTemporalTypeException, written from this
// project's caller j$.time.Duration.
package j$.time.temporal;

/**
 * Unlike java.time, this extends RuntimeException directly, not DateTimeException.
 */
public class UnsupportedTemporalTypeException extends RuntimeException {
    public UnsupportedTemporalTypeException(String message) {
        super(message);
    }
}

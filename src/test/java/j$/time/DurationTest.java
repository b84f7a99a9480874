package j$.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import j$.time.temporal.ChronoUnit;
import j$.time.temporal.UnsupportedTemporalTypeException;

import org.junit.Test;

public class DurationTest {

    /** of() takes exact units and DAYS as 24 h; an estimated unit throws. */
    @Test
    public void ofExactAndEstimatedUnits() {
        // 3 h = 3 × 3600 = 10800 s.
        assertEquals(Duration.ofSeconds(10800), Duration.of(3, ChronoUnit.HOURS));
        assertEquals(Duration.ofSeconds(1, 500_000_000), Duration.of(1500, ChronoUnit.MILLIS));
        // -2500 µs = -0.0025 s, held as -1 s plus 997500000 ns.
        assertEquals(Duration.ofSeconds(-1, 997_500_000), Duration.of(-2500, ChronoUnit.MICROS));
        // 2 × 86400 = 172800 s.
        assertEquals(172800, Duration.of(2, ChronoUnit.DAYS).getSeconds());
        assertThrows(UnsupportedTemporalTypeException.class, () -> Duration.of(1, ChronoUnit.WEEKS));
    }

    /** A negative nano adjustment borrows from the seconds, nanos stay in 0..999999999. */
    @Test
    public void ofSecondsWithNegativeNanos() {
        Duration d = Duration.ofSeconds(3, -1);
        assertEquals(2, d.getSeconds());
        assertEquals(999_999_999, d.getNano());
        Duration half = Duration.ofSeconds(0, -500_000_000);
        assertEquals(-1, half.getSeconds());
        assertEquals(500_000_000, half.getNano());
        assertTrue(half.isNegative());
    }

    /** plus carries nanos into seconds; compareTo orders by seconds then nanos; toMillis truncates to ms. */
    @Test
    public void plusCompareAndMillis() {
        // 1.999999999 s + 2 ns = 2.000000001 s. Minus 3 s gives -0.999999999 s, held as -1 s plus
        // 1 ns.
        Duration d = Duration.ofSeconds(1, 999_999_999).plusNanos(2).plusSeconds(-3);
        assertEquals(Duration.ofSeconds(-1, 1), d);
        assertTrue(Duration.ofSeconds(1, 1).compareTo(Duration.ofSeconds(1)) > 0);
        assertTrue(Duration.ofSeconds(-1, 900_000_000).compareTo(Duration.ofSeconds(0)) < 0);
        assertEquals(0, Duration.ofNanos(1_000_000_000).compareTo(Duration.ofSeconds(1)));
        // 29172.345999999 s truncates to 29172345 ms, not rounded up.
        assertEquals(29172345, Duration.ofSeconds(29172, 345_999_999).toMillis());
        // -0.5 s is held as -1 s plus 500000000 ns, and still gives -500 ms.
        assertEquals(-500, Duration.ofSeconds(0, -500_000_000).toMillis());
    }

    /** toString is ISO-8601: hours, minutes, seconds with the fraction trimmed, negatives below a second. */
    @Test
    public void isoText() {
        // 29172 s = 8 h (28800 s) + 6 min (360 s) + 12 s.
        assertEquals("PT8H6M12.345S", Duration.ofSeconds(29172, 345_000_000).toString());
        // Seconds and nanos are printed as one signed number, -0.5, not as -1 plus 0.5.
        assertEquals("PT-0.5S", Duration.ofSeconds(0, -500_000_000).toString());
        assertEquals("PT1M", Duration.ofSeconds(60).toString());
        assertEquals("PT0S", Duration.ofSeconds(0).toString());
    }
}

/*
 * An immutable span of time stored as whole seconds plus a nano-of-second field. Every factory
 * normalizes its input with floor division so that nanos stays in 0..999,999,999 and seconds
 * carries the sign. Arithmetic goes through plus and ofSeconds, using Math exact operations so
 * that overflow throws ArithmeticException. toString renders the ISO-8601 PT form, with hours,
 * minutes and a fractional seconds part.
 */
package j$.time;

import j$.time.temporal.ChronoUnit;
import j$.time.temporal.TemporalUnit;
import j$.time.temporal.UnsupportedTemporalTypeException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;
import java.util.regex.Pattern;

public final class Duration implements Comparable, Serializable {
    public static final Duration ZERO = new Duration(0L, 0);
    static {
        Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", Pattern.CASE_INSENSITIVE);
    }
    private final long seconds;
    private final int nanos;
    private static final BigInteger BI_NANOS_PER_SECOND = BigInteger.valueOf(1000000000L);

    public static Duration of(long amount, TemporalUnit temporalUnit) {
        Objects.requireNonNull(temporalUnit, "unit");
        if (temporalUnit == ChronoUnit.DAYS) {
            // Days are converted at a fixed 86400 seconds each before the estimated-duration
            // check; multiplyExact throws when amount is too large.
            return ZERO.plus(Math.multiplyExact(amount, 86400L), 0L);
        }
        if (temporalUnit.isDurationEstimated()) {
            throw new UnsupportedTemporalTypeException("Unit must not have an estimated duration");
        }
        if (amount == 0) {
            return ZERO;
        }
        if (temporalUnit instanceof ChronoUnit) {
            switch ((ChronoUnit) temporalUnit) {
                case NANOS:
                    return ZERO.plus(0L, amount);
                case MICROS:
                    // Splits the value to stay within long range; 1,500,000,000 micros gives 1000
                    // s plus 500,000,000,000 nanos, which plus normalizes to 1500 s.
                    return ZERO.plusSeconds((amount / 1000000000) * 1000).plusNanos((amount % 1000000000) * 1000);
                case MILLIS:
                    // A negative input such as -1500 gives -1 s and -500,000,000 ns, which
                    // ofSeconds normalizes to -2 s plus 500,000,000 ns.
                    return ZERO.plus(amount / 1000, (amount % 1000) * 1000000L);
                case SECONDS:
                    return ZERO.plus(amount, 0L);
                default:
                    // Other ChronoUnits multiply only the unit's whole seconds by the amount.
                    return ZERO.plusSeconds(Math.multiplyExact(temporalUnit.getDuration().seconds, amount));
            }
        }
        Duration duration = temporalUnit.getDuration();
        Objects.requireNonNull(duration);
        if (amount == 0) {
            duration = ZERO;
        } else if (amount != 1) {
            // For other unit types, BigDecimal multiplies the unit's exact seconds.nanos value by
            // the amount and converts the result to total nanoseconds before splitting it into
            // seconds and a remainder; a quotient wider than 63 bits is rejected.
            BigInteger bigIntegerExact = BigDecimal.valueOf(duration.seconds).add(BigDecimal.valueOf(duration.nanos, 9)).multiply(BigDecimal.valueOf(amount)).movePointRight(9).toBigIntegerExact();
            BigInteger[] divideAndRemainder = bigIntegerExact.divideAndRemainder(BI_NANOS_PER_SECOND);
            if (divideAndRemainder[0].bitLength() > 63) {
                throw new ArithmeticException("Exceeds capacity of Duration: " + bigIntegerExact);
            }
            duration = ofSeconds(divideAndRemainder[0].longValue(), divideAndRemainder[1].intValue());
        }
        return ZERO.plusSeconds(duration.seconds).plusNanos(duration.getNano());
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        Duration duration = (Duration) obj;
        int compare = Long.compare(this.seconds, duration.seconds);
        // The nanos difference cannot overflow int because both values lie within 0..999,999,999.
        return compare == 0 ? this.nanos - duration.nanos : compare;
    }

    private Duration(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    private static Duration create(long seconds, int nanos) {
        // The constructor is called only here and for ZERO, so every zero-length Duration is the
        // ZERO instance; toString relies on that identity.
        return ((seconds | nanos) == 0) ? ZERO : new Duration(seconds, nanos);
    }

    public static Duration ofNanos(long nanos) {
        // Java's remainder keeps the sign of the dividend, so -1 ns first gives 0 s and -1, which
        // is corrected to -1 s and 999,999,999.
        long secs = nanos / 1000000000;
        int nanoPart = (int) (nanos % 1000000000);
        if (nanoPart < 0) {
            nanoPart = nanoPart + 1000000000;
            secs--;
        }
        return create(secs, nanoPart);
    }

    public static Duration ofSeconds(long seconds) {
        return create(seconds, 0);
    }

    public static Duration ofSeconds(long seconds, long nanoAdjustment) {
        // ofSeconds(3, -1) becomes 2 s and 999,999,999 ns through floorDiv and floorMod.
        return create(Math.addExact(seconds, Math.floorDiv(nanoAdjustment, 1000000000L)), (int) Math.floorMod(nanoAdjustment, 1000000000L));
    }

    private Duration plus(long secondsToAdd, long nanosToAdd) {
        // Whole seconds are taken out of nanosToAdd first; the remaining nanos, added to
        // this.nanos, are normalized by ofSeconds, and adding zero returns the same instance.
        return ((secondsToAdd | nanosToAdd) == 0) ? this : ofSeconds(Math.addExact(Math.addExact(this.seconds, secondsToAdd), nanosToAdd / 1000000000), this.nanos + (nanosToAdd % 1000000000));
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Duration)) {
            return false;
        }
        Duration duration = (Duration) obj;
        if (this.seconds == duration.seconds && this.nanos == duration.nanos) {
            return true;
        }
        return false;
    }

    public int getNano() {
        return this.nanos;
    }

    public long getSeconds() {
        return this.seconds;
    }

    public int hashCode() {
        long secs = this.seconds;
        return (this.nanos * 51) + ((int) (secs ^ (secs >>> 32)));
    }

    public boolean isNegative() {
        // Checking only seconds is enough because nanos is never negative.
        return this.seconds < 0;
    }

    public boolean isZero() {
        return (this.seconds | this.nanos) == 0;
    }

    public Duration plusNanos(long nanosToAdd) {
        return plus(0L, nanosToAdd);
    }

    public Duration plusSeconds(long secondsToAdd) {
        return plus(secondsToAdd, 0L);
    }

    public long toMillis() {
        // Sub-millisecond nanos are truncated; -2 s plus 500,000,000 ns gives -2000 + 500 = -1500.
        return Math.addExact(Math.multiplyExact(this.seconds, 1000L), this.nanos / 1000000);
    }

    public String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        long totalSeconds = this.seconds;
        // 3725 seconds splits into 1 hour, 2 minutes and 5 seconds, giving PT1H2M5S.
        long hours = totalSeconds / 3600;
        int minutes = (int) ((totalSeconds % 3600) / 60);
        int secs = (int) (totalSeconds % 60);
        StringBuilder sb = new StringBuilder(24);
        sb.append("PT");
        if (hours != 0) {
            sb.append(hours);
            sb.append('H');
        }
        if (minutes != 0) {
            sb.append(minutes);
            sb.append('M');
        }
        // A whole number of hours or minutes with no seconds omits the 0S; a length above 2 means
        // something follows "PT".
        if (secs == 0 && this.nanos == 0 && sb.length() > 2) {
            return sb.toString();
        }
        // For -1 s plus 500,000,000 ns (-0.5 s), "-0" is written, then 1,500,000,000 is appended
        // and its trailing zeros are cut, giving "-015". The leading 1 of that number is then
        // replaced by '.', producing PT-0.5S.
        if (secs < 0 && this.nanos > 0) {
            if (secs == -1) {
                sb.append("-0");
            } else {
                sb.append(secs + 1);
            }
        } else {
            sb.append(secs);
        }
        if (this.nanos > 0) {
            int length = sb.length();
            if (secs < 0) {
                sb.append(2000000000L - this.nanos);
            } else {
                // Adding 1,000,000,000 pads the fraction to nine digits behind a leading 1; for
                // 250,000,000 ns, "1" becomes "11250000000", is trimmed to "1125" and then becomes
                // "1.25".
                sb.append(this.nanos + 1000000000L);
            }
            while (sb.charAt(sb.length() - 1) == '0') {
                sb.setLength(sb.length() - 1);
            }
            sb.setCharAt(length, '.');
        }
        sb.append('S');
        return sb.toString();
    }
}

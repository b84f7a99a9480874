// Replacement for the desugared-library j$.time.temporal.ChronoUnit (java.time.temporal.ChronoUnit), written from
// this project's caller j$.time.Duration: the units with their durations; as in java.time, DAYS and longer are
// estimated (date units), shorter ones exact.
package j$.time.temporal;

import j$.time.Duration;

/**
 * Unlike java.time, toString gives DAYS, not Days; isDateBased, between and addTo are absent.
 */
public enum ChronoUnit implements TemporalUnit {
    NANOS(Duration.ofNanos(1)),
    MICROS(Duration.ofNanos(1000)),
    MILLIS(Duration.ofNanos(1000000)),
    SECONDS(Duration.ofSeconds(1)),
    MINUTES(Duration.ofSeconds(60)),
    HOURS(Duration.ofSeconds(3600)),
    HALF_DAYS(Duration.ofSeconds(43200)),
    DAYS(Duration.ofSeconds(86400)),
    WEEKS(Duration.ofSeconds(7 * 86400L)),
    MONTHS(Duration.ofSeconds(31556952L / 12)),
    YEARS(Duration.ofSeconds(31556952L)),
    DECADES(Duration.ofSeconds(31556952L * 10L)),
    CENTURIES(Duration.ofSeconds(31556952L * 100L)),
    MILLENNIA(Duration.ofSeconds(31556952L * 1000L)),
    ERAS(Duration.ofSeconds(31556952L * 1000000000L)),
    FOREVER(Duration.ofSeconds(Long.MAX_VALUE, 999999999));

    private final Duration duration;

    ChronoUnit(Duration duration) {
        this.duration = duration;
    }

    @Override
    public Duration getDuration() {
        return duration;
    }

    @Override
    public boolean isDurationEstimated() {
        return compareTo(DAYS) >= 0;
    }
}

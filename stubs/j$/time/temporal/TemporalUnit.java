// Replacement for the desugared-library j$.time.temporal.TemporalUnit (java.time.temporal.TemporalUnit), written from
// this project's caller j$.time.Duration.
package j$.time.temporal;

import j$.time.Duration;

/**
 * Lacks java.time's isDateBased, isTimeBased, addTo and between.
 */
public interface TemporalUnit {
    Duration getDuration();

    boolean isDurationEstimated();
}

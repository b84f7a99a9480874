// Replacement for the desugared-library helper j$.lang.Iterable (Android's core library desugaring), written from
// this project's caller j$.time.Duration: overflow-checked and floor arithmetic on longs, handed on to java.lang.Math.
package j$.lang;

public final class Iterable {
    private Iterable() {
    }

    public static long m(long a, long b) {
        return Math.addExact(a, b);
    }

    public static long m$1(long a, long b) {
        return Math.floorMod(a, b);
    }

    public static long m$2(long a, long b) {
        return Math.floorDiv(a, b);
    }

    public static long m$3(long a, long b) {
        return Math.multiplyExact(a, b);
    }
}

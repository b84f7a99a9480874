// Replacement for the desugared-library j$.util.DesugarCollections, written from this project's caller
// com.ss.android.downloadlib.g.j: handed on to java.util.Collections.
package j$.util;

import java.util.Collections;
import java.util.Map;

public final class DesugarCollections {
    private DesugarCollections() {
    }

    public static <K, V> Map<K, V> synchronizedMap(Map<K, V> map) {
        return Collections.synchronizedMap(map);
    }
}

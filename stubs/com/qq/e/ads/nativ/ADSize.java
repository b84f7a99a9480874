// Plain stand-in for the GDT ad SDK's ad size (com.qq.e.ads.nativ.ADSize): kept; the plain ad takes the size its
// container gives it.
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width, height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

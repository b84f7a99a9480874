// Plain stand-in for the CSJ ad SDK's ad request (com.bytedance.sdk.openadsdk.AdSlot): keeps the code id and the
// express size; the image size, count and load type are accepted, the stand-in fills one plain ad.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    String codeId;
    float expressWidth, expressHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}

/*
 * Stand-in for the GCenter ad and sign-in SDK (not served here): just enough for MYSDK to run.
 */
package com.quaveza.gcenter.sdk.entities;

public class GCReportInfo {

    public final String infoType;
    public final String extension;

    private GCReportInfo(String infoType, String extension) {
        this.infoType = infoType;
        this.extension = extension;
    }

    public static class Builder {

        private String infoType;
        private String extension;

        public Builder setInfoType(String infoType) {
            this.infoType = infoType;
            return this;
        }

        public Builder setExtension(String extension) {
            this.extension = extension;
            return this;
        }

        public GCReportInfo build() {
            return new GCReportInfo(infoType, extension);
        }
    }
}

// Stand-in for Google UMP's ConsentRequestParameters: what a consent info update is asked
// with. The stand-in consent flow ignores it.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder() {
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

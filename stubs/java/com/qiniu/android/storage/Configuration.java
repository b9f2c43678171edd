// Stands in for the qiniu Android SDK's Configuration (com.qiniu.android): storage zone and timeouts.
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

public class Configuration {
    public static final int RESUME_UPLOAD_VERSION_V2 = 2;
    final FixedZone zone;
    final int connectTimeout;
    final int responseTimeout;

    private Configuration(Builder builder) {
        zone = builder.zone;
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private FixedZone zone = FixedZone.zone0;
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder zone(FixedZone zone) {
            this.zone = zone;
            return this;
        }

        // The stand-in sends each file in one request to the host of its zone, so these change nothing.
        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean useConcurrentResumeUpload) {
            return this;
        }

        public Builder resumeUploadVersion(int resumeUploadVersion) {
            return this;
        }

        public Builder concurrentTaskCount(int concurrentTaskCount) {
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}

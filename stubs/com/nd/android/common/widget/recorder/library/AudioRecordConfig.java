// Stands in for the recorder library's settings of a hold-to-record button.
package com.nd.android.common.widget.recorder.library;

public class AudioRecordConfig {

    long maxRecordTime;
    long minRecordTime;
    long volumeChangeDuration;
    IRecordPathGenerator pathGenerator;
    IAudioRecordCallback callback;

    public static class Builder {
        private final AudioRecordConfig mConfig = new AudioRecordConfig();

        public Builder setMaxRecordTime(long ms) {
            mConfig.maxRecordTime = ms;
            return this;
        }

        public Builder setMinRecordTime(long ms) {
            mConfig.minRecordTime = ms;
            return this;
        }

        public Builder setRecrodPathGenerator(IRecordPathGenerator generator) {
            mConfig.pathGenerator = generator;
            return this;
        }

        public Builder setVolumeChangeDuration(long ms) {
            mConfig.volumeChangeDuration = ms;
            return this;
        }

        public Builder setCallback(IAudioRecordCallback callback) {
            mConfig.callback = callback;
            return this;
        }

        public AudioRecordConfig build() {
            return mConfig;
        }
    }
}

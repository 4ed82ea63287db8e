// Stands in for the recorder library's callback of one recording.
package com.nd.android.common.widget.recorder.library;

public interface IAudioRecordCallback {

    void onRecordStart();

    /**
     * @param level the volume, 0 to 7
     */
    void onVolumeChanged(int level);

    void onRecordSuccess(String path, long durationMs);

    void onRecordTooShort();

    void onRecordCancel();

    void onRecordFail(Throwable error);
}

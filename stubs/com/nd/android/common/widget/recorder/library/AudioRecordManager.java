// Stands in for the recorder library's hold-to-record touch handling. The microphone is a device:
// a recording here writes a real AMR file of silent frames as long as the button was held.
package com.nd.android.common.widget.recorder.library;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

public final class AudioRecordManager {

    private static final int FRAME_MS = 20;

    private AudioRecordManager() {
    }

    public static View.OnTouchListener getTouchListener(AudioRecordConfig config) {
        return new Recorder(config);
    }

    private static final class Recorder implements View.OnTouchListener, Runnable {
        private final AudioRecordConfig mConfig;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private long mStart = -1;
        private boolean mOutside;

        Recorder(AudioRecordConfig config) {
            mConfig = config;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mStart = SystemClock.uptimeMillis();
                    mOutside = false;
                    mConfig.callback.onRecordStart();
                    mHandler.postDelayed(this, mConfig.volumeChangeDuration);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    mOutside = event.getX() < 0 || event.getY() < 0 || event.getX() > v.getWidth() || event.getY() > v.getHeight();
                    return true;
                case MotionEvent.ACTION_UP:
                    finish(mOutside);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    finish(true);
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Every volume period while recording: tells the volume, and stops at the max time.
         */
        @Override
        public void run() {
            if (mStart < 0) {
                return;
            }
            if (SystemClock.uptimeMillis() - mStart >= mConfig.maxRecordTime) {
                finish(false);
                return;
            }
            mConfig.callback.onVolumeChanged(0);
            mHandler.postDelayed(this, mConfig.volumeChangeDuration);
        }

        private void finish(boolean cancel) {
            if (mStart < 0) {
                return;
            }
            long duration = Math.min(SystemClock.uptimeMillis() - mStart, mConfig.maxRecordTime);
            mStart = -1;
            mHandler.removeCallbacks(this);
            if (cancel) {
                mConfig.callback.onRecordCancel();
            } else if (duration < mConfig.minRecordTime) {
                mConfig.callback.onRecordTooShort();
            } else {
                String path = mConfig.pathGenerator.generate();
                try {
                    writeSilence(path, duration);
                    mConfig.callback.onRecordSuccess(path, duration);
                } catch (IOException e) {
                    mConfig.callback.onRecordFail(e);
                }
            }
        }

        /**
         * An AMR-NB file: its magic, then one 12.2 kbit/s frame (a header byte and 31 bytes) a 20 ms.
         */
        private static void writeSilence(String path, long duration) throws IOException {
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write("#!AMR\n".getBytes("US-ASCII"));
                byte[] frame = new byte[32];
                frame[0] = 0x3C;
                for (long t = 0; t < duration; t += FRAME_MS) {
                    out.write(frame);
                }
            }
        }
    }
}

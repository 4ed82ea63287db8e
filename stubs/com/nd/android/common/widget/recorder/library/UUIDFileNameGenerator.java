// Stands in for the recorder library's generator of unique recording file names in a folder.
package com.nd.android.common.widget.recorder.library;

import java.io.File;
import java.util.UUID;

public class UUIDFileNameGenerator implements IRecordPathGenerator {

    private final String mDir;

    public UUIDFileNameGenerator(String dir) {
        mDir = dir;
    }

    @Override
    public String generate() {
        return new File(mDir, UUID.randomUUID().toString() + ".amr").getAbsolutePath();
    }
}

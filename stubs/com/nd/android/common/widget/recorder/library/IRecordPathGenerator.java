// Stands in for the recorder library's file name generator.
package com.nd.android.common.widget.recorder.library;

public interface IRecordPathGenerator {

    /**
     * @return the path of a new recording file
     */
    String generate();
}

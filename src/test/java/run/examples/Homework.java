package run.examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.android.homework.model.remote.IRemoteDataSource;
import com.nd.android.homework.model.remote.RemoteDataSource;
import com.nd.smartcan.frame.command.CommandCallback;

import java.util.ArrayList;
import java.util.List;

import run.RunApp;

/**
 * What a homework screen calls: the menu, a homework to correct, a student's report and the offline
 * package, through the data source; each answer comes back on the main thread.
 */
public class Homework implements RunApp.Example {

    private final List<String> answers = new ArrayList<>();

    private <R> CommandCallback<R> print(final String call) {
        return new CommandCallback<R>() {
            @Override
            public void onSuccess(R result) {
                try {
                    answers.add(call + " -> " + new ObjectMapper().writeValueAsString(result));
                } catch (Exception e) {
                    onFail(e);
                }
            }

            @Override
            public void onFail(Exception e) {
                answers.add(call + " failed: " + e.getMessage());
            }
        };
    }

    @Override
    public Object run(Activity host) throws Exception {
        IRemoteDataSource source = new RemoteDataSource();
        source.getHomeworkMenu(3, this.print("getHomeworkMenu(3)"));
        source.getTeacherHomeworkInfo("hw1", this.print("getTeacherHomeworkInfo(hw1)"));
        source.getCorrectInfo("hw1", "1", this.print("getCorrectInfo(hw1)"));
        source.getHomeworkProgress(1001, "2017-05-02", "math", this.print("getHomeworkProgress(1001, 2017-05-02, math)"));
        source.getStudyClassworkStatistics(1001, "math", "1", this.print("getStudyClassworkStatistics(1001, math)"));
        source.getOfflineVersion("3", "5", this.print("getOfflineVersion(3, 5)"));
        source.getReachStandardObjectTypeList("math", this.print("getReachStandardObjectTypeList(math)"));
        source.getTeacherHomeworkInfo("hw9", this.print("getTeacherHomeworkInfo(hw9)"));
        for (int i = 0; i < 2000 && answers.size() < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return "\n" + String.join("\n", answers);
    }
}

/*
 * Drives a data source the way a homework screen would: eight requests are queued, and each
 * callback stores both the raw result and a JSON line, while the main looper is pumped until the
 * answers arrive. The offline-version answer is then saved through a DAO and read back by id.
 * Those stored versions feed a second request, so the next answer can be compared with the kept
 * html version. A correcting flag keyed by the MD5 of a uid is stored and reread, a last request
 * goes to the factory's data source without waiting, and all collected lines are joined into the
 * returned text.
 */
package run.examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.android.homework.model.dto.OfflineVersionWrapper;
import com.nd.android.homework.model.local.CorrectCheckModel;
import com.nd.android.homework.model.local.LocalOfflineVersion;
import com.nd.android.homework.model.local.dao.CorrectCheckDBDao;
import com.nd.android.homework.model.local.dao.LocalOfflineVersionDBDao;
import com.nd.android.homework.model.remote.FakeRemoteDataSource_Factory;
import com.nd.android.homework.model.remote.IRemoteDataSource;
import com.nd.android.homework.model.remote.RemoteDataSource;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.nd.smartcan.frame.command.CommandCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import run.RunApp;

/**
 * What a homework screen calls: the menu, a homework to correct, a student's report and the offline
 * package, through the data source; each answer comes back on the main thread. The offline version
 * is kept locally and compared with the next answer, a teacher's first-correcting flag is saved and
 * read back, and the test data source answers from its JSON files.
 */
public class Homework implements RunApp.Example {

    /**
     * One line per finished callback, in arrival order; await counts its size.
     */
    private final List<String> answers = new ArrayList<>();
    /**
     * Raw results keyed by call label so later steps can cast and reuse them; a call that failed
     * on the source side leaves no entry.
     */
    private final Map<String, Object> results = new HashMap<>();

    /**
     * Builds a callback tagged with the call label; if Jackson cannot serialize the result, the
     * error goes through onFail, so each call still adds exactly one line (the raw result is
     * already stored by then).
     */
    private <R> CommandCallback<R> print(final String call) {
        return new CommandCallback<R>() {
            @Override
            public void onSuccess(R result) {
                try {
                    results.put(call, result);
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

    /**
     * Each round idles the main looper so posted callbacks run, then sleeps 5 ms; after 2000
     * rounds (about ten seconds of sleep) it returns quietly even if fewer than count answers
     * came, leaving later lookups to find null.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 2000 && answers.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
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
        // Eight requests were queued above, so eight lines are awaited; a failure counts as one
        // line too.
        await(8);

        // Null if the offline-version call failed, and the field read below then throws.
        OfflineVersionWrapper latest = (OfflineVersionWrapper) results.get("getOfflineVersion(3, 5)");
        LocalOfflineVersionDBDao versions = new LocalOfflineVersionDBDao();
        LocalOfflineVersion kept = new LocalOfflineVersion();
        kept.setNativeVersion(latest.nativeVersion);
        kept.setHtmlVersion(latest.htmlVersion);
        versions.insertOrUpdate(kept);
        // Reread from the database so the versions used below are the stored ones, not the local
        // object's.
        kept = versions.queryForId(kept.getId());
        // Built from the stored versions; if they were 3 and 5 this label equals the first call's,
        // and the new result replaces the old entry in results.
        String call = "getOfflineVersion(" + kept.getNativeVersion() + ", " + kept.getHtmlVersion() + ")";
        source.getOfflineVersion(String.valueOf(kept.getNativeVersion()), String.valueOf(kept.getHtmlVersion()),
                this.print(call));
        await(9);
        // A larger html version is reported as newer; equal or smaller counts as the same.
        int next = ((OfflineVersionWrapper) results.get(call)).htmlVersion;
        answers.add("kept html version " + kept.getHtmlVersion() + ", next answer " + next
                + (next > kept.getHtmlVersion() ? ": newer" : ": same"));

        CorrectCheckDBDao checks = new CorrectCheckDBDao();
        CorrectCheckModel check = new CorrectCheckModel();
        // Keyed by the MD5 of the uid's UTF-8 bytes rather than the uid itself.
        check.setUidMD5(StringUtils.getMD5("10001".getBytes("UTF-8")));
        check.setFirstEnter(false);
        checks.insertOrUpdate(check);
        answers.add("correct check of uid md5 " + check.getUidMD5() + ": first enter "
                + checks.queryForId(check.getId()).isFirstEnter());

        // Not awaited, so its line appears below only if the callback ran before the join.
        FakeRemoteDataSource_Factory.INSTANCE.get().getCorrectInfo("hw1", "1", this.print("fake getCorrectInfo(hw1)"));
        return "\n" + String.join("\n", answers);
    }
}

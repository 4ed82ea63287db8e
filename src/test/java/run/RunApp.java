package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.demo.LauncherActivity;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import standin.StandInServer;

/**
 * The host's part of the run command: the Application of the manifest is created, the launcher
 * activity started, the stand-in server started with its setting, then the steps of RUN_STEPS (one a
 * line) are performed as a user or another component would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    /**
     * A short example that calls a library part's public calls as its caller would.
     */
    public interface Example {
        Object run(Activity host) throws Exception;
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @BeforeClass
    public static void startServer() throws Exception {
        ShadowLog.stream = System.out;
        StandInServer.start();
    }

    @Test
    public void run() throws Exception {
        stack.push(Robolectric.buildActivity(LauncherActivity.class).setup());
        settle();
        String steps = System.getenv("RUN_STEPS");
        for (String step : (steps == null ? "" : steps).split("\n")) {
            step = step.trim();
            if (!step.isEmpty()) {
                System.out.println("> " + step);
                perform(step);
                settle();
            }
        }
    }

    private void perform(String step) throws Exception {
        String[] parts = step.split(" ", 2);
        String arg = parts.length > 1 ? parts[1].trim() : "";
        switch (parts[0]) {
            case "open":
                System.out.println("opened: " + AppFactory.instance().goPage(top(), arg));
                break;
            case "click": {
                View view = find(arg);
                // a tap on a list's row goes to the list, as the touch would
                if (view.getParent() instanceof AdapterView && !view.isClickable()) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
                break;
            }
            case "type": {
                String[] a = arg.split(" ", 2);
                ((TextView) find(a[0])).setText(a.length > 1 ? a[1] : "");
                break;
            }
            case "swipe": {
                String[] a = arg.split(" ");
                View view = find(a[0]);
                int dy = "up".equals(a[1]) ? view.getHeight() : -view.getHeight();
                if (view instanceof AbsListView) {
                    ((AbsListView) view).smoothScrollBy(dy, 0);
                } else {
                    view.scrollBy(0, dy);
                }
                break;
            }
            case "back":
                top().onBackPressed();
                break;
            case "event": {
                String[] a = arg.split(" ", 2);
                MapScriptable<String, Object> data = new MapScriptable<>();
                if (a.length > 1) {
                    JSONObject json = new JSONObject(a[1]);
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        data.put(key, json.get(key));
                    }
                }
                AppFactory.instance().triggerEventAsync(top(), a[0], data);
                break;
            }
            case "example": {
                Example example = (Example) Class.forName("run.examples." + arg).newInstance();
                System.out.println("example " + arg + " -> " + example.run(top()));
                break;
            }
            case "shot":
                shot(arg);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    /**
     * Runs what the app posted, starts the activities it asked for and drops the finished ones.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next == null && !stack.isEmpty()) {
                next = shadowOf(top()).getNextStartedActivity();
                if (next != null || !top().isFinishing() || stack.size() == 1) {
                    break;
                }
                Activity done = stack.pop().pause().stop().destroy().get();
                if (!stack.isEmpty()) {
                    deliverResult(done);
                    stack.peek().resume();
                }
            }
            if (next != null) {
                if (!stack.isEmpty() && !top().isFinishing()) {
                    stack.peek().pause().stop();
                }
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                stack.push(Robolectric.buildActivity(cls, next).setup());
                System.out.println("started " + cls.getName());
            }
            Thread.sleep(25);
        }
        SystemClock.sleep(0);
    }

    /**
     * The system hands a finished activity's result to the one that started it for a result.
     */
    private void deliverResult(Activity done) {
        try {
            shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without asking for a result
        }
    }

    private View find(String key) {
        View root = top().getWindow().getDecorView();
        int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
        View view = id != 0 ? root.findViewById(id) : null;
        if (view == null) {
            view = findByText(root, key);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + key + " on " + top().getClass().getName());
        }
        return view;
    }

    private static View findByText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void shot(String name) throws Exception {
        File dir = new File("target/run");
        dir.mkdirs();
        View root = top().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // The first draw starts the drawables' transitions (e.g. an image fading in); the second
        // shows them finished.
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            out.println(top().getClass().getName());
            describe(root, "", out);
        }
        System.out.println("shot target/run/" + name + ".png");
    }

    private static void describe(View view, String indent, PrintWriter out) {
        if (!view.isShown()) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}

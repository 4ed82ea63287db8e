/*
 * Drives the whole app under Robolectric from a list of steps. Before the test, the server is
 * started and log output goes to stdout; run then builds the launcher activity and performs each
 * line of RUN_STEPS, settling the app after every step. A Deque of ActivityControllers mirrors the
 * back stack: settle pushes the activities that explicit intents name, pops finished ones, hands
 * each one's result to the activity below, and answers implicit intents. Steps find views by
 * resource id or by shown text and feed them clicks, text and touches through the top activity's
 * window. shot lays out and draws the window at 720x1280 and writes a PNG and a text tree of the
 * shown views.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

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
        /**
         * Gets the current top activity; the example step prints whatever it returns.
         */
        Object run(Activity host) throws Exception;
    }

    /**
     * Holds the controllers so their lifecycle can be driven as activities come and go; the head
     * is the activity on screen and the launcher stays at the bottom.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /**
     * How many toasts have already been printed; settle compares this with ShadowToast's count so
     * each new latest toast is printed once.
     */
    private int toasts;

    /**
     * One 720x1280 bitmap, created on first draw and reused by every later draw and by shot.
     */
    private Bitmap screen;

    /**
     * Runs once for the class, before run; setting ShadowLog.stream to System.out makes the app's
     * Log calls print.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ShadowLog.stream = System.out;
        StandInServer.start();
    }

    @Test
    public void run() throws Exception {
        // view animations run as the display draws them, and tell their views when they end
        ShadowView.setUseRealViewAnimations(true);
        // Registers the provider class below under the media store authority, so the app's
        // MediaStore calls reach it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // setup takes the launcher through create, start and resume; its controller stays at the
        // bottom of the stack.
        stack.push(Robolectric.buildActivity(LauncherActivity.class).setup());
        settle();
        // When RUN_STEPS is unset, the empty string splits into one blank step, which is skipped,
        // so the app is only launched.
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

    /**
     * The first word picks the action and the trimmed rest is its argument. For example, "hold
     * send 800" finds the view send, presses it at its middle, advances the main looper by 800 ms
     * and lifts the finger.
     */
    private void perform(String step) throws Exception {
        String[] parts = step.split(" ", 2);
        String arg = parts.length > 1 ? parts[1].trim() : "";
        switch (parts[0]) {
            case "open":
                System.out.println("opened: " + AppFactory.instance().goPage(top(), arg));
                break;
            case "click":
                click(find(arg));
                break;
            // The first word is the view key and the rest is the text; with no text, the field is
            // emptied.
            case "type": {
                String[] a = arg.split(" ", 2);
                ((TextView) find(a[0])).setText(a.length > 1 ? a[1] : "");
                break;
            }
            case "swipe": {
                String[] a = arg.split(" ");
                swipe(find(a[0]), "up".equals(a[1]));
                break;
            }
            // Down and up events share one down time, so the view sees them as one long press.
            case "hold": {
                String[] a = arg.split(" ");
                View view = find(a[0]);
                long down = touch(view, MotionEvent.ACTION_DOWN, 0.5f, 0);
                idle(Long.parseLong(a[1]));
                touch(view, MotionEvent.ACTION_UP, 0.5f, down);
                break;
            }
            // A short name gets the platform prefix, so "allow CAMERA" grants
            // android.permission.CAMERA; a name containing a dot is used as it is.
            case "allow":
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(arg.contains(".") ? arg : "android.permission." + arg);
                break;
            case "network":
                network("on".equals(arg));
                break;
            case "back":
                top().onBackPressed();
                break;
            // The event name may be followed by a JSON object; its top-level keys are copied into
            // the event data one by one.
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
            // Loads run.examples plus the given name through its no-argument constructor; the
            // class must implement Example.
            case "example": {
                Example example = (Example) Class.forName("run.examples." + arg).newInstance();
                System.out.println("example " + arg + " -> " + example.run(top()));
                break;
            }
            case "shot":
                shot(arg);
                break;
            // An unknown action throws, which ends the run at that step.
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
        // Each of the twenty rounds advances the main looper by 250 ms, draws, prints any new
        // toast and handles at most one started intent. A settle therefore moves the clock by five
        // seconds, and the 25 ms sleep gives other threads real time between rounds.
        for (int i = 0; i < 20; i++) {
            idle(250);
            draw();
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Starts made through the application come first; starts made by the top activity are
            // checked next.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // While no start is pending, a finishing top activity is destroyed and the one below
            // is resumed after getting its result. This repeats, so a chain of finishing
            // activities unwinds in one round, but the last activity is never popped.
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
            // An intent with no component is implicit, so it goes to answer instead of onto the
            // stack.
            if (next != null && next.getComponent() == null) {
                answer(next);
            } else if (next != null) {
                // The covered activity is paused and stopped unless it is finishing; a finishing
                // one is popped in a later round instead.
                if (!stack.isEmpty() && !top().isFinishing()) {
                    stack.peek().pause().stop();
                }
                // The activity is built with the intent, so its getIntent returns what the app
                // sent.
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
     * Runs everything due on the main looper within the next ms of its clock, so delayed posts and
     * animations progress without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The device's apps that an implicit intent reaches: the camera writes a picture to the output it
     * was given and answers RESULT_OK; nothing else answers.
     */
    private void answer(Intent intent) throws Exception {
        // Only image capture gets an answer; any other implicit intent is printed and gets no
        // result.
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            System.out.println("no app answers " + intent);
            return;
        }
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A plain 320x240 JPEG at quality 90 is written to the output uri through the top
        // activity's content resolver.
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(0x4C, 0xAF, 0x50));
        try (OutputStream out = top().getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.out.println("camera: took a picture to " + output);
        // The result is OK with no data intent, because the picture was written to the output uri.
        shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, null);
    }

    /**
     * The device's media store, as far as the app reaches it: a scanned file gets a content uri that
     * opens the file.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * The path at index i was the (i + 1)th one scanned; content ids start at 1.
         */
        private final List<String> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            // Each scan appends the path and returns an images uri whose id is the new list size,
            // so the first scan gets id 1. Any other method gets an empty bundle.
            if ("scan_file".equals(method)) {
                files.add(path);
                out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size()));
            }
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Id n opens the n-th scanned path in the mode the caller asked for, such as "r".
            return ParcelFileDescriptor.open(new File(files.get((int) ContentUris.parseId(uri) - 1)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The system hands a finished activity's result to the one that started it for a result.
     */
    private void deliverResult(Activity done) {
        // The finished activity's intent, result code and result data go to the new top's
        // receiveResult.
        try {
            shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without asking for a result
        }
    }

    /**
     * A resource id name in the top activity's package is tried first; failing that, the first
     * shown TextView whose text equals the key is used. For example, "click Send" falls back to
     * the text search unless an id is named Send.
     */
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

    /**
     * A finger's tap on the view: it goes to the nearest clickable view that holds it; a row of a list
     * goes to the list.
     */
    private static void click(View view) {
        // If no ancestor is clickable, the outermost view reached gets performClick; a list
        // reached on the way gets performItemClick with the row's position and id instead.
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /**
     * A finger drawn over the view's middle in 100 ms, from four fifths of its height to a fifth (up)
     * or back (down), then lifted.
     */
    private void swipe(View view, boolean up) {
        // Upward, the finger moves from 0.8 by 0.06 per 10 ms step to 0.2 after ten steps, then
        // lifts at 1 - 0.8 = 0.2; downward runs from 0.2 to 0.8.
        float from = up ? 0.8f : 0.2f;
        long down = touch(view, MotionEvent.ACTION_DOWN, from, 0);
        for (int i = 1; i <= 10; i++) {
            idle(10);
            touch(view, MotionEvent.ACTION_MOVE, from + (up ? -0.06f : 0.06f) * i, down);
        }
        touch(view, MotionEvent.ACTION_UP, 1 - from, down);
    }

    /**
     * A finger's event, dispatched to the window at the view's middle and the given fraction of its
     * height.
     *
     * @return the time the finger went down
     */
    private long touch(View view, int action, float y, long down) {
        // x is the view's horizontal middle in window coordinates, and y is its top plus height
        // times the fraction.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // A down event takes the current time as its down time; later events reuse the value
        // passed in so they belong to the same gesture.
        down = action == MotionEvent.ACTION_DOWN ? now : down;
        MotionEvent event = MotionEvent.obtain(down, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() * y, 0);
        top().dispatchTouchEvent(event);
        event.recycle();
        return down;
    }

    /**
     * The device's connectivity changes, and the system broadcasts it.
     */
    private static void network(boolean on) {
        // On installs a connected Wi-Fi NetworkInfo as the active network; off installs none.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        // The broadcast tells receivers about the change, with EXTRA_NO_CONNECTIVITY set to the
        // opposite of on.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
    }

    /**
     * Searches depth first and returns the first match. isShown also checks ancestors, so views
     * inside hidden groups never match.
     */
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

    /**
     * The display draws the window at the clock's time, as between the app's frames: what runs on
     * while drawing (a pager settling on its page, a view's animation) goes on.
     */
    private void draw() {
        // Created lazily, at the same 720x1280 size that shot measures to.
        if (screen == null) {
            screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        }
        View root = top().getWindow().getDecorView();
        // Sets the window's drawing time to the looper clock, so animations stepped during draw
        // take the current time.
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas(screen));
    }

    private void shot(String name) throws Exception {
        File dir = new File("target/run");
        dir.mkdirs();
        View root = top().getWindow().getDecorView();
        // Exact 720x1280 specs make the layout fill the screen bitmap that draw paints into.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // The first draw starts the drawables' transitions (e.g. an image fading in); the second
        // shows them finished.
        draw();
        idle(1000);
        draw();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The text file lists the top activity's class, then its shown view tree, then the latest
        // popup's views under "popup" if that popup is showing.
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            out.println(top().getClass().getName());
            describe(root, "", out);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                out.println("popup");
                describe(popup.getContentView(), "  ", out);
            }
        }
        System.out.println("shot target/run/" + name + ".png");
    }

    /**
     * Each shown view gets one line: the indent, its simple class name, a # with the id's entry
     * name (or the number if it has none) for positive ids, and the quoted text of a TextView. For
     * example, a line might read Button #send "Send". Children are indented two more spaces, and
     * hidden views are skipped along with their subtrees.
     */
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

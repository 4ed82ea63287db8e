package run.examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.module_im.R;
import com.nd.module_im.im.widget.chat_bottom.ChatBottomView;
import com.nd.module_im.im.widget.chat_bottom.IBottomMenuView;

import java.io.File;

import run.RunApp;

/**
 * Two modules' calls on the input bar of an open chat page: the flower module offers quick replies
 * to a thanked member, with its recorded thanks prepared (its cached file is gone, so it goes by its
 * md5), and a service account puts its menu in the input bar's place.
 */
public class ChatBarCalls implements RunApp.Example {

    @Override
    public Object run(Activity host) throws Exception {
        // The host must already show the chat page; the cast fails if the view is not a
        // ChatBottomView.
        ChatBottomView bar = (ChatBottomView) host.findViewById(R.id.chat_bottom_view);
        // Deleted so the path in the JSON points at nothing, and the recorded thanks must be found
        // by their md5.
        File gone = new File(host.getCacheDir(), "flower-thanks.amr");
        gone.delete();
        bar.showQuickReply(new String[]{"10002"},
                "{\"md5\":\"9e107d9d372bb6826bd81d3542a419d6\",\"duration\":2,\"size\":3206,\"path\":\"" + gone + "\"}", null);

        IBottomMenuView menu = new IBottomMenuView(host, null) {
            @Override
            public void onMenuShow() {
                Log.i("ServiceMenu", "menu in the input bar's place");
            }

            @Override
            public void onMenuHide() {
                Log.i("ServiceMenu", "input bar back");
            }
        };
        TextView item = new TextView(host);
        item.setText("Timetable");
        menu.addView(item);
        bar.showBottomMenu(menu, true);

        ListView replies = (ListView) host.findViewById(R.id.lv_chat_quick_reply);
        // Waits at most 200 rounds of 10 ms, about 2 s, idling the main looper each round so
        // posted work runs. If the list never shows, the replies read below may be empty.
        for (int i = 0; i < 200 && replies.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder out = new StringBuilder("replies:");
        // A list with no adapter yet prints just "replies:".
        for (int i = 0; replies.getAdapter() != null && i < replies.getAdapter().getCount(); i++) {
            out.append(" [").append(replies.getAdapter().getItem(i)).append(']');
        }
        return out.append("; input bar ").append(shown(host, R.id.rl_bottom))
                .append(", service menu ").append(shown(host, R.id.rl_psp_chat_menu))
                .append(", switch ").append(shown(host, R.id.rl_chat_psp_switch));
    }

    /**
     * The id must be in the host's layout, or findViewById gives null and this throws.
     */
    private static String shown(Activity host, int id) {
        return host.findViewById(id).getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}

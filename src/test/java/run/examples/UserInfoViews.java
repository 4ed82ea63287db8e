/*
 * Builds a vertical screen with two rows. The first row is filled at once with the views the
 * user-info manager returns for user 10001. The second is filled later through an IRequest posted
 * for user 10002, whose ready callback swaps in the new particles. describe flattens the view tree
 * into text; the screen is described once, then the main looper is idled until that text changes
 * or about two seconds pass, and both texts are returned.
 */
package run.examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.single.UserInfoView;
import com.nd.sdp.userinfoview.single.di.UserInfoViewDagger;
import com.nd.sdp.userinfoview.single.for_group.IRequest;
import com.nd.sdp.userinfoview.single.internal.view.types.IParticle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import run.RunApp;

/**
 * A screen of another module: a row of user 10001's views, and a group view (avatar and name) of
 * user 10002; prints them before and after the user-info service answers.
 */
public class UserInfoViews implements RunApp.Example {

    @Override
    public Object run(Activity host) throws Exception {
        final LayoutInflater inflater = LayoutInflater.from(host);
        LinearLayout screen = new LinearLayout(host);
        screen.setOrientation(LinearLayout.VERTICAL);
        host.setContentView(screen);

        LinearLayout row = new LinearLayout(host);
        screen.addView(row);
        // The views come back already built and are added in list order.
        List<UserInfoView> views = UserInfoViewDagger.instance.getUserInfoViewCmp().manager()
                .getUserInfoView("com.nd.social.im", 10001, null, 2, inflater);
        for (UserInfoView view : views) {
            row.addView(view.getView());
        }

        final LinearLayout groupRow = new LinearLayout(host);
        screen.addView(groupRow);
        final InfoKey key = new InfoKey("com.nd.social.im", 10002, null);
        // Handed back by getUserInfoViews; ready replaces its contents, so a later request sees
        // the particles now shown.
        final List<IParticle> current = new ArrayList<>();
        UserInfoViewDagger.instance.getUserInfoViewCmp().viewManagerG().post(new IRequest() {
            @Override public InfoKey getInfoKey() { return key; }
            @Override public int getViewType() { return 6; }
            @Override public DefaultAvatar getDefaultAvatar() { return new DefaultAvatar(); }
            @Override public DefaultNickname getDefaultNickname() { return new DefaultNickname(); }
            @Override public LayoutInflater getLayoutInflater() { return inflater; }
            @Override public Collection<IParticle> getUserInfoViews() { return current; }

            // Swaps the row's children for the new particles' views and remembers the particles;
            // oldParticles is not read.
            @Override
            public void ready(IRequest iRequest, ArrayList<IParticle> particles, Collection<IParticle> oldParticles) {
                current.clear();
                current.addAll(particles);
                groupRow.removeAllViews();
                for (IParticle particle : particles) {
                    groupRow.addView(particle.getView());
                }
            }
        });
        String before = describe(screen);
        // Stops at the first change, so a second update after that is not captured; 100 rounds of
        // 20 ms is about two seconds.
        for (int i = 0; i < 100 && describe(screen).equals(before); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return "before: " + before + "\n  after: " + describe(screen);
    }

    /**
     * TextView and ImageView are tested first, so a Button (a TextView) prints as a name; any
     * other view is treated as a ViewGroup. LinearLayouts get brackets with their inner trailing
     * space trimmed, and other groups pass their children's text through unwrapped. For example, a
     * row holding an image described "a" and text "Bo" yields "[avatar a name 'Bo'] ".
     */
    private static String describe(View view) {
        if (view instanceof TextView) {
            return "name '" + ((TextView) view).getText() + "' ";
        }
        if (view instanceof ImageView) {
            return "avatar " + ((ImageView) view).getContentDescription() + " ";
        }
        StringBuilder text = new StringBuilder(view instanceof LinearLayout ? "[" : "");
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(describe(((ViewGroup) view).getChildAt(i)));
        }
        return view instanceof LinearLayout ? text.toString().trim() + "] " : text.toString();
    }
}

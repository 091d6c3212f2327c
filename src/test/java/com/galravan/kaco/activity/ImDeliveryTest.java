/*
 * Checks IM traffic in both directions and the system notice a follow produces. Lena's side is
 * played straight through the backend: backend.act sends her follow and store.sendText her line,
 * with no UI of her own. The app side finds her conversation row on the message tab, opens the
 * chat, sees her line, sends a reply and waits for it in her inbox. The system-notice row must
 * then open SysMsgActivity showing the follow. withText finds a shown text view by its text and
 * row climbs from it to the list row that takes the click.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.message.activity.SysMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ImDeliveryTest {

    @Test
    public void linesAndNoticesTravelBetweenUsersThroughTheImServer() {
        BackendServer backend = AppStart.backend();
        Store.Account lena = backend.store.newAccount();
        lena.nickname = "Lena";
        Store.Account me = AppStart.signIn(backend);
        MainActivity main = AppStart.openMain();

        // Lena, on her own device, follows me and writes to me
        JSONObject follow = new JSONObject();
        follow.put("friendId", me.userId);
        // The follow is made through the backend's API path as Lena, not through the app, and is
        // what brings the system notice checked at the end.
        backend.act(lena, "social/friend/relation/follow", follow);
        backend.store.sendText(lena, me, "Hi there");

        Host.click(main.findViewById(R.id.tab_main_message));
        Host.waitFor("Lena's conversation", () -> withText(main.findViewById(R.id.rv_conversation), "Lena") != null);
        // withText returns the TextView that shows "Lena"; clicking that inner view might not
        // reach the row's listener, so row climbs to the RecyclerView child first.
        Host.click(row(withText(main.findViewById(R.id.rv_conversation), "Lena")));
        Activity chat = AppStart.open(AppStart.nextStarted());
        Host.waitFor("Lena's line in the chat", () -> withText(chat.findViewById(android.R.id.content), "Hi there") != null);

        Host.type(chat.findViewById(R.id.edit_text), "Hello Lena");
        Host.click(chat.findViewById(R.id.iv_send));
        Host.waitFor("my line in Lena's inbox", () -> {
            synchronized (backend.store) {
                return backend.store.imInbox(lena.userId).stream()
                        .anyMatch(m -> "Hello Lena".equals(m.content.getString("content")));
            }
        });

        // the follow brought a system notice
        Host.click(row(withText(main.findViewById(R.id.rv_conversation), main.getString(R.string.message_system_notice))));
        Activity notices = AppStart.open(AppStart.nextStarted());
        assertEquals(SysMsgActivity.class, notices.getClass());
        Host.waitFor("the notice", () -> withText(notices.findViewById(android.R.id.content), "Lena followed you") != null);
    }

    /** The shown text view under root whose text is the given one, or null. */
    private static TextView withText(View root, String text) {
        // Pre-order, depth-first: the root is tested before its children and the first match in
        // child order wins. isShown fails if the view or any ancestor isn't visible, so text in
        // hidden views is skipped. contentEquals compares the characters, so styled text matches
        // its plain string.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        // Climbs until the parent is a RecyclerView. If no ancestor is one, the walk reaches a
        // parent that isn't a View, or null, and throws instead of returning.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}

/*
 * Follows the tip under a sent rose into the lucky-draw sheet, an H5Fragment whose WebView loads a
 * backend page with the other user's id as frid. The test fetches that page over HTTP, takes its
 * first data-action value and hands it to the WebView's android bridge by reflection. It then
 * checks the prize list, the bag, the bean balance and a Lucky Egg gift at the end of the chat.
 */
package com.galravan.kaco.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.common.bean.message.CustomMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ChatGiftTipTest {

    @Test
    public void giftTipOpensTheLuckyDrawSheetWhoseBridgeSendsAndListsThePrizes() throws Exception {
        ChatWithMia open = new ChatWithMia();
        TextView tip = open.sendRose().findViewById(R.id.tv_tips_info);
        assertTrue(tip.getText().toString().contains("Lucky draw"));
        Host.click(tip);
        Fragment sheet = open.chat.getSupportFragmentManager().findFragmentByTag("H5Fragment");
        WebView page = sheet.requireView().findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // The loaded URL must start with the backend's base URL and end with frid set to the other
        // account's user id.
        assertTrue(url, url.startsWith(open.backend.url()) && url.endsWith("?frid=" + open.mia.userId));

        // the page's "Send 1" button, as the web view's script runs it: its action goes to the app's bridge
        String html;
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token.
            html = in.useDelimiter("\\A").next();
        }
        // The first single-quoted data-action value in the HTML is the one used, so a change in
        // the page's button order sends a different action.
        Matcher sendOne = Pattern.compile("data-action='([^']*)'").matcher(html);
        assertTrue(html, sendOne.find());
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        Method perform = bridge.getClass().getDeclaredMethod("performAppAction", String.class);
        // performAppAction is invoked through reflection with setAccessible, because the bridge's
        // class is only reachable as an Object here.
        perform.setAccessible(true);
        perform.invoke(bridge, sendOne.group(1));

        Host.waitFor("the prizes", () -> sheet.getChildFragmentManager().findFragmentByTag("EggResultFragment") != null);
        RecyclerView prizes = sheet.getChildFragmentManager().findFragmentByTag("EggResultFragment")
                .requireView().findViewById(R.id.recyclerView_prize);
        Host.waitFor("one prize listed", () -> prizes.getChildCount() == 1);
        // The sum of all item counts in this user's bag must be 1: one prize for one draw.
        assertEquals(1, open.backend.store.bags.get(open.me.userId).values().stream().mapToInt(Integer::intValue).sum());
        // Worked number: the 100 beans set by ChatWithMia, less 1 and less 10, leave 89.
        assertEquals(100 - 1 - 10, open.me.beans);
        Host.waitFor("the egg in the open chat", () -> open.lastMessage("Gift") != null
                && ((CustomMessage) open.lastMessage("Gift").getContent()).getContext().contains("Lucky Egg"));
    }
}

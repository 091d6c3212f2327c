/*
 * Opens the emoji panel in the ChatWithMia chat and waits for the privilege tab to become fully
 * opaque. It then selects that tab and sends its first emoji, which must end up last in the chat
 * as an Expression_Privilege custom message with SENT status.
 */
package com.galravan.kaco.message.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.kaco.Host;
import com.galravan.kaco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.model.Message;

@RunWith(RobolectricTestRunner.class)
public class ChatPrivilegeEmojiTest {

    @Test
    public void privilegeEmojiIsSentOnceTheIntimacyHasLoaded() {
        ChatWithMia open = new ChatWithMia();
        Host.click(open.chat.findViewById(R.id.iv_emoji1));
        View tab = open.chat.findViewById(R.id.iv_tab_privilege);
        // Full alpha is taken as unlocked. Tapping earlier would reach the tab while it is dimmed,
        // before the intimacy has loaded.
        Host.waitFor("the privilege tab unlocked", () -> tab.getAlpha() == 1f);
        Host.click(tab);
        assertTrue(tab.isSelected());
        RecyclerView emojis = open.chat.findViewById(R.id.rv_emotion);
        Host.waitFor("the privilege emojis", () -> emojis.findViewHolderForAdapterPosition(0) != null);
        Host.click(emojis.findViewHolderForAdapterPosition(0).itemView);
        // Both the type and the SENT status are required, so a message that is still sending or
        // has failed does not pass.
        Host.waitFor("the privilege emoji sent", () -> open.lastMessage("Expression_Privilege") != null
                && open.lastMessage("Expression_Privilege").getSentStatus() == Message.SentStatus.SENT);
    }
}

/*
 * Sends a rose through ChatWithMia and checks two things: the chat row reads "Rose*1", and the
 * other account's IM inbox holds exactly one message, so the gift was not sent twice.
 */
package com.galravan.kaco.message.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galravan.kaco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatGiftTest {

    @Test
    public void giftFromThePanelShowsInTheOpenChat() {
        ChatWithMia open = new ChatWithMia();
        TextView detail = open.sendRose().findViewById(R.id.tv_detail);
        assertEquals("Rose*1", detail.getText().toString());
        assertEquals("sent once", 1, open.backend.store.imInbox(open.mia.userId).size());
    }
}

/*
 * Checks that the phone button in the ChatWithMia chat starts an intent with action
 * PhoneCallActivity, TYPE set to CALLING and call_type set to Voice.
 */
package com.galravan.kaco.message.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatVoiceCallTest {

    @Test
    public void voiceCallButtonCallsByVoice() {
        ChatWithMia open = new ChatWithMia();
        Host.click(open.chat.findViewById(R.id.view_phone));
        // Only the started intent is read; no call screen is built.
        Intent call = AppStart.nextStarted();
        assertEquals("PhoneCallActivity", call.getAction());
        assertEquals("CALLING", call.getStringExtra("TYPE"));
        assertEquals("Voice", call.getStringExtra("call_type"));
    }
}

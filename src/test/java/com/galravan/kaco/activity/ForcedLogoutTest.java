/*
 * A signed-in user's session is replaced by a second session for the same account whose IM token
 * connects. The app must then open the login screen, show the session-expired toast and clear its
 * session id.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.common.utils.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Test
    public void signingInOnAnotherDeviceEndsTheSessionHere() throws IOException {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        MainActivity main = AppStart.openMain();
        // The test waits for the IM connection first, so the second connection reaches a client
        // that is already online.
        Host.waitFor("the IM connection", AppStart::imConnected);

        // the same account on a second device: a new session, whose IM token connects
        JSONObject second = (JSONObject) backend.act(me, "live/room/updateToken", new JSONObject());
        // The second device's IM connect is posted straight to the backend's im/connect with the
        // new token.
        HttpURLConnection connect = (HttpURLConnection) new URL(backend.url() + "im/connect").openConnection();
        connect.setDoOutput(true);
        try (OutputStream out = connect.getOutputStream()) {
            out.write(("{\"token\":\"" + second.getString("imToken") + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connect.getResponseCode());

        assertEquals(LoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertEquals(main.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast());
        assertEquals("", SessionUtils.INSTANCE.getSessionId());
    }
}

/*
 * Walks from the login screen's server-switch link into EnvironmentConfigurationActivity and
 * checks both ways of choosing a server. Applying the preset list entry at position 3 is refused
 * with a toast, and the saved "url" in the default MMKV is left alone. Typing the backend's
 * address plus "v2/" and confirming saves that value and hands the relaunch to ProcessPhoenix,
 * which is asked to start WelcomeActivity.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ServerSwitchTest {

    @Test
    public void serverSwitchSavesATypedAddressAndRestartsButRefusesAnEntryWithoutHttp() {
        BackendServer backend = AppStart.backend();
        Activity login = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Host.click(login.findViewById(R.id.tvChange));
        Activity servers = AppStart.open(AppStart.nextStarted());
        assertTrue(servers instanceof EnvironmentConfigurationActivity);

        RecyclerView list = servers.findViewById(R.id.rvList);
        // Six preset entries are expected; position 3 is the one the app refuses to apply.
        assertEquals(6, list.getAdapter().getItemCount());
        list.scrollToPosition(3);
        // A view holder for position 3 exists only after the list has laid that row out, so
        // scrolling alone is not enough before findViewHolderForAdapterPosition is used.
        Host.waitFor("the example entry", () -> list.findViewHolderForAdapterPosition(3) != null);
        Host.click(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvApplyUrl));
        assertEquals("不是正常的ip地址，请查看并修改~！", ShadowToast.getTextOfLatestToast());
        // The refusal must not overwrite the stored address: "url" still holds the backend's own.
        assertEquals(backend.url(), MMKV.defaultMMKV().decodeString("url"));

        // Appending "v2/" makes the typed value differ from the stored one, so the equality below
        // can only pass if this typing was saved.
        String typed = backend.url() + "v2/";
        Host.type(servers.findViewById(R.id.etUrl), typed);
        Host.click(servers.findViewById(R.id.btn));
        assertEquals(typed, MMKV.defaultMMKV().decodeString("url"));
        // The restart goes through ProcessPhoenix's activity, and the intents to relaunch travel
        // in its "phoenix_restart_intents" extra; the first of them must open WelcomeActivity.
        Intent rebirth = shadowOf(servers).getNextStartedActivity();
        assertEquals(ProcessPhoenix.class.getName(), rebirth.getComponent().getClassName());
        List<Intent> restart = rebirth.getParcelableArrayListExtra("phoenix_restart_intents");
        assertNotNull(restart);
        assertEquals(WelcomeActivity.class.getName(), restart.get(0).getComponent().getClassName());
    }
}

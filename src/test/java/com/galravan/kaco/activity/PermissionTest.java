/*
 * Launches a stored session without call permissions and checks the PermissionActivity gate. A
 * first allow tap requests camera and microphone, the refusal brings a dialog whose confirm opens
 * the app-details settings page. A second tap is answered with a grant, after which the gate
 * finishes and starts MainActivity. answer delivers each result the way the framework does, since
 * the shadow only records the request.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    /**
     * Order matters: assertArrayEquals compares element by element, and answer sends one result
     * per entry.
     */
    private static final String[] CALL_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Test
    public void sessionWithoutCallPermissionsAsksForThemAndOffersTheSettingsWhenRefused() {
        BackendServer backend = AppStart.backend();
        AppStart.signIn(backend);

        AppStart.launch();
        Intent next = AppStart.nextStarted();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        PermissionActivity gate = AppStart.open(next);

        // refused for good: the settings page is offered
        Host.click(gate.findViewById(R.id.tv_allow));
        ShadowActivity.PermissionsRequest asked = shadowOf(gate).getLastRequestedPermission();
        assertArrayEquals(CALL_PERMISSIONS, asked.requestedPermissions);
        // Denied here; the settings offer below must follow this refusal.
        answer(gate, asked, PackageManager.PERMISSION_DENIED);
        Host.waitFor("the settings offer", () -> ShadowDialog.getLatestDialog() != null);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent settings = shadowOf(gate).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // granted: the main screen
        Host.click(gate.findViewById(R.id.tv_allow));
        asked = shadowOf(gate).getLastRequestedPermission();
        // The grant is made in the package manager before the answer arrives, so any permission
        // check the gate makes on receiving the result already sees both granted.
        AppStart.grantCallPermissions();
        answer(gate, asked, PackageManager.PERMISSION_GRANTED);
        // The gate finishes after starting MainActivity, so the started intent is read from the
        // gate's shadow.
        Host.waitFor("the main screen", () -> gate.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    /** The system's permission dialog answers, as the framework delivers it, which ends the running request. */
    private static void answer(Activity gate, ShadowActivity.PermissionsRequest asked, int result) {
        // Builds the result the system permission dialog returns: the names as asked and one
        // result per name. The results array has two entries to match CALL_PERMISSIONS, so it must
        // grow with that list. Calling Activity.dispatchActivityResult with the
        // "@android:requestPermissions:" who string routes it to the permissions-result callback
        // with the original request code, which ends the pending request so a second request can
        // run.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result, result});
        ReflectionHelpers.callInstanceMethod(Activity.class, gate, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, asked.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, answer), ClassParameter.from(String.class, "answer"));
    }
}

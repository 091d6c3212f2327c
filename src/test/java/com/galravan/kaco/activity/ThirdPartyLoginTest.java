/*
 * Drives Google and Facebook sign-in from the login screen, with each SDK's result preset through
 * setStandInOutcome(cancelled, token) before the button is tapped. Cancelling both leaves no
 * session and no new screen. A new Google account goes through the profile page to MainActivity
 * and is stored with loginType "Google". After the session is cleared, the login screen offers
 * that last way first and logs straight in, while a Facebook token with no account leads to
 * FillInformationActivity. SessionUtils.INSTANCE is shared by all stages, so it is cleared between
 * them.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.login.LoginManager;
import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.common.utils.SessionUtils;
import com.galravan.kaco.fragment.FillInformationFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @Test
    public void googleAndFacebookSignInsSignUpOrLogInAndACancelStaysOnLogin() {
        BackendServer backend = AppStart.backend();
        AppStart.grantCallPermissions();
        Activity login = AppStart.openLogin();

        // cancelled sign-ins: nothing is sent, the user stays on the login screen
        LoginManager.setStandInOutcome(true, null);
        Host.click(login.findViewById(R.id.con_facebook));
        GoogleSignIn.setStandInOutcome(true, null);
        Host.click(login.findViewById(R.id.con_google));
        // Google sign-in runs through a started activity, so its result is delivered to that
        // intent by hand.
        Intent google = AppStart.nextStarted();
        shadowOf(login).receiveResult(google, Activity.RESULT_CANCELED, google);
        // Idling runs any main-thread work queued by the cancel, so the checks below see its full
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // An empty session id means no login completed.
        assertEquals("", SessionUtils.INSTANCE.getSessionId());

        // a new Google account fills in its profile, then signs up
        GoogleSignIn.setStandInOutcome(false, "google-id-token");
        Host.click(login.findViewById(R.id.con_google));
        google = AppStart.nextStarted();
        // The same intent serves as request and result data; RESULT_OK takes up the preset
        // "google-id-token".
        shadowOf(login).receiveResult(google, Activity.RESULT_OK, google);
        Intent next = AppStart.nextStarted();
        assertEquals(FillInformationActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity fill = AppStart.open(next);
        View info = fill.getSupportFragmentManager().findFragmentByTag(FillInformationFragment.class.getName()).requireView();
        Host.waitFor("the profile page", info::isShown);
        Host.type(info.findViewById(R.id.et_nickname), "Gia");
        Host.click(info.findViewById(R.id.rl_male));
        Host.click(info.findViewById(R.id.tv_next));
        assertEquals(MainActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        // The account is looked up by the session's user id, so this also proves the session
        // belongs to it.
        Store.Account created = backend.store.accounts.get(SessionUtils.INSTANCE.getUserId());
        assertEquals("Gia", created.nickname);
        assertEquals("Google", created.loginType);

        // the login screen offers the last way first; the remembered Google account now logs straight in
        SessionUtils.INSTANCE.clearSession();
        Activity again = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // con_not_first is the returning-user layout; tv_last_login names the last way used.
        assertEquals(View.VISIBLE, again.findViewById(R.id.con_not_first).getVisibility());
        assertEquals("Google", ((TextView) again.findViewById(R.id.tv_last_login)).getText().toString());
        // con_last repeats the Google sign-in; its token is still preset and now matches an
        // account, so no profile page follows.
        Host.click(again.findViewById(R.id.con_last));
        assertEquals(MainActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertEquals(created.userId, SessionUtils.INSTANCE.getUserId());

        // Facebook: a new account goes to fill in its profile
        SessionUtils.INSTANCE.clearSession();
        LoginManager.setStandInOutcome(false, "facebook-token");
        // In this layout iv_left starts the Facebook sign-in; "facebook-token" has no account yet,
        // so the profile page opens.
        Host.click(again.findViewById(R.id.iv_left));
        assertEquals(FillInformationActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
    }
}

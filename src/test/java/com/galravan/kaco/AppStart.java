package com.galravan.kaco;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.kaco.activity.MainActivity;
import com.galravan.kaco.common.adapter.MyWalletAdapter;
import com.galravan.kaco.common.billing.BillingClientLifecycle;
import com.galravan.kaco.common.database.table.Session;
import com.galravan.kaco.common.utils.SessionUtils;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import io.rong.imlib.RongIMClient;

/** Test helper: the backend stand-in on loopback, the app pointed at it, and launches as the host does. */
public final class AppStart {

    private AppStart() {
    }

    /** Starts a fresh backend stand-in and points the app's "url" and "sticker_url" settings at it. */
    public static BackendServer backend() {
        try {
            BackendServer server = new BackendServer().start(0);
            MMKV.defaultMMKV().encode("url", server.url());
            MMKV.defaultMMKV().encode("sticker_url", server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A signed-in user: an account on the backend and its session stored by the app. */
    public static Store.Account signIn(BackendServer backend) {
        Store.Account account = backend.store.newAccount();
        account.nickname = "Tester";
        Session session = new Session();
        session.setSessionId(backend.store.openSession(account));
        session.setUserId(account.userId);
        session.setNickname(account.nickname);
        session.setImToken(account.userId + "@" + session.getSessionId());
        session.setValid(true);
        SessionUtils.INSTANCE.setSession(session);
        return account;
    }

    /** An account registered with a phone number under the SIM card's area code, and its password. */
    public static Store.Account registered(BackendServer backend, String mobile, String password) {
        Store.Account account = backend.store.newAccount();
        account.areaCode = AREA_CODE;
        account.mobile = mobile;
        account.password = password;
        return account;
    }

    /** The camera and microphone granted, as by a user who allowed calls before. */
    public static void grantCallPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** A signed-in user who allowed calls launches the app: the main screen. */
    public static MainActivity openMain() {
        grantCallPermissions();
        launch();
        return open(nextStarted());
    }

    /** Whether the app's IM client is connected to the IM server. */
    public static boolean imConnected() {
        return RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /**
     * Waits, as a user waits for the waiting indicator to go, for a recharge list's first product
     * and for its details from Google Play, which a purchase needs.
     */
    public static void waitForProducts(RecyclerView products) {
        Host.waitFor("the products", () -> products.findViewHolderForAdapterPosition(0) != null);
        String product = ((MyWalletAdapter) products.getAdapter()).getData().get(0).getProductId();
        Host.waitFor("the product's details", () -> BillingClientLifecycle.Companion.getSkusWithSkuDetails().containsKey(product));
    }

    /** Launches the manifest's launcher activity, as the home screen does. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            fail("no launcher activity in the manifest");
        }
        main.setComponent(new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
            return Robolectric.buildActivity(type, main).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From the launcher without a session to the login screen, as a new user gets there. */
    public static Activity openLogin() {
        launch();
        return open(nextStarted());
    }

    /** The area code of the SIM card's country that openPhoneLogin puts in the device. */
    public static final String AREA_CODE = "+1";

    /** The login screen's phone entry: the phone login screen, on a device with a US SIM card. */
    public static Activity openPhoneLogin() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        Host.click(openLogin().findViewById(R.id.con_phoneNum));
        return open(nextStarted());
    }

    /** Waits until the app starts an activity and returns its intent. */
    public static Intent nextStarted() {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("no activity was started");
        return null;
    }

    /** Builds and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

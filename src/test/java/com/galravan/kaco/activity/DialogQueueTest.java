/*
 * A sender gives the signed-in user two gifts back to back, and each gift raises the user's charm
 * level. The test checks that the two level-up dialogs appear one after another. A fragment
 * lifecycle callback records each dialog's level text. It also notes whether another LevelUpDialog
 * was showing at that moment.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.core.dialog.LevelUpDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class DialogQueueTest {

    @Test
    public void levelUpsFromGiftsShowOneAfterAnother() {
        BackendServer backend = AppStart.backend();
        Store.Account lena = backend.store.newAccount();
        // 2000 covers both gifts, which total 520 + 1314 = 1834.
        lena.beans = 2000;
        Store.Account me = AppStart.signIn(backend);
        MainActivity main = AppStart.openMain();
        List<String> shown = new ArrayList<>();
        // With false as the second argument, only fragments in the main activity's own manager are
        // observed. The " over another" suffix would mark a dialog shown while a previous one was
        // still visible.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof LevelUpDialog) {
                    boolean another = fm.getFragments().stream().anyMatch(o -> o instanceof LevelUpDialog && o != f
                            && ((LevelUpDialog) o).getDialog() != null && ((LevelUpDialog) o).getDialog().isShowing());
                    shown.add(((TextView) v.findViewById(R.id.tv_level_num)).getText() + (another ? " over another" : ""));
                }
            }
        }, false);

        // Lena sends me a ring (520 diamonds), then a castle (1314): my charm level goes to 2, then to 4,
        // and the two level-ups reach my app together
        synchronized (backend.store) {
            // Holding the store's monitor across both calls keeps any other code that locks the
            // store from running between them.
            backend.act(lena, "social/friend/chat/sendGift", gift(me, 5));
            backend.act(lena, "social/friend/chat/sendGift", gift(me, 6));
        }
        Host.waitFor("the second level-up", () -> shown.size() == 2);
        // the second waited in the queue until the first closed itself
        assertEquals(Arrays.asList("LV2", "LV4"), shown);
    }

    /**
     * Builds the sendGift body with one gift of the given id to the given user.
     */
    private static JSONObject gift(Store.Account to, int giftId) {
        JSONObject gift = new JSONObject();
        gift.put("friendId", to.userId);
        gift.put("chatGiftId", giftId);
        gift.put("count", 1);
        return gift;
    }
}

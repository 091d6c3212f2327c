/*
 * Robolectric test of the rating screen reached after a call. It opens the comment route through
 * ARouter, passing the rated user as a JSON string and a call duration, then rates, submits and
 * checks the success screen. That screen must list the rating task reward first and show
 * recommended users, and tapping the first recommended user must start HomePageActivity. Two
 * female accounts are created so that users similar to the rated one exist.
 */
package com.galravan.kaco.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.core.ui.comment.CommentSuccessActivity;
import com.galravan.kaco.core.ui.homepage.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Test
    public void ratingAfterACallShowsTheTaskRewardAndUsersLikeTheOneRated() {
        BackendServer backend = AppStart.backend();
        AppStart.signIn(backend);
        Store.Account lena = backend.store.newAccount();
        lena.nickname = "Lena";
        lena.sex = "Female";
        Store.Account mia = backend.store.newAccount();
        mia.nickname = "Mia";
        mia.sex = "Female";
        AppStart.openMain();

        // as the call screen opens it when the caller hangs up
        ARouter.getInstance().build("/core/activity/CommentActivity")
                .withString("USER", "{\"userId\":" + lena.userId + ",\"nickname\":\"Lena\",\"sex\":\"Female\"}")
                .withString("call_duration", "00:42").navigation();
        Activity comment = AppStart.open(AppStart.nextStarted());
        RatingBar stars = comment.findViewById(R.id.score_rating_bar);
        // Four right-arrow key events raise the rating bar by four key steps from its opening
        // value.
        for (int i = 0; i < 4; i++) {
            stars.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        Host.click(comment.findViewById(R.id.apply_button));

        // Submitting must start CommentSuccessActivity as the next activity.
        Activity success = AppStart.open(AppStart.nextStarted());
        assertEquals(CommentSuccessActivity.class, success.getClass());
        RecyclerView tasks = success.findViewById(R.id.task_recycler);
        Host.waitFor("the rating task", () -> tasks.findViewHolderForAdapterPosition(0) != null);
        // The first task row's description must read exactly "Call card *1".
        assertEquals("Call card *1", ((TextView) tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_task_desc)).getText().toString());
        RecyclerView users = success.findViewById(R.id.recommend_recycler);
        // The test waits for position 0 because the recommended list fills in after the screen has
        // opened.
        Host.waitFor("a user like Lena", () -> users.findViewHolderForAdapterPosition(0) != null);
        Host.click(users.findViewHolderForAdapterPosition(0).itemView);
        // Only the started intent's component is checked; HomePageActivity itself is never built.
        assertEquals(HomePageActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
    }
}

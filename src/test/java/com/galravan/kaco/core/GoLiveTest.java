/*
 * Checks that the main screen's bottom action button starts PublishActivity for a female account
 * with a cover picture, without the finder tab having been opened first.
 */
package com.galravan.kaco.core;

import static org.junit.Assert.assertEquals;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.activity.MainActivity;
import com.galravan.kaco.agora.activity.PublishActivity;
import com.galravan.kaco.common.utils.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    @Test
    public void goLiveOnTheMatchTabOpensTheLiveScreenBeforeTheFinderTabIsOpened() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        me.sex = "Female";
        // The sex is set on the backend account and also on the app's local session, so the stored
        // session already says Female when the main screen opens.
        SessionUtils.INSTANCE.getSession().setSex("Female");
        me.coverPic = "cover/me.jpg";
        MainActivity main = AppStart.openMain();

        Host.click(main.findViewById(R.id.view_bottom_action));
        // Only the class name of the started intent is checked; the live screen is not built.
        assertEquals(PublishActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
    }
}

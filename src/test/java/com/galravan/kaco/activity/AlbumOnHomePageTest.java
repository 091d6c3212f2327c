/*
 * A signed-in user has a cover photo and an album photo stored on the backend. The test goes from
 * the Mine tab through the photo page and its preview to the user's own home page. There the
 * banner must show both photos. Tapping the banner's first page must open ImageActivity with a
 * two-page pager.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.common.ui.image.ImageActivity;
import com.galravan.kaco.common.widgets.bgabanner.BGABanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class AlbumOnHomePageTest {

    @Test
    public void albumPhotosShowInTheOwnHomePageBannerAndItsPreview() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        // The picture URLs point at the local backend, so images load from it.
        String[] pics = {backend.url() + "cover.png", backend.url() + "album.png"};
        for (int i = 0; i < pics.length; i++) {
            Store.Photo photo = new Store.Photo();
            photo.logId = i + 1;
            photo.type = i == 0 ? "Cover" : "Album";
            photo.pic = pics[i];
            // computeIfAbsent creates the user's photo list on the first photo. The second photo
            // is appended to that same list.
            backend.store.photos.computeIfAbsent(me.userId, k -> new ArrayList<>()).add(photo);
        }
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_mine));
        Host.click(main.findViewById(R.id.view_my_photo));
        Activity album = AppStart.open(AppStart.nextStarted());
        Host.click(album.findViewById(R.id.tv_preview));
        Activity home = AppStart.open(AppStart.nextStarted());
        BGABanner banner = home.findViewById(R.id.bga_banner);
        // The banner fills after a network load, so its count is polled rather than read once.
        Host.waitFor("the album in the banner", () -> banner.getItemCount() == 2);

        Host.click(banner.getViewPager().getChildAt(0));
        Activity preview = AppStart.open(AppStart.nextStarted());
        assertEquals(ImageActivity.class, preview.getClass());
        assertEquals(2, ((ViewPager) preview.findViewById(R.id.preview_pager)).getAdapter().getCount());
    }
}

/*
 * Robolectric test of the sticker tab in the live screen's beauty panel. Tapping a sticker
 * downloads its zip into the app's external files and marks the row applied. With the backend
 * stopped, a tapped sticker falls back to its normal state. Rows are found by RecyclerView child
 * index and checked through shown, which reads isShown on a view inside that row.
 */
package com.galravan.kaco.agora;

import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.activity.MainActivity;
import com.galravan.kaco.agora.activity.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class StickerDownloadTest {

    @Test
    public void aStickerDownloadsFromTheStickerHostAndApplies_aFailedOneGoesBackToNormal() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        me.sex = "Female";
        me.coverPic = "cover.jpg";
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_finder));
        Host.click(main.findViewById(R.id.iv_finder_live));
        PublishActivity live = AppStart.open(AppStart.nextStarted());
        Host.click(live.findViewById(R.id.view_beauty));
        View panel = ((DialogFragment) live.getSupportFragmentManager().findFragmentByTag("BeautySettingDialogFragment")).requireView();
        // Child 4 of the tab list is tapped to open the sticker tab, so reordering the tabs breaks
        // this step.
        Host.click(((RecyclerView) panel.findViewById(R.id.rv_tab_list)).getChildAt(4));
        RecyclerView stickers = panel.findViewById(R.id.rv_detail_list);

        Host.click(stickers.getChildAt(1));
        // Success needs three things: the zip file exists under sticker/ in the external files
        // dir, the row's background icon is shown, and its loading view is hidden.
        Host.waitFor("the sticker downloaded and applied", () -> new File(live.getExternalFilesDir(null), "sticker/arale.zip").exists()
                && shown(stickers, 1, R.id.iv_bg_icon) && !shown(stickers, 1, R.id.loadingStateParent));
        // An applied row must not also show its normal state.
        assertFalse(shown(stickers, 1, R.id.normalState));

        // The backend is stopped before the second tap so that this sticker's download fails.
        backend.stop();
        Host.click(stickers.getChildAt(2));
        Host.waitFor("the failed download back to normal", () -> shown(stickers, 2, R.id.iv_bg_icon)
                && shown(stickers, 2, R.id.normalState) && !shown(stickers, 2, R.id.loadingStateParent));
    }

    /**
     * row is an index among the attached children, not an adapter position, so shown only works
     * for rows currently laid out.
     */
    private static boolean shown(RecyclerView list, int row, int view) {
        return list.getChildAt(row).findViewById(view).isShown();
    }
}

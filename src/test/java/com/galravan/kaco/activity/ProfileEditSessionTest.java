/*
 * Edits the nickname and the avatar from the mine tab's profile editor and checks that both reach
 * the session. The nickname screen saves through its header action and finishes. The avatar path
 * goes through a picture picker whose result is delivered by hand with a real PNG file, and the
 * wait holds until the backend account and the session hold the same picture.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.common.utils.SessionUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditSessionTest {

    @Test
    public void savedNicknameAndAvatarGoIntoTheSession() throws IOException {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_mine));
        Host.click(main.findViewById(R.id.iv_edit_profile));
        Activity edit = AppStart.open(AppStart.nextStarted());

        Host.click(edit.findViewById(R.id.ll_user_nick_name));
        Activity nickname = AppStart.open(AppStart.nextStarted());
        Host.type(nickname.findViewById(R.id.et_input), "Nova");
        // The header's operation text is the save action; the nickname screen finishes once the
        // save is done, so the session is read only after that.
        Host.click(nickname.findViewById(R.id.base_header_text_operation));
        Host.waitFor("the saved nickname", nickname::isFinishing);
        assertEquals("Nova", SessionUtils.INSTANCE.getNickName());

        Host.click(edit.findViewById(R.id.rl_modify_avatar));
        // The avatar click starts the picker; its intent is kept because receiveResult must name
        // the intent the result answers.
        Intent gallery = AppStart.nextStarted();
        File picture = new File(edit.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 8x8 PNG is written, so the path the app reads points to a decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Returns the selection list under the picker library's EXTRA_RESULT_SELECTION key with
        // RESULT_OK, as the picker itself would.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The isEmpty check keeps two empty values from passing; the uploaded picture must be set
        // on the account and equal the session's header picture.
        Host.waitFor("the saved avatar", () -> !me.headPic.isEmpty() && me.headPic.equals(SessionUtils.INSTANCE.getHeaderPic()));
    }
}

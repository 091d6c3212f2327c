/*
 * Signs up a phone number that has no account, end to end against a local backend server: SMS
 * code, password page, profile page, avatar upload, and finally the stored account. The code is
 * read from the backend store's smsCodes, and the account is found afterwards by its mobile
 * number. FillInformationActivity holds two fragments, each looked up by its class name as tag:
 * the password page first, then the profile page. The checks compare the stored account with what
 * was typed or shown, and confirm that the avatar URL serves back exactly the bytes written.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.common.utils.SessionUtils;
import com.galravan.kaco.fragment.FillInformationFragment;
import com.galravan.kaco.fragment.SetPasswordFragment;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    public void unregisteredNumberSignsUpWithItsCodePasswordAvatarBirthdayNicknameAndSex() throws IOException {
        BackendServer backend = AppStart.backend();
        String areaCode = AppStart.AREA_CODE;
        AppStart.grantCallPermissions();

        Activity phone = AppStart.openPhoneLogin();
        Host.type(phone.findViewById(R.id.et_phone), "5550103");
        Host.click(phone.findViewById(R.id.tv_next));
        Host.waitFor("the code page", () -> phone.findViewById(R.id.password_view) != null);
        // smsCodes is keyed by the area code and the number joined by one space, for example
        // AREA_CODE + " 5550103". Typing the whole code into password_view completes entry and
        // starts FillInformationActivity.
        Host.type(phone.findViewById(R.id.password_view), backend.store.smsCodes.get(areaCode + " 5550103"));
        Intent next = AppStart.nextStarted();
        assertEquals(FillInformationActivity.class.getName(), next.getComponent().getClassName());

        // the screen is made again (a rotation): the restored pages are used, and no new ones stacked on them
        FragmentActivity fill = Robolectric.buildActivity(FillInformationActivity.class, next).setup().recreate().get();
        // Exactly two fragments means one password page and one profile page; a higher count would
        // mean pages were added again on top of the restored ones.
        assertEquals(2, fill.getSupportFragmentManager().getFragments().size());
        View password = fill.getSupportFragmentManager().findFragmentByTag(SetPasswordFragment.class.getName()).requireView();
        // a space after the first letter: refused, and the page stays
        Host.type(password.findViewById(R.id.et_password), "hello 123");
        Host.click(password.findViewById(R.id.tv_next));
        // The refusal is a toast with password_set_error, and the field is retyped on the same
        // page.
        assertEquals(fill.getString(R.string.password_set_error), ShadowToast.getTextOfLatestToast());
        Host.type(password.findViewById(R.id.et_password), "hello123");
        Host.click(password.findViewById(R.id.tv_next));
        View info = fill.getSupportFragmentManager().findFragmentByTag(FillInformationFragment.class.getName()).requireView();
        // The profile view exists from the start but only shows once the password is accepted, so
        // the test waits on isShown.
        Host.waitFor("the profile page", info::isShown);

        // no sex picked: the page says so and nothing is sent
        Host.type(info.findViewById(R.id.et_nickname), "Nova");
        Host.click(info.findViewById(R.id.tv_next));
        // The missing-sex message is written into tv_bottom_attention rather than toasted.
        assertEquals(fill.getString(R.string.gender_not_selected), ((TextView) info.findViewById(R.id.tv_bottom_attention)).getText().toString());
        // No account with this mobile exists yet, which proves the check stopped before the
        // sign-up was sent.
        assertNull(backend.store.accounts.values().stream().filter(a -> "5550103".equals(a.mobile)).findFirst().orElse(null));

        // the avatar: a picture picked in the gallery is uploaded
        Host.click(info.findViewById(R.id.sdv_header));
        // Tapping the avatar starts the gallery picker; its intent is kept so the result can be
        // delivered back against it.
        Intent gallery = AppStart.nextStarted();
        File picture = new File(fill.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x8 PNG gives real file bytes to compare with what the server serves later.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked media come back as a list of LocalMedia under
        // PictureConfig.EXTRA_RESULT_SELECTION; RESULT_OK with one path starts the upload.
        shadowOf(fill).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The upload runs asynchronously; avatar() returns null until the store holds a key under
        // "upload/".
        Host.waitFor("the avatar's upload", () -> avatar(backend) != null);

        Host.click(info.findViewById(R.id.tv_birthday));
        // tv_yes is found on the activity, not in the profile view; it confirms the date dialog as
        // it opened, so the date is read back from tv_birthday instead of chosen.
        Host.click(fill.findViewById(R.id.tv_yes));
        String birthday = ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString();
        Host.click(info.findViewById(R.id.rl_female));
        Host.click(info.findViewById(R.id.tv_next));
        assertEquals(MainActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        Store.Account created = backend.store.accounts.values().stream().filter(a -> "5550103".equals(a.mobile)).findFirst().get();
        assertEquals("Nova", created.nickname);
        assertEquals("Female", created.sex);
        assertEquals("hello123", created.password);
        assertEquals(birthday, created.birthday);
        // headPic is the backend's base URL followed by the upload key.
        assertEquals(backend.url() + avatar(backend), created.headPic);
        // Fetching headPic over HTTP must return the file byte for byte, so the upload stored it
        // unchanged.
        try (InputStream served = new URL(created.headPic).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), readAll(served));
        }
        // The session now belongs to the new account.
        assertEquals(created.userId, SessionUtils.INSTANCE.getUserId());
    }

    /**
     * Copies the stream into memory in 8 KiB chunks and stops when read returns less than one
     * byte, which includes -1 at the end of the stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The uploaded avatar's path (the stand-in's other files are its sticker archives). */
    private static String avatar(BackendServer backend) {
        // Polled by the waits: null until an "upload/" key exists, then the first such key.
        return backend.store.uploads.keySet().stream().filter(k -> k.startsWith("upload/")).findFirst().orElse(null);
    }
}

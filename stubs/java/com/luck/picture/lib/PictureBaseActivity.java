// Stand-in for the app's PictureSelector fork (com.luck.picture.lib), which is not a published
// artifact: base of the picture screens. They take the theme set by PictureSelector.themeStyle and the
// app's language from the ARouter ILanguageProvider service, when the app provides one.
package com.luck.picture.lib;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.arouter.ILanguageProvider;
import com.luck.picture.lib.config.PictureSelectionConfig;

public abstract class PictureBaseActivity extends FragmentActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = newBase;
        try {
            ILanguageProvider provider = ARouter.getInstance().navigation(ILanguageProvider.class);
            if (provider != null) context = provider.getAttachBaseContext(newBase);
        } catch (RuntimeException notInitialised) {
            // ARouter is not set up: keep the system language
        }
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PictureSelectionConfig.themeStyleId != 0) setTheme(PictureSelectionConfig.themeStyleId);
        super.onCreate(savedInstanceState);
    }
}

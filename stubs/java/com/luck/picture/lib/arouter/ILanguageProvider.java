// Stand-in for the app's PictureSelector fork (com.luck.picture.lib), which is not a published
// artifact: the ARouter service through which the picture screens take the app's language.
package com.luck.picture.lib.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILanguageProvider extends IProvider {
    /** The context the picture screens attach, set to the app's language. */
    Context getAttachBaseContext(Context newBase);
}

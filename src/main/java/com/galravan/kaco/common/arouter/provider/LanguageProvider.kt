/*
 * Routed provider through which the picture library's ILanguageProvider gets a base Context
 * localised with the session language, using the same CountryUtils call as BaseActivity; init
 * needs no setup.
 */
package com.galravan.kaco.common.arouter.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.common.utils.CountryUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.luck.picture.lib.arouter.ILanguageProvider

@Route(path = "/common/provider/LANGUAGE_PROVIDER")
class LanguageProvider : ILanguageProvider {
    override fun getAttachBaseContext(newBase: Context): Context {
        return CountryUtils.getAttachBaseContext(newBase, SessionUtils.getLang())
    }

    override fun init(context: Context?) {

    }
}

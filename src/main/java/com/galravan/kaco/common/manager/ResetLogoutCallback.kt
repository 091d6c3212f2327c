package com.galravan.kaco.common.manager

/**
 * No-op that is put into logoutCallback so a stored action cannot run twice.
 */
internal object ResetLogoutCallback : () -> Unit {
    override fun invoke() {}
}

/*
 * Function object that builds a new PhoneCallMoreActionListener for the same activity on every
 * call.
 */
package com.galravan.kaco.agora.activity

internal class PhoneCallMoreActionProvider(private val activity: PhoneCallActivity) :

        () -> PhoneCallMoreActionListener {

    override fun invoke(): PhoneCallMoreActionListener {

        return PhoneCallMoreActionListener(activity)

    }

}

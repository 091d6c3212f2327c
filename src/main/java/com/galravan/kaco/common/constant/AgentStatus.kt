/*
 * Holds the two agent status strings, agree and wait.
 */
package com.galravan.kaco.common.constant

object AgentStatus {

    const val AGREE = "Agree" //同意
    const val WAIT = "Wait" //等待

}

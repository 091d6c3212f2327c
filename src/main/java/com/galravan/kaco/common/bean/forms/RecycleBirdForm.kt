/*
 * Pairs an optional program id with a required upgrade id that has no default.
 */
package com.galravan.kaco.common.bean.forms

class RecycleBirdForm(var programId: Long? = null, var upgradeId: Long)

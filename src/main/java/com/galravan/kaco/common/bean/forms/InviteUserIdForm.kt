/*
 * Holds inviteUserId, which defaults to zero when no argument is given.
 */
package com.galravan.kaco.common.bean.forms

class InviteUserIdForm(var inviteUserId:Long=0)

/*
 * Serializable holder of one group id that defaults to zero.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class GroupIdForm(var groupId:Long=0): Serializable

/*
 * Holds a nullable lastId that is null when no argument is given.
 */
package com.galravan.kaco.common.bean.forms

class LastIdForm(var lastId:Long?=null)

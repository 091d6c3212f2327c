/*
 * An open class with no members and no constructor parameters.
 */
package com.galravan.kaco.common.bean.beans

open class BaseParams

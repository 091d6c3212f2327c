/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.galravan.kaco.common.bean.events

class VideoResult

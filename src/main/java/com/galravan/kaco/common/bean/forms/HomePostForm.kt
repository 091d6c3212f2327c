/*
 * Requires an offset and a nullable post type that has no default.
 */
package com.galravan.kaco.common.bean.forms

class HomePostForm(var offset: Int, var postType: String?)

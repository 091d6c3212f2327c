package com.galravan.kaco.common.bean.forms

/**
 * Body of the post praise calls. No caller builds it, so it declares no fields.
 */
class PostForm

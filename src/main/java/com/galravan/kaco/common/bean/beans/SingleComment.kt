package com.galravan.kaco.common.bean.beans

/**
 * A comment; FirstLevelComment extends it and holds its replies as SingleComment items. The app
 * reads none of its fields, so it declares none. Open, with a no-argument constructor, for the
 * subclass and for parsers.
 */
open class SingleComment

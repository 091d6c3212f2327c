package com.galravan.kaco.common.bean.beans

/**
 * Common base of the report and manage options (ManagerInfo, ManagerOptionInfo). It holds no
 * state; it is open, with a no-argument constructor, so those beans can extend it.
 */
open class Option

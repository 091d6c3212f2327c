/*
 * Groups module entries with a task bar; neither has a default, so both must be supplied, and it
 * is not Serializable.
 */
package com.galravan.kaco.common.bean.beans

data class HeadNavigateInfo(
        var moduleList: List<HeadModule>,
        var taskBar: HomeTaskBar)

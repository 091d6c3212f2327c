/*
 * Holds the task type of a finished mission, empty by default.
 */
package com.galravan.kaco.common.bean.beans

class FinishMissionBean {
    var taskType =""
}

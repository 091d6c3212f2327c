package com.galravan.kaco.common.bean.beans

/**
 * One task of BirdTaskInfo.taskList. The app reads none of its fields, so it declares none;
 * parsers skip the keys the server sends.
 */
class BirdTask

package com.galravan.kaco.common.bean.beans

/**
 * One program of ProgramListInfo.programList. The app reads none of its fields, so it declares
 * none; parsers skip the keys the server sends.
 */
class ProgramLiveInfo

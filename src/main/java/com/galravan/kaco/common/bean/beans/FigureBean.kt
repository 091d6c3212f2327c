/*
 * Serializable holder of the user's height, weight and own figure code with picture, plus a
 * reference figure, suggestions and FigureConfig list.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class FigureBean(

    var height: Int = 0,
    var weight: Int = 0,
    var myFigure: String = "", /*	身材种类代码，标识用户自己身材种类	*/
    var figure: String = "", /*	身材种类代码	*/
    var figurePic: String = "", /*	身材种类图片	*/
    var suggest: MutableList<String> = mutableListOf(),
    var myFigurePic: String = "", /*	用户自己身材种类图片	*/
    var configList: List<FigureConfig> = mutableListOf()

) : Serializable

/*
 * One wish option with type code, text and explanation; selected defaults to false.
 */
package com.galravan.kaco.common.bean.beans

data class FilterWish(

    var selected: Boolean = false, /*	用户是否选择过这个心愿	*/
    var wishType: String = "", /*	用户心愿	*/
    var wishTypeExplain: String = "", /*	用户心愿说明	*/
    var wishTypeText: String = "" /*	用户心愿文字	*/

)

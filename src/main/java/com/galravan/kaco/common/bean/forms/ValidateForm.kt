/*
 * Content string and program id, defaulting to empty and 0 rather than -1.
 */
package com.galravan.kaco.common.bean.forms

class ValidateForm(var content:String ="", var programId:Long =0L ) {

}

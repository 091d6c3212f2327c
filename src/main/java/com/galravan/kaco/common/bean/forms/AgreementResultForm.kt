/*
 * Holds result and agreementCode as strings, and result defaults to the text True rather than a
 * Boolean.
 */
package com.galravan.kaco.common.bean.forms

class AgreementResultForm(var result: String = "True", var agreementCode: String= "")

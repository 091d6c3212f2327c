package com.galravan.kaco.common.bean.forms

/**
 * Body of the card update calls. No caller builds it, so it declares no fields.
 */
class UpdateInformationForm

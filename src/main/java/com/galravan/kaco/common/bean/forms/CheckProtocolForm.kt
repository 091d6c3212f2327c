package com.galravan.kaco.common.bean.forms

/**
 * Body of the agreement-state query. It carries no fields.
 */
class CheckProtocolForm

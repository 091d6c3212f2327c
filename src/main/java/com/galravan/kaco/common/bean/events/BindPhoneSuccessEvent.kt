/*
 * Has no fields or methods, so an instance carries no data beyond its type.
 */
package com.galravan.kaco.common.bean.events

class BindPhoneSuccessEvent

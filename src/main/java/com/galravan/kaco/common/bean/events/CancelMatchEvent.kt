/*
 * Takes no constructor arguments and holds no state; instances differ only by identity.
 */
package com.galravan.kaco.common.bean.events

class CancelMatchEvent

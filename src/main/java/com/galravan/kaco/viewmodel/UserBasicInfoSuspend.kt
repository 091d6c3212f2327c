/*
 * Suspend callback that accepts any value, even null, and ignores it.
 */
package com.galravan.kaco.viewmodel

private class UserBasicInfoSuspend : suspend (Any?) -> Unit {
  override suspend operator fun invoke(value: Any?) {
  }
}

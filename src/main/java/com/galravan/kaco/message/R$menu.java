/*
 * Holds the single Android menu resource id for this package.
 */
package com.galravan.kaco.message;

public final class R$menu {
  public static final int ucrop_menu_activity = 0x7f0d0000;

  private R$menu() {
  }
}

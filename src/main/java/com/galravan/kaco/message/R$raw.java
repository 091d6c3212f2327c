/*
 * Holds two adjacent compile-time int constants, 2131820544 and 2131820545, in name order.
 */
package com.galravan.kaco.message;

public final class R$raw {
  public static final int login_mov = 2131820544;

  public static final int music = 2131820545;

  private R$raw() {}
}

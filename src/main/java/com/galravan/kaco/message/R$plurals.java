/*
 * Holds one compile-time int constant, 2131755008, in a final class with a private constructor.
 */
package com.galravan.kaco.message;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131755008;

  private R$plurals() {}
}

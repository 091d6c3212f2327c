/*
 * Holds six compile-time int constants in name order, with values rising from 2132082688 to
 * 2132082695 in a final class with a private constructor.
 */
package com.galravan.kaco.message;

public final class R$xml {
  public static final int file_paths = 2132082688;

  /**
   * After file_paths the values skip 2132082689 and 2132082690, so standalone_badge starts at
   * 2132082691 and the five badge names then run without a gap to 2132082695.
   */
  public static final int standalone_badge = 2132082691;

  public static final int standalone_badge_gravity_bottom_end = 2132082692;

  public static final int standalone_badge_gravity_bottom_start = 2132082693;

  public static final int standalone_badge_gravity_top_start = 2132082694;

  public static final int standalone_badge_offset = 2132082695;

  private R$xml() {}
}

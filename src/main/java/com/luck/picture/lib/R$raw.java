/*
 * Holds one int constant, music, naming a raw resource.
 */
package com.luck.picture.lib;

public final class R$raw {
   public static final int music = 2131820545;

   private R$raw() {
   }
}

/*
 * Exposes a shared integer default of zero, assigned in a static initializer.
 */
package constants;

import strings.StringDecoder;

public class Constants {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      StringDecoder.decode("", "");
   }
}

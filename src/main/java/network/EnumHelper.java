/*
 * Static helpers that map small integer codes to state flags, HTTP method names and presentation
 * style names, plus small string and hash utilities. HttpTask calls toMethodName to set its
 * request method, and fromStyleName and toStyleName are inverses over codes 1 and 2.
 */
package network;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class EnumHelper {
   /**
    * Codes 4 and 5 count as final and 1 to 3 do not; any other code raises a NullPointerException
    * through throw null.
    */
   public static boolean isFinalState(int state) {
      switch(state) {
      case 1:
         return false;
      case 2:
         return false;
      case 3:
         return false;
      case 4:
         return true;
      case 5:
         return true;
      default:
         throw null;
      }
   }

   /**
    * Adds the text's hash to the running hash before multiplying, so a text hashing to 3 with hash
    * 5 and prime 31 gives (3 + 5) * 31 = 248; overflow wraps as plain int arithmetic.
    */
   public static int hashCombine(String text, int hash, int prime) {
      return (text.hashCode() + hash) * prime;
   }

   /**
    * The interval is converted to milliseconds in the given unit before being passed with the key,
    * so 2 seconds becomes 2000.
    */
   public static com.applovin.impl.sdk.c.b_2 createTimedEntry(TimeUnit unit, long interval, String key) {
      return com.applovin.impl.sdk.c.b_2.d(key, unit.toMillis(interval));
   }

   public static String concatWithInts(String prefix, int first, String delimiter, int second) {
      return prefix + first + delimiter + second;
   }

   public static String concatWithObject(String prefix, Object obj, String suffix) {
      return prefix + obj + suffix;
   }

   public static int fromStyleName(String name) {
      // A null name throws NullPointerException with this message, and matching is exact and
      // case-sensitive.
      if (Objects.requireNonNull(name, "Name is null").equals("CurrentContext")) {
         return 1;
      } else if (name.equals("OverFullScreen")) {
         return 2;
      } else {
         throw new IllegalArgumentException("No enum constant com.navigation.androidx.PresentationStyle.".concat(name));
      }
   }

   public static String toMethodName(int method) {
      switch(method) {
      case 1:
         return "GET";
      case 2:
         return "POST";
      default:
         throw null;
      }
   }

   public static String toStyleName(int style) {
      switch(style) {
      case 1:
         return "CurrentContext";
      case 2:
         return "OverFullScreen";
      default:
         throw null;
      }
   }
}

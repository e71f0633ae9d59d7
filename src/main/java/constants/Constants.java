package constants;

import app.text.StringDecoder;

public class Constants {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      StringDecoder.decode("", "");
   }
}

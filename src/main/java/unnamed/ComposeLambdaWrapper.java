/*
 * Adapts a three-argument composable lambda to a two-argument call by fixing its first argument to
 * onAction. invoke either skips the group or runs the content, and always returns Unit.
 * decodeXorChars is a separate static helper that uses its own lazily built XOR table.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final public class ComposeLambdaWrapper implements Function2 {

   public final Function3 content;

   public final Function1 onAction;

   public static char[] decodeTable;

   public ComposeLambdaWrapper(ComposableLambda composableLambda, Function1 function1) {
      this.content = composableLambda;
      this.onAction = function1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // Skips the content when nothing changed and the composer allows skipping.
      if ((((Number)changed).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The content receives onAction as its first argument and 0 as its own mask, whatever
         // value changed had.
         this.content.invoke(this.onAction, composer, 0);
      }

      return Unit.INSTANCE;
   }

   /**
    * Builds its table with the constant 21. The output has the input's length, and applying the
    * helper twice returns the original string.
    */
   public static String decodeXorChars(String input) {
      // The XOR key table is built once, on first use.
      if (decodeTable == null) {
         decodeTable = new char[32767];
         int key = 3;

         for(int i = 0; i < 32767; ++i) {
            key = (key + (key ^ i) + 21) % 63;
            decodeTable[i] = (char)key;
         }
      }

      char[] result = new char[input.length()];
      char[] chars = input.toCharArray();

      for(int i = 0; i < input.length(); ++i) {
         result[i] = (char)(chars[i] ^ decodeTable[i]);
      }

      return new String(result);
   }
}

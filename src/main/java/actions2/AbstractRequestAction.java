/*
 * Base for actions tied to one response code. The constructor compares the response's code with
 * the subclass's getCode() and keeps the client as owner only on a match; otherwise it throws
 * IllegalArgumentException with both codes in the message. Its message strings are set by the
 * static initializer, so they exist before any instance is built.
 */
package actions2;

import app.config.MslClient;

import message.ResponseMessage;

public abstract class AbstractRequestAction implements RequestAction {
   static String errorPrefix;
   static String errorSeparator;
   public final MslClient owner;

   static {
      initStrings(false);
   }

   /**
    * getCode() runs here, before any subclass constructor body, so overrides must not read
    * subclass instance fields. For example, FailureAction given a response with code 106046 is
    * built, and with any other code it throws.
    */
   public AbstractRequestAction(ResponseMessage response, MslClient client) {
      int expectedCode = this.getCode();
      int actualCode = response.getCode();
      if(expectedCode == actualCode) {
         response.getType().name();
         response.getType().getValue();
         this.owner = client;
      } else {
         StringBuilder builder = (new StringBuilder()).append(errorPrefix);
         int code = this.getCode();
         StringBuilder withCode = builder.append(code);
         String separator = errorSeparator;
         String message = withCode.append(separator).append(response.getCode()).toString();
         throw new IllegalArgumentException(message);
      }
   }

   public abstract int getCode();

   /**
    * Passing true runs the assignments twice, once through the recursive call with false. Passing
    * false runs them once.
    */
   public static void initStrings(boolean repeat) {
      if(repeat) {
         initStrings(false);
      }

      errorPrefix = ReportStatusAction.xorDecode("");
      errorSeparator = ReportStatusAction.xorDecode("");
   }
}

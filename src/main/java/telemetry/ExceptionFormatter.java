/*
 * Turns a throwable's stack trace into text. It returns an empty string for null, or when the
 * throwable or any of its causes is an UnknownHostException.
 */
package telemetry;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public abstract class ExceptionFormatter {
   public static void formatIfDebug(Throwable exc) {
      if(DebugFlags.enabled) {
         stackTraceToString(exc);
      }

   }

   public static String stackTraceToString(Throwable exc) {
      if(exc == null) {
         return "";
      } else {
         Throwable cause = exc;

         // Walks the cause chain from exc itself down to the innermost cause.
         while(cause != null) {
            if(cause instanceof UnknownHostException) {
               return "";
            }

            cause = cause.getCause();
         }

         StringWriter sw = new StringWriter();
         PrintWriter pw = new PrintWriter(sw);
         // The printed trace includes the causes, as printStackTrace writes them.
         exc.printStackTrace(pw);
         pw.flush();
         return sw.toString();
      }
   }
}

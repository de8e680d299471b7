/*
 * Gate that decides whether a run may start by asking a list of ConditionCheck listeners.
 * runIfReady calls checkListeners and, only when it returns true, calls the subclass's
 * onRunComplete(true). A run needs enable() to have been called and the running flag to be false.
 * With no listeners it is allowed outright; otherwise any one listener returning true is enough.
 * Subclasses supply the count the listeners read, and this class never sets running to true.
 */
package condition;

import checks.ConditionCheck;

import clock.TimeProvider;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CheckRunner {
   static String noListenersMessage;
   static String notEnabledMessage;
   static String listenerCountPrefix;
   static String alreadyRunningMessage;
   static String initialTag;
   static String defaultTag;
   protected AtomicBoolean enabled;
   protected List<ConditionCheck> listeners;
   protected AtomicBoolean running;
   protected long startTime;
   protected String tag;

   static {
      initStrings(false);
   }

   public CheckRunner() {
      this.tag = initialTag;
      // The start time is taken at construction and passed to every listener, so time-based
      // listeners measure from when the runner was built.
      this.startTime = TimeProvider.INSTANCE.now();
      this.running = new AtomicBoolean(false);
      this.enabled = new AtomicBoolean(false);
      List<ConditionCheck> list = Collections.synchronizedList(new ArrayList<>());
      this.listeners = list;
      // This second assignment overwrites the first, so the tag used for logging is defaultTag.
      this.tag = defaultTag;
   }

   /**
    * Null checks are dropped silently, so the list never holds null and the loop in checkListeners
    * need not test for it.
    */
   public void addListener(ConditionCheck check) {
      if(check != null) {
         this.listeners.add(check);
      }
   }

   public static void initStrings(boolean repeat) {
      if(repeat) {
         initStrings(false);
      }

      noListenersMessage = CountThresholdCheck.xorDecode("");
      notEnabledMessage = CountThresholdCheck.xorDecode("");
      listenerCountPrefix = CountThresholdCheck.xorDecode("");
      alreadyRunningMessage = CountThresholdCheck.xorDecode("");
      initialTag = CountThresholdCheck.xorDecode("");
      defaultTag = CountThresholdCheck.xorDecode("");
   }

   public abstract void onRunComplete(boolean completed);

   public boolean runIfReady() {
      boolean ran;
      if(this.checkListeners()) {
         this.onRunComplete(true);
         ran = true;
      } else {
         ran = false;
      }

      return ran;
   }

   public abstract int getCount();

   public boolean isRunning() {
      return this.running.get();
   }

   /**
    * The order of tests matters: disabled beats running, and running beats the listener scan, each
    * logging why it refused.
    */
   public boolean checkListeners() {
      boolean ready;
      if(!this.enabled.get()) {
         String currentTag = this.tag;
         String message = notEnabledMessage;
         Log.warn(currentTag, message);
         ready = false;
      } else if(this.running.get()) {
         String currentTag = this.tag;
         String message = alreadyRunningMessage;
         Log.debug(currentTag, message);
         ready = false;
      } else if(this.listeners.size() > 0) {
         String currentTag = this.tag;
         StringBuilder builder = new StringBuilder().append(listenerCountPrefix);
         int size = this.listeners.size();
         String message = builder.append(size).toString();
         Log.debug(currentTag, message);

         // Listeners are asked in insertion order and the scan stops at the first true. getCount()
         // is re-read for each one. Example: with two listeners where the first returns false and
         // the second true, both are called and the result is true.
         for(ConditionCheck check : this.listeners) {
            int count = this.getCount();
            long start = this.startTime;
            if(check.isSatisfied(count, start)) {
               ready = true;
               return ready;
            }
         }

         ready = false;
      } else {
         // An empty listener list means there is nothing to wait for, so the runner is ready.
         String currentTag = this.tag;
         String message = noListenersMessage;
         Log.debug(currentTag, message);
         ready = true;
      }

      return ready;
   }

   public void enable() {
      this.enabled.set(true);
   }
}

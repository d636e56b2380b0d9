/*
 * Level-gated static logging calls that share one threshold, which setLevel writes and which every
 * method reads. Each method returns early when the threshold is above its own constant. The
 * threshold starts at 0, VERBOSE, so every gate passes until setLevel raises it. A threshold above
 * ERROR silences the error methods, and only one of 6 or more silences the wtf methods.
 */
package unnamed;

import android.util.Log;

/**
 * 日志输出工具
 * Only the error and wtf methods write to the log; the other levels only check the level
 * (and build the formatted message).
 */
public class Logger {

  public static final int VERBOSE = 0;
  public static final int DEBUG = 1;
  public static final int INFO = 2;
  public static final int WARN = 3;
  public static final int ERROR = 4;
  public static final int ASSERT = 5;

  /**
   * Static int, so it starts at 0 and no level is filtered until setLevel is called.
   */
  private static int level;

  public static void debug(String tag, String msg) {
    if(level > DEBUG) {
      return;
    }
  }

  public static void debugThrowable(String tag, String msg, Throwable tr) {
    if(level > DEBUG) {
      return;
    }
  }

  public static void debugFormat(String tag, String msg, Object ... args) {
    if(level > DEBUG) {
      return;
    }

    if(args.length > 0) {
      String.format(msg, args);
    }
  }

  public static void error(String tag, String msg) {
    if(level > ERROR) {
      return;
    }

    Log.e(tag, msg);
  }

  public static void errorThrowable(String tag, String msg, Throwable tr) {
    if(level > ERROR) {
      return;
    }

    Log.e(tag, msg, tr);
  }

  /**
   * With no args, msg is logged unchanged and a literal % in it is not interpreted. With args it
   * goes through String.format, so ("id=%d", 5) logs "id=5", and a pattern that does not match the
   * args throws from String.format.
   */
  public static void errorFormat(String tag, String msg, Object ... args) {
    if(level > ERROR) {
      return;
    }

    String text = msg;
    if(args.length > 0) {
      text = String.format(msg, args);
    }

    Log.e(tag, text);
  }

  public static void wtf(String tag, String msg) {
    // ASSERT is the highest constant, so only a level of 6 or more suppresses wtf output.
    if(level > ASSERT) {
      return;
    }

    Log.wtf(tag, msg);
  }

  public static void wtfThrowable(String tag, String msg, Throwable tr) {
    if(level > ASSERT) {
      return;
    }

    Log.wtf(tag, msg, tr);
  }

  public static void wtfFormat(String tag, String msg, Object ... args) {
    if(level > ASSERT) {
      return;
    }

    String text = msg;
    if(args.length > 0) {
      text = String.format(msg, args);
    }

    Log.wtf(tag, text);
  }

  public static void info(String tag, String msg) {
    if(level > INFO) {
      return;
    }
  }

  public static void infoThrowable(String tag, String msg, Throwable tr) {
    if(level > INFO) {
      return;
    }
  }

  public static void infoFormat(String tag, String msg, Object ... args) {
    if(level > INFO) {
      return;
    }

    if(args.length > 0) {
      String.format(msg, args);
    }
  }

  /**
   * Any int is accepted and none is checked against the constants; for example, 5 silences
   * everything except the wtf methods.
   */
  public static void setLevel(int newLevel) {
    level = newLevel;
  }

  public static void verbose(String tag, String msg) {
    if(level > VERBOSE) {
      return;
    }
  }

  public static void verboseThrowable(String tag, String msg, Throwable tr) {
    if(level > VERBOSE) {
      return;
    }
  }

  public static void verboseFormat(String tag, String msg, Object ... args) {
    if(level > VERBOSE) {
      return;
    }

    if(args.length > 0) {
      String.format(msg, args);
    }
  }

  public static void warn(String tag, String msg) {
    if(level > WARN) {
      return;
    }
  }

  public static void warnThrowable(String tag, String msg, Throwable tr) {
    if(level > WARN) {
      return;
    }
  }

  public static void warnFormat(String tag, String msg, Object ... args) {
    if(level > WARN) {
      return;
    }

    if(args.length > 0) {
      String.format(msg, args);
    }
  }
}

/*
 * Passes the priority, the configuration's tag and the message straight to Log.println, with no
 * border or line splitting applied. The no-arg constructor supplies a BorderConfig with borders
 * off.
 */
package com.pridevik.core.writer;

import android.util.Log;

import com.pridevik.core.border.BorderConfig;

/**
 * LogWriter writes the log output to LogCat
 */
public class LogcatWriter extends AbstractLogWriter {

  public LogcatWriter() {
    super(new BorderConfig.Builder()
            .setShowBorder(false)
            .build());
  }

  public LogcatWriter(BorderConfig borderConfig) {
    super(borderConfig);
  }

  @Override protected void print(int priority, String tag, String message) {
    Log.println(priority, tag, message);
  }

}

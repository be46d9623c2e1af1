package com.pridevik.core.writer;

/**
 * Interface for writing logs to a destination.
 */
public interface LogWriter {

  /**
   * Writes message in desired destination
   */
  void write(int priority, com.pridevik.core.LogConfiguration logConfiguration, String message);

}

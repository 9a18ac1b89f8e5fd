package com.sellevan.fitness;

/** The ids of the data-binding variables; each binding's setVariable keeps its literal id. */
public class BR {
  /**
   * Data binding uses id 0 to mean that every variable changed.
   */
  public static final int _all = 0;
  public static final int bean = 19;
  public static final int gameInfo = 19;
  public static final int item = 22;
}

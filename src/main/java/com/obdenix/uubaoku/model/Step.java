package com.obdenix.uubaoku.model;

import java.io.Serializable;

/**
 * 计步
 */
public class Step implements Serializable {

  /**
   * Serializable step count paired with a timestamp.
   */
  public long count;
  public long time; //时间戳
}

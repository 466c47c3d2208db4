/*
 * Serializable record of one comment: author, text, like count, like flag and creation times.
 */
package com.obdenix.uubaoku.model;

import java.io.Serializable;

public class Comment implements Serializable {

  public long commentId;

  public int likesNum;
  public String createTimeFormat;
  public String userId;
  public String userName;
  public String userIcon;
  public String content;
  public boolean isLike;
  public long createTime;
}

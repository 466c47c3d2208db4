/*
 * Holds one discovery feed moment with its comments, likes and participants, and converts it on
 * demand into the MomentMessage subclass that matches its type. convert and getDate each compute
 * their result once and cache it in a private field; equals compares only ids.
 */
package com.obdenix.uubaoku.model;

import com.obdenix.uubaoku.module.newmain.model.MomentActivityMessage;
import com.obdenix.uubaoku.module.newmain.model.MomentImageMessage;
import com.obdenix.uubaoku.module.newmain.model.MomentLinkMessage;
import com.obdenix.uubaoku.module.newmain.model.MomentMessage;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 发现Moment描述类
 */
public class DiscoveryMoment implements Serializable {

  public long id;
  public String content;
  public String createTimeFormat;
  public String userId;
  public String userName;
  public String userIcon;
  public int type;
  public String url;
  public float price;
  public String title;
  public int status;
  public String priceFormat;
  public String startTimeFormat;
  public String endTimeFormat;
  public List<String> imgs;
  public long createTime;
  public List<Comment> comments;
  public List<User> likes;
  public List<User> joined;
  public String address;
  public boolean isMyCreate;
  public String signStartTimeFormat;
  public String signEndTimeFormat;
  public long number;
  public boolean confirm;

  /**
   * Filled by the first convert call that matches a known type.
   */
  private MomentMessage message;

  /**
   * 按type将此实例转换为对应的MomentMessage，结果会被缓存
   */
  public MomentMessage convert() {
    if (null != message){
      return message;
    }

    if (type == Enum.MomentMessageType.Text.value()) {
      message = new MomentMessage();
      message.id = this.id;
      message.content = this.content;
      return message;
    } else if (type == Enum.MomentMessageType.Link.value()) {
      // A link message takes only the first image, so imgs must be non-null and non-empty here or
      // get(0) throws.
      message = new MomentLinkMessage();
      message.id = this.id;
      message.content = this.content;
      ((MomentLinkMessage)message).url = this.url;
      ((MomentLinkMessage)message).img = this.imgs.get(0);
      ((MomentLinkMessage)message).title = this.title;
      return message;
    } else if (type == Enum.MomentMessageType.Image.value()) {
      // The imgs list is assigned by reference, so changes to either list show in both.
      message = new MomentImageMessage();
      message.id = this.id;
      message.content = this.content;
      ((MomentImageMessage)message).imgs = this.imgs;
      return message;
    } else if (type == Enum.MomentMessageType.Activity.value()) {
      message = new MomentActivityMessage();
      message.id = this.id;
      message.content = this.content;
      ((MomentActivityMessage)message).title = this.title;
      ((MomentActivityMessage)message).imgs = this.imgs;
      return message;
    }

    // For an unknown type nothing is cached, so each later call repeats the type checks.
    return null;
  }

  /**
   * Cache for getDate, computed on first call.
   */
  private Date date;
  public Date getDate(){
    if (null != date){
      return date;
    }

    // A createTime of at most 10 characters is taken as seconds: 1500000000 becomes 1500000000000
    // ms, while a 13-digit value is used as milliseconds unchanged.
    String time = createTime + "";
    if (time.length() <= 10){
      date = new Date(createTime * 1000);
    } else{
      date = new Date(createTime);
    }
    return date;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    // Two moments are equal when their ids match; non-moment objects fall back to Object identity.
    if (obj instanceof DiscoveryMoment) {
      return id == ((DiscoveryMoment) obj).id;
    }
    return super.equals(obj);
  }
}

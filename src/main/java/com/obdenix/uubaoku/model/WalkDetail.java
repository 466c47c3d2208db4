/*
 * BaseBean holding one user's walking data: profile, step total, follow state, per-date entries in
 * WalkList and followed users in FollowList.
 */
package com.obdenix.uubaoku.model;

import java.util.List;

public class WalkDetail extends BaseBean {

      public int UserId;
      public String NickName;
      public String FaceImage;
      public String BackGroundImg;
      public String UpdateTime;
      public int IsFollow;
      public int WalkNum;
      public List<WalkDetail.WalkList> WalkList;
      public List<FollowList> FollowList;

      public static class FollowList {

            public int UserId;
            public String FaceImg;
            public String Mobile;
            public String NickName;
            public int Num;
      }

      /**
       * Each entry pairs a date string with a float step count.
       */
      public static class WalkList {

            public String WalkDate;
            public float Num;

      }
}

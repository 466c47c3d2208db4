/*
 * Serializable record of one participant's join: profile, IP, time, entry count, lucky numbers and
 * a ShowNo flag.
 */
package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;
import java.util.List;

public class JoinRecord implements Serializable {

    public String FaceImg;
    public String NickName;
    public String IP;
    public String JoinTime;

    public int JoinNum;
    public List<String> JoinLuckyNos;

    public boolean ShowNo;
}

/*
 * One tracking step holding its time and message text.
 */
package com.obdenix.uubaoku.model.uu;

import com.obdenix.uubaoku.model.BaseBean;

public class LogisticsMessage extends BaseBean {
    public LogisticsMessage(String time,String msg){
        Time = time;
        Msg = msg;
    }
    public String Time;

    public String Msg;

    public String getLogisticsTime(){
        // Swaps every space in Time for a newline; a null Time throws NullPointerException.
        return Time.replace(" ","\n");
    }



}

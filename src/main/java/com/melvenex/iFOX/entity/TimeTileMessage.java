/*
 * Holds one Date, set directly or from seconds.
 */
package com.melvenex.iFOX.entity;

import java.util.Date;

public class TimeTileMessage {

    private Date time;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    // time is given in seconds
    public void setTime(int time) {
        // 1000L makes the multiplication long, which avoids int overflow.
        this.time = new Date(time * 1000L);
    }

}

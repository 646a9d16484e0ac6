/*
 * Holds a record id, a creation time string and a user. format rewrites each bean's createdAt in
 * place, from a timestamp with a T separator and a trailing Z into a short "yyyy-MM-dd HH:mm"
 * string.
 */
package com.syritra.jgdc.data.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CommendBean {
    public int id;
    public String createdAt;
    public UserBean user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static List<CommendBean> format(List<CommendBean> commendBeanList) {
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z", Locale.CHINA);
        SimpleDateFormat cstFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Only the parser gets a zone; cstFormat keeps the default zone, so the output is written
        // in that zone.
        utcFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        for (CommendBean bean : commendBeanList){
            try{
                String time = bean.getCreatedAt();
                // Replacing "Z" with " UTC" gives the pattern's space and zone letter something to
                // match, so a Z-marked value parses.
                Date date = utcFormat.parse(time.replace("Z", " UTC"));
                bean.setCreatedAt(cstFormat.format(date));
            }catch (ParseException e){
                e.printStackTrace();
            }

        }
        // The same list is returned, changed in place.
        return commendBeanList;
    }
}

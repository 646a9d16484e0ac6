/*
 * Holds one collegeId as an Integer, so an unset id stays null, not 0.
 */
package com.syritra.jgdc.data.bean;

public class CollegeActivityState {

    public Integer collegeId;

    public Integer getCollegeId() {
        return collegeId;
    }

    public void setCollegeId(Integer collegeId) {
        this.collegeId = collegeId;
    }
}

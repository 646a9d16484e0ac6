/*
 * Holds one int, allLessonCount, which stays 0 until set.
 */
package com.syritra.jgdc.data.bean;

public class ReadAllCount {

    public int allLessonCount;

    public int getAllLessonCount() {
        return allLessonCount;
    }

    public void setAllLessonCount(int allLessonCount) {
        this.allLessonCount = allLessonCount;
    }
}

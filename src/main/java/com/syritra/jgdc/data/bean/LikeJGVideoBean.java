package com.syritra.jgdc.data.bean;

import java.io.Serializable;

/**
 * Result of liking or unliking a word video: its like count afterwards.
 */
public class LikeJGVideoBean implements Serializable {

    public int commendCount;
}

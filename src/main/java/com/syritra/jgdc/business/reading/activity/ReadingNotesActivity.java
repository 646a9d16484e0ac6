/*
 * Opens the reading notes page; it adds nothing to H5Activity and calls its onCreate unchanged.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.Nullable;

import android.os.Bundle;

import com.syritra.jgdc.business.H5Activity;

/**
 * 讲义
 * Description: 精读讲义
 */
public class ReadingNotesActivity extends H5Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

/*
 * Request body whose date is the picked calendar day at 12:00:00, with month and day written
 * without zero padding.
 */
package com.syritra.jgdc.data.http.request;

import android.annotation.SuppressLint;

import com.haibin.calendarview.Calendar;

public class PatchRequest {

	public String date;

	@SuppressLint("DefaultLocale")
	public PatchRequest(Calendar calendar) {
		date = String.format("%d-%d-%d 12:00:00", calendar.getYear(), calendar.getMonth(), calendar.getDay());
	}
}

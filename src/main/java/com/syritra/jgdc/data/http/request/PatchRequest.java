package com.syritra.jgdc.data.http.request;

import android.annotation.SuppressLint;

import e.p.a.d_2;

public class PatchRequest {

	public String date;

	@SuppressLint("DefaultLocale")
	public PatchRequest(d_2 calendar) {
		// Parts are not zero-padded, so month 3 and day 5 give "-3-5" rather than "-03-05". The
		// time part is always noon.
		date = String.format("%d-%d-%d 12:00:00", calendar.getYear(), calendar.getMonth(), calendar.getDay());
	}
}

/*
 * Single-method callback that passes a Uri to whatever object implements it.
 */
package com.syritra.jgdc.base;

import android.net.Uri;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
}

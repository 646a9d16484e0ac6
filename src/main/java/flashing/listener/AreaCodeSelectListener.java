/*
 * Handles a pick in BindingPhoneActivity's area-code list: it stores the chosen code with every
 * "+" removed, and in the TYPE_CHECK flow greys the selected item's text.
 */
package flashing.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;
import com.welmelia.R;

import java.util.ArrayList;

/**
 * @class AreaCodeSelectListener
 * 类功能描述： 选择区号后保存去掉 "+" 的区号
 */
public class AreaCodeSelectListener implements AdapterView.OnItemSelectedListener {

    /**
     * Codes as displayed, read by position. Each element is cast to String when used.
     */
    public final ArrayList areaCodes;
    public final BindingPhoneActivity activity;

    public AreaCodeSelectListener(BindingPhoneActivity activity, ArrayList areaCodes) {
        this.activity = activity;
        this.areaCodes = areaCodes;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A null list or a null entry at the position leaves the stored code unchanged and skips
        // recolouring.
        if (areaCodes != null && areaCodes.size() >= position && areaCodes.get(position) != null) {
            // For example, "+86" is stored as "86".
            BindingPhoneActivity.setAreaCodeFor(activity, ((String) areaCodes.get(position)).replace("+", ""));
            // Recolouring needs all three: a non-null view, the activity's from-type equal to
            // TYPE_CHECK, and the view being a TextView.
            if (null != view && BindingPhoneActivity.getFromType(activity) == BindingPhoneActivity.TYPE_CHECK) {
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(activity.getResources().getColor(R.color.color8E8E93));
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

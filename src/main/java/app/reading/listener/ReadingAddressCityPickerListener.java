/*
 * Writes the region chosen in the city picker into an AddressItemView as one joined string, and
 * cancelling the picker leaves the view unchanged.
 */
package app.reading.listener;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.syritra.jgdc.business.reading.activity.ReadingAddressActivity;
import com.syritra.jgdc.business.reading.widget.AddressItemView;

public class ReadingAddressCityPickerListener extends OnCityItemClickListener {

    public final ReadingAddressActivity activity;
    public final AddressItemView view;

    public ReadingAddressCityPickerListener(ReadingAddressActivity activity, AddressItemView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSelected(ProvinceBean bean, CityBean city, DistrictBean district) {
        // A province with a single city shows only province and district
        if (bean.getCityList().size() == 1) {
            // Names are joined with no separator. For example, province "P" with a one-entry city
            // list and district "D" gives "PD", while a province with several cities and city "C"
            // gives "PCD".
            this.view.setContent(bean.getName() + district.getName());
        } else {
            this.view.setContent(bean.getName() + city.getName() + district.getName());
        }
    }

    @Override
    public void onCancel() {

    }
}

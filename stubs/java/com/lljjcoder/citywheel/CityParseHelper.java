// Stand-in for CityPickerView 5.2 (lljjcoder, not served): citywheel.CityParseHelper. The library parses a bundled JSON of
// all regions; this stand-in builds a small built-in table (province|city:district,district;city:...).
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;

public class CityParseHelper {
    private static final String[] DATA = {
            "110000 北京市|110100 北京市:110101 东城区,110102 西城区,110105 朝阳区,110108 海淀区",
            "310000 上海市|310100 上海市:310101 黄浦区,310104 徐汇区,310105 长宁区,310115 浦东新区",
            "440000 广东省|440100 广州市:440103 荔湾区,440104 越秀区,440106 天河区;"
                    + "440300 深圳市:440303 罗湖区,440304 福田区,440305 南山区",
            "330000 浙江省|330100 杭州市:330102 上城区,330106 西湖区,330108 滨江区;"
                    + "330200 宁波市:330203 海曙区,330212 鄞州区",
            "510000 四川省|510100 成都市:510104 锦江区,510105 青羊区,510107 武侯区;"
                    + "510700 绵阳市:510703 涪城区,510704 游仙区",
    };

    private ArrayList<ProvinceBean> mProvinceBeanArrayList;

    public ArrayList<ProvinceBean> getProvinceBeanArrayList() {
        if (mProvinceBeanArrayList == null) initData();
        return mProvinceBeanArrayList;
    }

    /**
     * Takes no Context and reads only DATA, unlike the library's initData(Context);
     * getProvinceBeanArrayList here also builds the list on its first call.
     */
    public void initData() {
        mProvinceBeanArrayList = new ArrayList<>();
        for (String row : DATA) {
            String[] parts = row.split("\\|");
            String[] p = parts[0].split(" ");
            ProvinceBean province = new ProvinceBean(p[0], p[1]);
            for (String cityRow : parts[1].split(";")) {
                String[] cityParts = cityRow.split(":");
                String[] c = cityParts[0].split(" ");
                CityBean city = new CityBean(c[0], c[1]);
                for (String d : cityParts[1].split(",")) {
                    String[] dp = d.split(" ");
                    city.getCityList().add(new DistrictBean(dp[0], dp[1]));
                }
                province.getCityList().add(city);
            }
            mProvinceBeanArrayList.add(province);
        }
    }
}

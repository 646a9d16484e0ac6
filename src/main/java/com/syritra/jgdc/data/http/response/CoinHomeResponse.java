/*
 * Flattens coin home entries one level: getList returns each top-level bean followed by its own
 * getList children, so [A(a1, a2), B] becomes [A, a1, a2, B].
 */
package com.syritra.jgdc.data.http.response;

import com.syritra.jgdc.data.bean.CoinHomeBean;

import java.util.ArrayList;
import java.util.List;

public class CoinHomeResponse {

    public List<CoinHomeBean> list;

    public List<CoinHomeBean> getList() {
        List<CoinHomeBean> coinHomeBeans = new ArrayList<>();
        for (CoinHomeBean coinHomeBean : list) {
            coinHomeBeans.add(coinHomeBean);
            coinHomeBeans.addAll(coinHomeBean.getList());
        }
        return coinHomeBeans;
    }

    public void setList(List<CoinHomeBean> list) {
        this.list = list;
    }
}

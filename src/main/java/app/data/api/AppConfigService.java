package app.data.api;

import com.mitavia.baselibrary.bean.ResponseWrapper;
import com.syritra.jgdc.data.bean.AppConfigBean;

import h.b.C;

import m.c.f_2;

public interface AppConfigService {

    @f_2("app/getConfig")
    C<ResponseWrapper<AppConfigBean>> getAppConfig();

}

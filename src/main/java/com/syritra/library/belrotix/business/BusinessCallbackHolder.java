/*
 * Takes the business callback BelroTix holds when this object is built; later changes in BelroTix
 * are not seen here.
 */
package com.syritra.library.belrotix.business;

import com.syritra.library.belrotix.BelroTix;
import com.syritra.library.belrotix.BusinessCallback;

/**
 * 持有当前支付的业务方回调
 */
public final class BusinessCallbackHolder {

    public final BusinessCallback callback = BelroTix.getBusinessCallback();
}

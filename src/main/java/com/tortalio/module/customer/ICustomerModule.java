package com.tortalio.module.customer;

import com.tortalio.data.model.Customer;
import com.tortalio.data.model.Obligor;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.IModule;
import com.tortalio.module.ModuleListener;

public interface ICustomerModule extends IModule {

    /**
     * Uploads the customer and bank card details of an order.
     */
    void addCustomerAndCardInfo(String Name, String ObligorPhone, String ObligorCardID,
                                String Bank_code_value, String BankName, String BankCard, String Branch, String BankProvinceID,
                                String BankCityID, String SPStoreID, String OrderNo, String OpenId, ModuleListener<DataResult<Customer>> moduleListener);

    /**
     * Looks up the saved obligor and bank details by phone number.
     */
    void getCustomerInfo(String Phone, ModuleListener<DataResult<Obligor>> moduleListener);
}

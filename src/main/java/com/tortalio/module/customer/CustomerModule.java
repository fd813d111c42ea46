/*
 * Sends a person's identity and bank card details to the server, and looks a person up by phone
 * number. Both methods build POST parameters through CustomerApi and call APIRequest.doPostRequest
 * with a fixed path. They relay the outcome to the caller's ModuleListener: the parsed DataResult
 * on success, or the failure string otherwise. No fields are kept, so neither call depends on the
 * other.
 */
package com.tortalio.module.customer;

import com.tortalio.data.api.CustomerApi;
import com.tortalio.data.model.Customer;
import com.tortalio.data.model.Obligor;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.BaseModule;
import com.tortalio.module.ModuleListener;

/**
 * 描述：Module层-获取用户信息和发送用户信息
 */
public class CustomerModule extends BaseModule implements ICustomerModule {

    /**
     * All twelve strings go positionally to CustomerApi.uploadCustomerAndCardInfoParma in the same
     * order as declared here, so adding or reordering one means changing both signatures together;
     * the reply is typed as DataResult<Customer>.
     */
    @Override
    public void addCustomerAndCardInfo(String Name, String ObligorPhone, String ObligorCardID,
                                       String Bank_code_value, String BankName, String BankCard, String Branch, String BankProvinceID,
                                       String BankCityID, String SPStoreID, String OrderNo, String OpenId, final ModuleListener<DataResult<Customer>> moduleListener) {
        APIRequest.doPostRequest("api/P2P_ObligorUserBank/EditObligorUserBank",
                CustomerApi.uploadCustomerAndCardInfoParma(Name, ObligorPhone, ObligorCardID, Bank_code_value, BankName, BankCard, Branch, BankProvinceID, BankCityID, SPStoreID, OrderNo, OpenId),
                new RequestCallBack<DataResult<Customer>>() {
                    @Override
                    public void onRequestOnSuccess(DataResult<Customer> dataResult) {
                        moduleListener.loadSuccess(dataResult);
                    }

                    // The failure text reaches the listener as received, with nothing retried or
                    // translated.
                    @Override
                    public void onRequestOnFailure(String failure) {
                        moduleListener.loadFailure(failure);
                    }
                });
    }

    /**
     * Only the phone number is sent; although the path shares the P2P_ObligorUserBank prefix with
     * the upload, the reply here is typed as DataResult<Obligor>, not Customer.
     */
    @Override
    public void getCustomerInfo(String Phone, final ModuleListener<DataResult<Obligor>> moduleListener) {
        APIRequest.doPostRequest("api/P2P_ObligorUserBank/SearchObligorInfoUserBank",
                CustomerApi.getObligorInfo(Phone),
                new RequestCallBack<DataResult<Obligor>>() {
                    @Override
                    public void onRequestOnSuccess(DataResult<Obligor> dataResult) {
                        moduleListener.loadSuccess(dataResult);
                    }

                    @Override
                    public void onRequestOnFailure(String failure) {
                        moduleListener.loadFailure(failure);
                    }
                });
    }
}

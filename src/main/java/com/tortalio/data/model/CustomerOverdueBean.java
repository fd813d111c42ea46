/*
 * Holds a page of overdue customer records: a total record count and a list of
 * CustomerOverdueListsBean items, added to the fields APIReturnCodeBean provides. No field has
 * @SerializedName, so name-based mapping uses the names as written.
 */
package com.tortalio.data.model;

import com.tortalio.data.result.APIReturnCodeBean;

import java.io.Serializable;
import java.util.List;

public class CustomerOverdueBean extends APIReturnCodeBean implements Serializable {

    /**
     * The total is a String, so Integer.parseInt on it throws NumberFormatException when it is
     * null or not a number.
     */
    private String AllRecordCount;
    private List<CustomerOverdueListsBean> CustomerOverdueLists;

    public String getAllRecordCount() {
        return AllRecordCount;
    }

    public void setAllRecordCount(String AllRecordCount) {
        this.AllRecordCount = AllRecordCount;
    }

    public List<CustomerOverdueListsBean> getCustomerOverdueLists() {
        return CustomerOverdueLists;
    }

    public void setCustomerOverdueLists(List<CustomerOverdueListsBean> CustomerOverdueLists) {
        this.CustomerOverdueLists = CustomerOverdueLists;
    }


}

/*
 * Carries one year's bill records: a Years label and a list of entries, each with a pay type,
 * amount, payment method, car type name, transaction number and time. Both classes implement
 * Serializable, and no field has @SerializedName, so name-based mapping uses the field names
 * exactly as written, capitals included.
 */
package com.tortalio.data.model;

import java.io.Serializable;
import java.util.List;

public class BillDetailBean implements Serializable {

    private String Years;

    private List<YRDictionaryListBean> YRDictionaryList;

    public String getYears() {
        return Years;
    }

    public void setYears(String Years) {
        this.Years = Years;
    }

    public List<YRDictionaryListBean> getYRDictionaryList() {
        return YRDictionaryList;
    }

    public void setYRDictionaryList(List<YRDictionaryListBean> YRDictionaryList) {
        this.YRDictionaryList = YRDictionaryList;
    }

    /**
     * This class must stay Serializable: Java serialization of the outer object walks into the
     * list and throws NotSerializableException on any element that is not.
     */
    public static class YRDictionaryListBean implements Serializable {
        private int ProjectPayType;
        /**
         * Sum is kept as text, so arithmetic on it needs parsing first.
         */
        private String Sum;
        private String PaymentMethod;
        private String Car_Type_Name;
        /**
         * A long here, while PayApi.getPayResultState takes the same-named value as a String, so
         * it is converted before the call.
         */
        private long TransactionsingleNo;
        private String Time;

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public int getProjectPayType() {
            return ProjectPayType;
        }

        public void setProjectPayType(int ProjectPayType) {
            this.ProjectPayType = ProjectPayType;
        }

        public String getSum() {
            return Sum;
        }

        public void setSum(String Sum) {
            this.Sum = Sum;
        }

        public String getPaymentMethod() {
            return PaymentMethod;
        }

        public void setPaymentMethod(String PaymentMethod) {
            this.PaymentMethod = PaymentMethod;
        }

        public String getCar_Type_Name() {
            return Car_Type_Name;
        }

        public void setCar_Type_Name(String Car_Type_Name) {
            this.Car_Type_Name = Car_Type_Name;
        }

        public long getTransactionsingleNo() {
            return TransactionsingleNo;
        }

        public void setTransactionsingleNo(long transactionsingleNo) {
            TransactionsingleNo = transactionsingleNo;
        }
    }
}

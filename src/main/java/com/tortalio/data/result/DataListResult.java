/*
 * Holds one page of items, read by Gson from "List", plus a "HaseMore" flag that is true only when
 * its value is 1.
 */
package com.tortalio.data.result;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataListResult<T> {
    @SerializedName("List")
    private List<T> mDataList = new ArrayList<>();

    @SerializedName("HaseMore")
    private int mHasMore;

    public List<T> getDataList() {
        return mDataList;
    }

    public boolean hasMore() {
        return mHasMore == 1;
    }
}

/*
 * Holds fixed string keys, which their comments tie to car brand names, car filtering,
 * down-payment price range and order-list refresh. Sender and receiver must use the same constant
 * for a value to be found.
 */
package com.tortalio.data.utils;

public class ConstantUtils {

	/**
	 * 车型品牌名称的key
	 */
	public static final String CAR_BRAND_NAME_FROM_LIST = "carBrandName";
	/**
	 * 单个车型品牌名称的key
	 */
	public static final String CAR_BRAND_FROM_SINGLE_BUTTON = "carNameFromButton";
	/**
	 * 车型筛选信息的key
	 */
	public static final String CAR_FILTRATION_MESSAGE = "carFiltration";
	/**
	 * 首付价格范围的key
	 */
	public static final String CAR_FIRST_PAY_RANGE = "priceRang";
	/**
	 * 刷新订单列表的key
	 */
	public static final String REFRESH_ORDER_LIST = "refreshOrderList";
}

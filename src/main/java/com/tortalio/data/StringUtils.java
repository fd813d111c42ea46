/*
 * Static helpers that normalize, parse, validate and format strings for display and input checks.
 * Most checks first go through isNotNullOrEmpty, which treats null, the empty string and the
 * literal text "null" alike, so "null" gets the same placeholder or false result as a missing
 * value. The number parsers swallow any exception and fall back to zero. The three decimal
 * formatters each build a new DecimalFormat per call and differ only in grouping and rounding
 * mode.
 */
package com.tortalio.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式
 */
public class StringUtils {

	/**
	 * 校验字符串不为空或者空串
	 */
	public static boolean isNotNullOrEmpty(String data) {
		// The text "null" is rejected too, so isNotNullOrEmpty("null") is false, while a single
		// space still counts as present.
		return data != null && !"".equals(data) && !"null".equals(data);
	}

	/**
	 * 处理空字符串，将null设置为""
	 */
	public static String HandleEmptyString(String data) {
		// Returns "" for null, "" or "null". Any other input, including whitespace, comes back
		// unchanged.
		if (!isNotNullOrEmpty(data)) {
			return "";
		} else {
			return data;
		}
	}

	/**
	 * 空值显示为***
	 */
	public static String handleXingString(String data) {
		if (!isNotNullOrEmpty(data)) {
			return "***";
		} else {
			return data;
		}
	}

	/**
	 * 处理没有编辑信息
	 */
	public static String handleNoEdit(String data) {
		if (!isNotNullOrEmpty(data)) {
			return "未编辑";
		} else {
			return data;
		}
	}

	/**
	 * float转换
	 */
	public static float StringToFloat(String data) {
		// Any parse failure leaves the 0.0f default, whether the input is null, text such as
		// "abc", or anything else, so a real "0" and bad input give the same result.
		float floatData = 0.0f;
		try {
			floatData = Float.parseFloat(data);
		} catch (Exception ex) {

		}
		return floatData;
	}

	/**
	 * double转换
	 */
	public static double StringToDouble(String data) {
		double doubleData = 0;
		try {
			doubleData = Double.parseDouble(data);
		} catch (Exception ex) {

		}
		return doubleData;
	}

	/**
	 * int转换
	 */
	public static int StringToInt(String data) {
		// Overflow falls back to zero as well: "3000000000" is beyond int range, so parseInt
		// throws and 0 is returned.
		int intData = 0;
		try {
			intData = Integer.parseInt(data);
		} catch (Exception ex) {

		}
		return intData;
	}



	/**
	 * 校验电话号码
	 */
	public static boolean isMobileNo(String data) {

		boolean isMobileNo = false;
		// Null, "" and "null" return false before any pattern is built. The pattern is compiled
		// again on every call.
		if (isNotNullOrEmpty(data)) {
			try {
				// Accepts exactly 11 digits that begin with 13 to 19.
				Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
				Matcher m = p.matcher(data);
				isMobileNo = m.matches();
			} catch (Exception e) {
			}

		}
		return isMobileNo;
	}

	/**
	 * 计算中文英文长度
	 * @param str
	 * @return
	 */
	public static int strLength(String str) {

		// A character in the range U+0391 to U+FFE5 counts as two and any other as one, so "ab中"
		// gives 1+1+2 = 4. The loop walks chars, so a character outside the Basic Multilingual
		// Plane is two surrogate chars, both inside the range, and adds 4.
		String chinese = "[\u0391-\uFFE5]";
		int valueLength = 0;
		if (isNotNullOrEmpty(str)) {
			for (int i = 0; i < str.length(); i++) {
				String temp = str.substring(i, i + 1);
				if (temp.matches(chinese)) {
					valueLength += 2;
				} else {
					valueLength += 1;
				}
			}
		}
		return valueLength;
	}

	/**
	 * 校验是数字 或者 字母
	 */
	public static boolean isNumberOrLetter(String data) {
		boolean isNumberOrLetter = false;
		if (isNotNullOrEmpty(data)) {
			// Only ASCII letters and digits match, so an accented letter or a full-width digit
			// returns false.
			if (Pattern.matches("^[A-Za-z0-9]+$", data)) {
				isNumberOrLetter = true;
			}
		}
		return isNumberOrLetter;
	}

	/**
	 * 校验是数字
	 */
	public static boolean isNumber(String data) {
		boolean isNumber = false;
		if (isNotNullOrEmpty(data)) {
			if (Pattern.matches("^[0-9]+$", data)) {
				isNumber = true;
			}
		}
		return isNumber;
	}

	/**
	 * 校验是否为英文
	 */
	public static boolean isLetter(String data) {
		boolean isLetter = false;
		if (isNotNullOrEmpty(data)) {
			if (Pattern.matches("^[A-Za-z]+$", data)) {
				isLetter = true;
			}
		}
		return isLetter;
	}

	/**
	 * 获取时间戳
	 */
	public static String timeStamp() {

		// Gives 14 digits in local time: four-digit year, then month, day, 24-hour hour, minute
		// and second.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(new Date());
	}

	/**
	 * 处理表单，格式为xxxx的返回 ****
	 */
	public static String interceptionBankcard(String bankNum) {
		// Only a run of 16 to 19 digits with nothing else qualifies. "1234567890123456" becomes
		// "1234 **** **** 3456", and input with spaces or dashes gives "". bankNum must not be
		// null, since Pattern.matches throws on null input.
		String newBankcard = "";
		String reg = "([0-9]{16,19})";
		if (Pattern.matches(reg, bankNum)) {
			newBankcard = bankNum.substring(0, 4)
					+ " **** **** "
					+ bankNum.substring(bankNum.length() - 4,
					bankNum.length());
		}
		return newBankcard;
	}

	/**
	 * 随机出数
	 *
	 * @return
	 */
	public static String getRadomNum() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < 5; i++) {  //做五次循环 每个数字做一次
			// Math.random()*10 lies in [0,10), so the cast gives 0 to 9. The result is always five
			// digits with leading zeros kept, such as "04719".
			String num = (int) (Math.random() * 10) + "";  //转换为字符串
			sb.append(num);               //拼接为stringbuffer 变为字符串
		}
		return sb.toString();
	}

	/**
	 * 判断是否为用户设置的密码
	 * @param pwd   密码
	 *
	 */
	public static boolean isFormalPwd(String pwd) {
		// The lookahead rejects strings made only of digits. The class allows ASCII letters,
		// digits, underscore and )(*&^%$#@!~, from 6 to 16 long, so "abcdef" passes and "123456"
		// fails.
		String regex = "(?![0-9]+$)[0-9A-Za-z_)(*&^%$#@!~]{6,16}";
		// 设定密码规则为 是字符串组合并是数字、小写大写字母
		return Pattern.matches(regex, pwd);
	}

	/**
	 * 个位加零
	 * @param number
	 * @return
     */
	public static String addZero(int number){
		// Only 0 to 9 gain a zero: 7 gives "07", 10 gives "10" and -3 gives "-3".
		if(number<10&&number>=0){
			return "0"+number;
		}else{
			return number+"";
		}
	}

	/**
	 * 转换为指定小数位，向下取整，三位分隔
	 * @param data
	 * @return
     */
	public static String turn2decimal(double data,int index){
		DecimalFormat formater = new DecimalFormat();
		formater.setMaximumFractionDigits(index);
		formater.setGroupingSize(3);
		// FLOOR rounds toward negative infinity, so with index 2, 1234.567 gives "1,234.56" and
		// -1.234 gives "-1.24". Trailing zeros are dropped, and the separators follow the default
		// locale.
		formater.setRoundingMode(RoundingMode.FLOOR);
		return formater.format(data);
	}

	/**
	 * 转换为指定小数点，无分隔符
	 * @param data
	 * @return
	 */
	public static String turn2decimalNoDivider(double data,int index){
		DecimalFormat formater = new DecimalFormat();
		formater.setMaximumFractionDigits(index);
		// A grouping size of 0 turns separators off, so 1234.567 with index 2 gives "1234.56".
		formater.setGroupingSize(0);
		formater.setRoundingMode(RoundingMode.FLOOR);
		return formater.format(data);
	}

	/**
	 * 转换为指定小数位，三位分隔
	 * @param data
	 * @return
	 */
	public static String turn2decimalRounded(double data,int index){
		DecimalFormat formater = new DecimalFormat();
		formater.setMaximumFractionDigits(index);
		formater.setGroupingSize(3);
		// Without a rounding mode set, DecimalFormat uses HALF_EVEN, so with index 2, 0.125 gives
		// "0.12" and 0.375 gives "0.38".
		return formater.format(data);
	}


	/**
	 * 是否为数字
	 * @param str
     * @return
     */
	public static boolean isNumeric(String str){
		Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*");
		Matcher isNum = pattern.matcher(str);
		// Matches an optional minus, digits, then an optional point and more digits: "-12", "3."
		// and "3.5" pass, while ".5", "+1" and "" fail. Null is not screened here and makes
		// matcher throw.
		return isNum.matches();
	}

	/**
	 * 读取输入流为字符串，出错时返回空串
	 * @param inputStream
	 * @return
     */
	public static String read(InputStream inputStream){
		String s = "";
		try {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

			int nextByte;
			// Reads one byte at a time until -1, then toString() decodes with the platform default
			// charset. An IOException discards the bytes read so far and returns "". The stream is
			// not closed here.
			while ((nextByte = inputStream.read()) != -1)
				outputStream.write(nextByte);

			return outputStream.toString();

		} catch (IOException e) {

		}
		return s;
	}


	public static boolean isValidDate(String str) {
		boolean convertSuccess=true;
		// 指定日期格式为四位年/两位月份/两位日期，注意yyyy-MM-dd区分大小写；
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// 设置lenient为false.
			// 否则SimpleDateFormat会比较宽松地验证日期，比如2007/02/29会被接受，并转换成2007/03/01
			format.setLenient(false);
			// With lenient off, an impossible month or day such as month 13 throws. parse reads
			// only a prefix, so text after a valid date, as in "2020-01-01abc", still returns
			// true.
			format.parse(str);
		} catch (Exception e) {
			// 如果throw java.text.ParseException或者NullPointerException，就说明格式不对
			convertSuccess=false;
		}
		return convertSuccess;
	}
}

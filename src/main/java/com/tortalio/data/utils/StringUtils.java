/*
 * Static helpers for strings: checks for missing values, number parsing that returns zero on
 * failure, regex checks for phone numbers, passwords and character classes, display formatting for
 * bank cards and decimals, and stream and date helpers. Null, empty and the literal text "null"
 * all count as missing through isNotNullOrEmpty, which most checks call first. The parse helpers
 * never throw. None of the methods keep state, so any of them can be called alone.
 */
package com.tortalio.data.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    // 判断数据是否有效
    public static boolean isNotNullOrEmpty(String data) {
        // The literal text "null" counts as missing too, so "null" gives false, while " " gives
        // true because whitespace is not trimmed.
        return !(data == null || "".equals(data) || "null".equals(data));
    }

    public static String HandleEmptyString(String data) {
        return isNotNullOrEmpty(data) ? data : "";
    }

    /**
     * Uses the same test, so null, "" and "null" all display as "***".
     */
    public static String handleXingString(String data) {
        return isNotNullOrEmpty(data) ? data : "***";
    }

    public static String handleNoEdit(String data) {
        return isNotNullOrEmpty(data) ? data : "未编辑";
    }

    public static float StringToFloat(String data) {
        float floatData = 0;
        // Any failure, including null, "abc" or "", gives 0, so a result of 0 cannot tell "0"
        // apart from bad input.
        try {
            floatData = Float.parseFloat(data);
        } catch (Exception e) {

        }
        return floatData;
    }

    public static double StringToDouble(String data) {
        double doubleData = 0;
        try {
            doubleData = Double.parseDouble(data);
        } catch (Exception e) {

        }
        return doubleData;
    }

    public static int StringToInt(String data) {
        int intData = 0;
        // Decimal text fails too, so "3.5" gives 0, and so does a value beyond the int range.
        try {
            intData = Integer.parseInt(data);
        } catch (Exception e) {

        }
        return intData;
    }

	/**
	 * 判断是否是手机号
	 */
    public static boolean isMobileNo(String data) {
        boolean isMobileNo = false;
        if (isNotNullOrEmpty(data)) {
            try {
                // The number must be exactly 11 digits, starting with 1 and then a digit from 3 to
                // 9, e.g. "13812345678" matches, while "12812345678", "+8613812345678" or text
                // with spaces do not.
                Pattern p = Pattern
                        .compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
                Matcher m = p.matcher(data);
                isMobileNo = m.matches();
            } catch (Exception e) {

            }
        }
        return isMobileNo;
    }

	/**
	 * 返回字符串字符的长度（汉字是2个长度，其余是1个长度）
	 */
    public static int strLength(String str) {
        int valueLength = 0;
        // The range runs from the Greek capitals up to the fullwidth forms, so Greek, Cyrillic,
        // Japanese and fullwidth symbols all count as 2 as well, e.g. "ab中" gives 1 + 1 + 2 = 4;
        // missing input gives 0.
        String chinese = "[\u0391-\uFFE5]";
        // 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1
        if (isNotNullOrEmpty(str)) {
            for (int i = 0; i < str.length(); i++) {
/*
				获取一个字符
*/
                String temp = str.substring(i, i + 1);
/*
				判断是否为中文字符
*/
                if (temp.matches(chinese)) {
/*
					中文字符长度为2
*/
                    valueLength += 2;
                } else {
/*
					其他字符长度为1
*/
                    valueLength += 1;
                }
            }
        }
        return valueLength;
    }

	/**
	 * 判断字符串是否由数字和字母组成
	 */
    public static boolean isNumberOrLetter(String data) {
        boolean isNumberOrLetter = false;
        if (isNotNullOrEmpty(data)) {
            if (java.util.regex.Pattern.matches("^[A-Za-z0-9]+$", data)) {
                isNumberOrLetter = true;
            }
        }
        return isNumberOrLetter;
    }

	/**
	 * 判断字符串是否由数字组成
	 */
    public static boolean isNumber(String data) {
        boolean isNumber = false;
        if (isNotNullOrEmpty(data)) {
            if (java.util.regex.Pattern.matches("^[0-9]+$", data)) {
                isNumber = true;
            }
        }
        return isNumber;
    }

	/**
	 * 判断字符串是否由字母组成
	 */
    public static boolean isLetter(String data) {
        boolean isLetter = false;
        // The missing-value check runs first, so "null" gives false even though it is made only of
        // letters.
        if (isNotNullOrEmpty(data)) {
            if (java.util.regex.Pattern.matches("^[A-Za-z]+$", data)) {
                isLetter = true;
            }
        }
        return isLetter;
    }

	/**
	 * 返回指定格式时间戳
	 *
	 * @return 时间戳
	 */
    public static String timeStamp() {
        // Gives a 14-digit string in the device's default time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
    }

	/**
	 * 银行卡号码处理
	 *
	 * @param bankNum 银行卡号码
	 */
    public static String interceptionBankcard(String bankNum) {
        String newBankcard;
        // Only 16 to 19 plain digits pass, and the first 4 and last 4 are kept, e.g. 16 digits
        // d1…d16 become "d1d2d3d4 **** **** d13d14d15d16"; anything else gives "", and null throws
        // from the regex matcher.
        if (java.util.regex.Pattern.matches("([0-9]{16,19})", bankNum)) {
            newBankcard = bankNum.substring(0, 4) + " **** **** "
                    + bankNum.substring(bankNum.length() - 4, bankNum.length());
        } else {
            newBankcard = "";
        }
        return newBankcard;
    }

	/**
	 * 生成5位随机数
	 *
	 * @return 随机数
	 */
    public static String getRadomNum() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 5; i++) {
            // Math.random() is below 1, so each digit is 0 to 9, and the result may have leading
            // zeros, e.g. "00731".
            String num = "" + (int) (Math.random() * 10);
            sb.append(num);
        }
        return sb.toString();
    }

    public static boolean isFormalPwd(String pwd) {
/*
		6-16位数字大小写、下划线
*/
        return Pattern.matches("(?![0-9]+$)[0-9A-Za-z_)(*&^%$#@!~]{6,16}", pwd);
    }

	/**
	 * 小于10前面补0
	 */
    public static String addZero(int number) {
        // Only 0 to 9 are padded, so 5 gives "05" while 10 and -3 come back unchanged as "10" and
        // "-3".
        if (number < 10 && number >= 0) {
            return "0" + number;
        } else {
            return "" + number;
        }
    }

	/**
	 * 保留小数点
	 */
    public static String turn2decimal(double data, int index) {
        // Uses the default locale's format with FLOOR rounding, which cuts extra digits downward,
        // e.g. 1234.567 with index 2 gives "1,234.56" where the comma is the grouping mark.
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(index);
        formater.setGroupingSize(3);
        formater.setRoundingMode(RoundingMode.FLOOR);
        return formater.format(data);
    }

	/**
	 * 保留小数点并去除千分位逗号
	 */
    public static String turn2decimalNoDivider(double data, int index) {
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(index);
        // A grouping size of 0 leaves out separators, so 1234.567 with index 2 gives "1234.56".
        formater.setGroupingSize(0);
        formater.setRoundingMode(RoundingMode.FLOOR);
        return formater.format(data);
    }

	/**
	 * 保留小数点四舍五入
	 */
    public static String turn2decimalRounded(double data, int index) {
        // No rounding mode is set, so DecimalFormat's default HALF_EVEN applies, e.g. 2.5 with
        // index 0 gives "2" and 3.5 gives "4".
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(index);
        formater.setGroupingSize(3);
        return formater.format(data);
    }

	/**
	 * 判断字符串是否是数字
	 */
    public static boolean isNumeric(String str) {
        // Allows an optional minus, digits, then an optional dot and digits, so "-12", "3." and
        // "3.14" match, while ".5", "+1" and "" do not; null throws.
        Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

	/**
	 * 读取InputStream的数据
	 *
	 * @return String
	 */
    public static String read(InputStream inputStream) {
        String readStr = "";
        try {
            int nextByte;
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // Reads one byte at a time until end of stream; the caller keeps the stream and must
            // close it.
            while ((nextByte = inputStream.read()) != -1) {
                oStream.write(nextByte);
            }
            // The bytes are decoded with the platform's default charset; on an IOException the
            // result stays "" and any partial data is dropped.
            readStr = oStream.toString();
        } catch (IOException e) {
        }
        return readStr;
    }

	/**
	 * 校验字符串是否是yyyy-MM-dd格式的日期
	 */
    public static boolean isValidDate(String str) {
        boolean convertSuccess = true;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // With lenient off, month 13 or day 30 of February is rejected instead of rolled
            // forward; parse reads only a leading date, so text after a valid date still passes,
            // and null is caught and gives false.
            format.setLenient(false);
            format.parse(str);
        } catch (Exception e) {
            convertSuccess = false;
        }
        return convertSuccess;
    }

}

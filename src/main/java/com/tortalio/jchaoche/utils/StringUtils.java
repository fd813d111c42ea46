/*
 * Static helpers for string checks that tolerate null, number parsing that falls back to zero, and
 * format checks on phone, ID, bank card, password and date strings. It also formats numbers and
 * card numbers for display and reads a stream into a string. Most validators first pass input
 * through isNotNullOrEmpty, so null, empty or the literal text "null" gives false rather than an
 * exception. isFormalPwd, isNumeric and interceptionBankcard skip that guard and throw on null.
 */
package com.tortalio.jchaoche.utils;

import android.widget.Toast;

import com.tortalio.jchaoche.JcApplication;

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
    public static boolean isNotNullOrEmpty(final String data) {
        // The four-letter text "null" counts as empty here, just like null and "".
        return data != null && !"".equals(data) && !"null".equals(data);
    }

    public static boolean isNullOrEmpty(final String data) {
        return !isNotNullOrEmpty(data);
    }

    public static String HandleEmptyString(final String data) {
        // null, "" and "null" all become "", and any other input is returned unchanged.
        return !isNotNullOrEmpty(data) ? "" : data;
    }

    public static String handleXingString(final String data) {
        return !isNotNullOrEmpty(data) ? "***" : data;
    }

    public static String handleNoEdit(final String data) {
        return !isNotNullOrEmpty(data) ? "未编辑" : data;
    }

    /**
     * The exception is swallowed, so null, blank or unparseable input returns 0, which looks the
     * same as a real zero. The two parsers below follow the same rule.
     */
    public static float StringToFloat(final String data) {
        float floatData = 0;
        try {
            floatData = Float.parseFloat(data);
        } catch (Exception e) {

        }
        return floatData;
    }

    public static double StringToDouble(final String data) {
        double doubleData = 0;
        try {
            doubleData = Double.parseDouble(data);
        } catch (Exception e) {

        }
        return doubleData;
    }

    /**
     * Only whole base-10 numbers within int range parse, so "12.5" or "3000000000" gives 0.
     */
    public static int StringToInt(final String data) {
        int intData = 0;
        try {
            intData = Integer.parseInt(data);
        } catch (Exception e) {

        }
        return intData;
    }

    public static boolean isMobileNo(String data) {
        boolean isMobileNo = false;
        if (isNotNullOrEmpty(data)) {
            try {
                /**
                 * 判断手机号码是否正确，前三位是否号码段正确 正则表达式：验证手机号
                 */
                String REGEX_MOBILE = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
                // Accepts 11 digits starting with 13 to 19, e.g. 13812345678. Other prefixes
                // return false.
                Pattern P = Pattern.compile(REGEX_MOBILE);
                Matcher m = P.matcher(data);
                isMobileNo = m.matches();
            } catch (Exception e) {

            }
        }
        return isMobileNo;
    }

    /**
     * @param data -身份证号码
     * @return 校验通过时为true
     */
    public static boolean isIdCard(String data) {
        boolean isIdCard = false;
        if (isNotNullOrEmpty(data)) {
            IdCardVertifyUtils idCardVertify = new IdCardVertifyUtils();
            // A pass is signalled by IDCardValidate returning an empty string, and any other
            // return value counts as failure.
            if ("".equals(idCardVertify.IDCardValidate(data))) {
                isIdCard = true;
            }

        }
        return isIdCard;
    }

    /**
     * 计算分享详细的长度 , 如果包含中文, 一个中文长度为2, 其它按字符单位长度为1计算
     *
     * @param value
     * @return
     */
    public static int strLength(String value) {
        int valueLength = 0;
        // The character class runs from Greek capital alpha to the full-width yen sign, so Greek,
        // Cyrillic, CJK and full-width characters all count as 2. For example, "ab中" gives 1 + 1 +
        // 2 = 4, and null gives 0.
        String chinese = "[\u0391-\uFFE5]";
        if (isNotNullOrEmpty(value)) {
            for (int i = 0; i < value.length(); i++) {
                String temp = value.substring(i, i + 1);
                if (temp.matches(chinese)) {
                    // 中文
                    valueLength += 2;
                } else {
                    // 其它字符默认1
                    valueLength += 1;
                }
            }
        }
        return valueLength;
    }

    /**
     * 判断字符串是否只是由数字或字母组成
     */
    public static boolean isNumberOrLetter(String data) {
        boolean isNumberOrLetter = false;
        if (isNotNullOrEmpty(data)) {
            String regex = "^[A-Za-z0-9]+$";
            if (Pattern.matches(regex, data)) {
                isNumberOrLetter = true;
            }
        }
        return isNumberOrLetter;
    }

    /**
     * 判断字符串是否只是由数字组成
     */
    public static boolean isNumber(String data) {
        boolean isNumber = false;
        if (isNotNullOrEmpty(data)) {
            // Only ASCII digits match, so full-width or other script digits return false, as do
            // signs and decimal points.
            String regex = "^[0-9]+$";
            if (Pattern.matches(regex, data)) {
                isNumber = true;
            }
        }
        return isNumber;
    }

    /**
     * 判断字符串是否只是由字母组成
     */
    public static boolean isLetter(String data) {
        boolean isLetter = false;
        if (isNotNullOrEmpty(data)) {
            String regex = "^[A-Za-z]+$";
            if (Pattern.matches(regex, data)) {
                isLetter = true;
            }
        }
        return isLetter;
    }

    /**
     * The result has 14 digits, year first down to seconds, in the device's default time zone.
     * Calls within the same second return the same string.
     */
    public static String timeStamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date());
    }

    /**
     * 截取银行卡号，只显示前四位和后四位，中间用 **** **** 代替
     */
    public static String interceptionBankcard(String mStrBanknumber) {
        // Input that is not 16 to 19 digits, including input with spaces, returns "". For example,
        // "1234567890123456" becomes "1234 **** **** 3456".
        String newBankcard = "";
        String regex = "([0-9]{16,19})";
        if (Pattern.matches(regex, mStrBanknumber)) {//验证是否为16位到19位数字
            newBankcard = mStrBanknumber.substring(0, 4) + " **** **** " + mStrBanknumber.substring(mStrBanknumber.length() - 4, mStrBanknumber.length());
        }
        return newBankcard;
    }

    /**
     * 验证银行卡号的位数
     */
    public static boolean isBankCard(String bankcard) {
        boolean isBankCard = false;
        if (isNotNullOrEmpty(bankcard)) {
            String regex = "([0-9]{16,19})";
            if (Pattern.matches(regex, bankcard)) {
                isBankCard = true;
            } else {
                // These toasts need a thread with a Looper, normally the main thread.
                Toast.makeText(JcApplication.getInstance(), "银行卡号码格式不规范", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(JcApplication.getInstance(), "银行卡号码不能为空", Toast.LENGTH_SHORT).show();
        }
        return isBankCard;
    }

    /**
     * Always five characters, each digit 0 to 9, and leading zeros are kept, so "04719" is a
     * possible result.
     */
    public static String getRadomNum() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 5; i++) {
            String num = (int) (Math.random() * 10) + "";
            sb.append(num);
        }
        return sb.toString();
    }

    /**
     * 验证密码是否合格[6-16位，不能全为数字]
     */
    public static boolean isFormalPwd(String userPwd) {
        // The lookahead rejects all-digit input, and the class limits the characters and sets the
        // length to 6 to 16. For example, "123456" gives false and "abc123" gives true.
        String regex = "(?![0-9]+$)[0-9A-Za-z_)(*&^%$#@!~]{6,16}";
        return Pattern.matches(regex, userPwd);
    }

    /*	小于10在前面加0*/
    public static String addZero(int number) {
        // Only 0 to 9 get a leading zero, so 7 gives "07", 12 gives "12" and -3 gives "-3".
        if (number < 10 && number >= 0) {
            return "0" + number;
        } else {
            return number + "";
        }
    }

    /**
     * 将double按index位小数向下截取并且分组
     */
    public static String turn2decimal(double oldData, int index) {
        // FLOOR rounds toward negative infinity, and the separators follow the default locale. For
        // example, 1234.567 with index 2 gives "1,234.56", while -1.234 gives "-1.24".
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(index);
        formater.setGroupingSize(3);
        formater.setRoundingMode(RoundingMode.FLOOR);
        return formater.format(oldData);
    }

    //按index位小数向下截取不分组
    public static String turn2decimalNoDivider(double oldData, int index) {
        // Same FLOOR rounding as turn2decimal, but with grouping size 0, so digits are not
        // grouped: 1234.567 with index 2 gives "1234.56".
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(index);
        formater.setGroupingSize(0);
        formater.setRoundingMode(RoundingMode.FLOOR);
        return formater.format(oldData);
    }

    /**
     * With no rounding mode set, DecimalFormat's default HALF_EVEN applies, so 1.125 with index 2
     * gives "1.12" and 1.375 gives "1.38".
     */
    public static String turn2decimalRounded(double oldData, int index) {
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(index);
        formater.setGroupingSize(3);
        return formater.format(oldData);
    }


    public static boolean isNumeric(String str) {
        // Accepts "-12", "3." and "3.5" but not "12a3", ".5" or "". Null input throws.
        Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 把流转化为字符串
     */
    public static String read(InputStream inputStream) {
        // Reads byte by byte until end of stream and decodes with the platform default charset. An
        // IOException returns "" and drops any bytes already read. The stream is not closed here,
        // so the caller stays responsible for it.
        String s = "";
        try {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            for (; ; ) {
                int nextByte = inputStream.read();
                if (nextByte == -1) {
                    break;
                }
                oStream.write(nextByte);
            }
            s = oStream.toString();
        } catch (IOException e) {

        }
        return s;

    }

    public static boolean isValidDate(String str) {
        boolean convertSuccess = true;
        // 指定日期格式为四位年/两位月份/两位日期，注意yyyy-MM-dd中间是-。
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // 设置lenient为false. 否则SimpleDateFormat会比较宽松地验证日期，比如2007-02-29会被接受，并转换成2007-03-01
            format.setLenient(false);
            format.parse(str);
        } catch (Exception e) {
            // 如果throw java.text.ParseException或者NullPointerException，就说明格式不对
            convertSuccess = false;
        }
        return convertSuccess;
    }
}

/*
 * IDCardValidate checks the format, then the birth date, then the check character of 18-digit
 * numbers, and returns at the first failure. The instance holds no state, so one object can be
 * reused.
 */
package com.tortalio.jchaoche.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 居民身份证号码校验：18位（17位数字加校验码，ISO 7064 MOD 11-2）或15位旧号码，出生日期须真实有效。
 */
public class IdCardVertifyUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public IdCardVertifyUtils() {
    }

    /**
     * @param idCard 身份证号码
     * @return "" when the number is valid, else the reason (Chinese)
     */
    public String IDCardValidate(String idCard) {
        // Trimming and upper-casing let surrounding spaces and a lowercase 'x' check character
        // pass. A null idCard throws here.
        String id = idCard.trim().toUpperCase();
        String birthday;
        if (id.length() == 18) {
            if (!id.substring(0, 17).matches("\\d{17}")) {
                return "身份证号码前17位应全部为数字。";
            }
            if (!id.substring(17).matches("[0-9X]")) {
                return "身份证号码最后一位应为数字或X。";
            }
            birthday = id.substring(6, 14);
        } else if (id.length() == 15) {
            if (!id.matches("\\d{15}")) {
                return "15位身份证号码应全部为数字。";
            }
            // A 15-digit number carries a six-digit birth date, which is read with a 19xx year.
            birthday = "19" + id.substring(6, 12);
        } else {
            return "身份证号码长度应为15位或18位。";
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        Date birthDate;
        try {
            birthDate = format.parse(birthday);
        } catch (ParseException e) {
            return "身份证号码中的出生日期无效。";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthDate);
        if (calendar.get(Calendar.YEAR) < 1900 || birthDate.after(new Date())) {
            return "身份证号码中的出生日期不在有效范围内。";
        }

        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // Each of the first 17 digits is multiplied by its weight. The remainder of the
                // sum divided by 11 indexes CHECK_CODES, so a remainder of 2 requires 'X' and a
                // remainder of 0 requires '1'.
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            if (id.charAt(17) != CHECK_CODES.charAt(sum % 11)) {
                return "身份证号码校验位错误，不是有效的身份证号码。";
            }
        }
        return "";
    }
}
